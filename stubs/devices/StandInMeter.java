// Stand-in for the meter itself (a device): writes a frame for each reading it is given to the
// link the app reads (under Robolectric, the RFCOMM socket's input feeder). DT-9939, DT-9939B and
// QM1576 send the 14-byte 0x10 0x20 frames of protocol.FrameDecoder; other models send the
// F0 AA 55 stream of com.c.a.StreamFrameDecoder, each frame followed by the next header so the app decodes it
// at once.
package devices;

import com.Jalrofen.DMM.protocol.FrameDecoder;
import com.c.a.StreamFrameDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class StandInMeter {
    /** Flags: MAX, MIN, NORMAL and CCC for the stream; HOLD for both; REL for 0x10 0x20 frames. */
    public static final int MAX = 0x01, MIN = 0x02, HOLD = 0x04, NORMAL = 0x08, CCC = 0x10, REL = 0x20;
    private static final byte[] HEADER = {(byte) 0xF0, (byte) 0xAA, 0x55};
    private final String model;
    private final OutputStream link;
    private boolean streaming;

    public StandInMeter(String model, OutputStream link) {
        this.model = model;
        this.link = link;
    }

    /** Shows a reading such as ("1.234", "VDC"), ("OL", "K\u2126"), ("25.0", "\u00b0C"). */
    public void show(String reading, String measureType) throws IOException {
        show(reading, measureType, 0, "", "");
    }

    public void show(String reading, String measureType, int flags, String limit, String secondInfo)
            throws IOException {
        int type = 0;
        while (!FrameDecoder.TYPES[type][0].equals(measureType)) {
            type++;
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        if (Arrays.asList("DT-9939", "DT-9939B", "QM1576").contains(model)) {
            frame.write(new byte[] {0x10, 0x20, (byte) type, (byte) flags});
            frame.write(String.format("%8s\r\n", reading).getBytes("US-ASCII"));
        } else {
            if (!streaming) {
                frame.write(HEADER);
                streaming = true;
            }
            int coupling = measureType.endsWith("DC") ? 1 : measureType.endsWith("AC") ? 2 : 0;
            String unit = measureType.substring(0, measureType.length() - (coupling == 0 ? 0 : 2));
            frame.write(Arrays.asList(StreamFrameDecoder.UNITS).indexOf(unit));
            frame.write(coupling);
            frame.write(flags);
            for (String text : new String[] {reading, FrameDecoder.TYPES[type][1], limit, secondInfo}) {
                frame.write(text.length());
                frame.write(text.getBytes("US-ASCII"));
            }
            frame.write(HEADER);
        }
        link.write(frame.toByteArray());
        link.flush();
    }
}
