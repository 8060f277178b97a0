/*
 * Immutable holder of one decoded meter reading: the trimmed reading text, measure type, flag
 * words and function name. The constructor is package-private, so only code in the protocol
 * package can build one.
 */
package com.Jalrofen.DMM.protocol;

/**
 * One reading decoded by FrameDecoder.
 */
public final class DecodedFrame {
	private final String reading;
	private final String measureType;
	private final String extra;
	private final String funName;

	DecodedFrame(String reading, String measureType, String extra, String funName) {
		this.reading = reading;
		this.measureType = measureType;
		this.extra = extra;
		this.funName = funName;
	}

	public String getReading() {
		return reading;
	}

	public String getMeasureType() {
		return measureType;
	}

	public String getExtra() {
		return extra;
	}

	public String getFunName() {
		return funName;
	}
}
