/*
 * Stand-in for the meter SDK's decoder of the F0 AA 55 frame stream (one frame per object).
 * Frame layout; every byte after the header is below 0x80, so no header shows inside a frame:
 *   0-2  F0 AA 55   header
 *   3    unit       index into UNITS
 *   4    coupling   index into COUPLINGS, appended to the unit: measure type "VDC", "mAAC", "Hz"
 *   5    flags      0x01 MAX, 0x02 MIN, 0x04 HOLD (the extra), 0x08 normal, 0x10 CCC
 *   6..  four texts, each a length byte and that many ASCII bytes: reading ("1.234", "-0.5",
 *        "OL", "-OL"), function name, limit, second info; an absent one (never the
 *        reading) has length 0
 * Anything after the last text (DataManager pads the frame with zeros) is ignored.
 */
package com.c.a;

public final class StreamFrameDecoder {
    public static final String[] UNITS = {"V", "mV", "A", "mA", "uA", "\u2126", "K\u2126", "M\u2126",
            "nF", "uF", "mF", "Hz", "\u00b0C", "\u00b0F"};
    private static final String[] COUPLINGS = {"", "DC", "AC"};
    private final int[] data;
    private int pos;
    private int flags;
    private String reading, measureType, funName, limit, secondInfo;

    public StreamFrameDecoder(int[] data) {
        this.data = data;
    }

    /** Decodes the frame; one without the header or without a reading throws. */
    public void decode() {
        if (data[0] != 0xF0 || data[1] != 0xAA || data[2] != 0x55 || data[6] == 0) {
            throw new IllegalArgumentException("not a frame");
        }
        measureType = UNITS[data[3]] + COUPLINGS[data[4]];
        flags = data[5];
        pos = 6;
        reading = text();
        funName = text();
        limit = text();
        secondInfo = text();
    }

    private String text() {
        StringBuilder text = new StringBuilder();
        for (int length = data[pos++]; length > 0; length--) {
            text.append((char) data[pos++]);
        }
        return text.toString();
    }

    public String getReading() { return reading; }

    public String getMeasureType() { return measureType; }

    public String getFunctionName() { return funName; }

    public String getLimit() { return limit; }

    public String getSecondInfo() { return secondInfo; }

    public String getMaxFlag() { return (flags & 0x01) != 0 ? "MAX" : ""; }

    public String getMinFlag() { return (flags & 0x02) != 0 ? "MIN" : ""; }

    public String getExtra() { return (flags & 0x04) != 0 ? "HOLD" : ""; }

    public boolean isCCC() { return (flags & 0x10) != 0; }

    public boolean isNormal() { return (flags & 0x08) != 0; }
}
