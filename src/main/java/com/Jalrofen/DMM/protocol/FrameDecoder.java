package com.Jalrofen.DMM.protocol;

/**
 * Decodes the 14-byte frames of the DT-9939, DT-9939B and QM1576:
 *  0-1   10 20     header
 *  2     function  index into TYPES: measure type (unit with a trailing AC or DC) and function name
 *  3     flags     0x04 HOLD, 0x20 REL; the extra is their words joined by a space ("" for none)
 *  4-11  reading   8 ASCII characters, right-aligned, space-padded: "  -1.234", "      OL", "     -OL"
 *  12-13 0D 0A     end of frame
 * Bytes after the 14th are ignored.
 */
public final class FrameDecoder {
	public static final String[][] TYPES = {
			{"VDC", "DCV"}, {"VAC", "ACV"}, {"mVDC", "DCmV"}, {"mVAC", "ACmV"},
			{"ADC", "DCA"}, {"AAC", "ACA"}, {"mADC", "DCmA"}, {"mAAC", "ACmA"},
			{"uADC", "DCuA"}, {"uAAC", "ACuA"},
			{"\u2126", "OHM"}, {"K\u2126", "OHM"}, {"M\u2126", "OHM"},
			{"nF", "CAP"}, {"uF", "CAP"}, {"Hz", "FREQ"}, {"\u00b0C", "TEMP"}, {"\u00b0F", "TEMP"}};

	public DecodedFrame decode(byte[] frame) {
		// frame[2] must be 0 to 17; bytes are signed, so a value above 0x7F becomes a negative
		// index and throws.
		String[] type = TYPES[frame[2]];
		// Both flags give "HOLD REL"; HOLD alone gives "HOLD ", which the trim below turns into
		// "HOLD".
		String extra = ((frame[3] & 0x04) != 0 ? "HOLD " : "") + ((frame[3] & 0x20) != 0 ? "REL" : "");
		// Bytes 4 to 11 become the reading, trimmed, so "  -1.234" gives "-1.234" and "     -OL"
		// gives "-OL".
		return new DecodedFrame(new String(frame, 4, 8).trim(), type[0], extra.trim(), type[1]);
	}
}
