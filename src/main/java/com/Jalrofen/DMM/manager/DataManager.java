/*
 * Turns raw meter data into readings and hands each one to readingListener. A single shared
 * instance registers itself as the receiver of an unsigned data listener and connects that
 * listener to the Bluetooth connection, so incoming values arrive at onDataReceived. Frames from
 * three named models are decoded at once. All other input is buffered across calls and cut into
 * frames at each header. RecordManager installs itself as the listener when it is constructed.
 */
package com.Jalrofen.DMM.manager;

import android.content.Context;

import com.Jalrofen.DMM.protocol.DecodedFrame;
import com.Jalrofen.DMM.protocol.FrameDecoder;
import com.Jalrofen.DMM.util.ReadingListener;

import java.util.ArrayList;

import javax.sql.DataSource;

public final class DataManager implements com.xpg.bluetooth.listener.DataReceiver {
    public BluetoothConnection deviceService;

    /**
     * Receives every decoded reading. It is replaced by whichever RecordManager was constructed
     * last.
     */
    ReadingListener readingListener;

    Context context;

    private static DataManager instance;

    /**
     * Integer values carried between calls until a later header marks where the current frame
     * ends.
     */
    ArrayList frames;

    private DataSource dataSource;

    private com.xpg.bluetooth.listener.UnsignedDataListener dataListener;

    public DataManager() {
        frames = new ArrayList();
    }

    /**
     * Creates and wires the shared instance on the first call only. Every call, including the
     * first, replaces the stored context with the one given.
     */
    public static DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager();

            if (instance.dataSource == null) {
                instance.dataListener = new com.xpg.bluetooth.listener.UnsignedDataListener();
                instance.dataListener.setReceiver(instance);

                instance.deviceService = BluetoothConnection.getInstance(instance.context);
                instance.deviceService.setDataListener(instance.dataListener);
            }
        }

        instance.context = context;
        return instance;
    }

    @Override
    public final void onDataReceived(long[] frame) {
        try {
            // The device name is stored in deviceName as a side effect; for these three models a
            // frame must start with 16, 32 and hold at least 14 values.
            if (((BluetoothConnection.deviceName = com.derek.test.session.DeviceSession.getInstance().getDevice().getName())
                    .equals("DT-9939B")
                    || BluetoothConnection.deviceName.equals("DT-9939")
                    || BluetoothConnection.deviceName.equals("QM1576"))
                    && (frame != null) && (frame.length >= 14) && (frame[0] == 16) && (frame[1] == 32)) {
                FrameDecoder decoder = new FrameDecoder();
                // Each value is narrowed to a byte, keeping its low eight bits, so 240 becomes -16
                // before the decoder reads it.
                byte buffer[] = new byte[frame.length];
                for (int i = 0; i < frame.length; i++) {
                    buffer[i] = (byte) frame[i];
                }
                DecodedFrame decodedFrame = decoder.decode(buffer);

                String reading = decodedFrame.getReading();
                String measureType = decodedFrame.getMeasureType();
                String extra = decodedFrame.getExtra();
                String funName = decodedFrame.getFunName();
                // This decoder supplies no limit, flags, second info or trigger state, so empty
                // strings and false are passed in their place.
                boolean isNormal = false;
                boolean isCCC = false;
                String limit = "";
                String secondInfo = "";
                String maxFlag = "";
                String minFlag = "";
                readingListener.onReading(reading, measureType, maxFlag, minFlag, extra, funName, isNormal, isCCC, limit, secondInfo);

            } else {
                // Appends to whatever was left from earlier calls, since one frame may arrive over
                // several deliveries.
                for (int k = 0; k < frame.length; k++) {
                    frames.add((int) frame[k]);
                }

                // a complete frame lies before the next 0xF0 0xAA 0x55 header
                for (int i = 0; i < frames.size(); i++) {
                    // A header test needs three values from i onward. The i > 0 test skips a
                    // header at the very start, which only begins a frame.
                    if (i + 2 < frames.size()) {
                        int head1 = ((Integer) frames.get(i)).intValue();
                        int head2 = ((Integer) frames.get(i + 1)).intValue();
                        int head3 = ((Integer) frames.get(i + 2)).intValue();
                        if ((head1 == 240) && (head2 == 170) && (head3 == 85)
                                && (i > 0)) {
                            // Example: a buffer of 240,170,85,5,6,240,170,85,9 finds the second
                            // header at i = 5, so values 0 to 4 form the frame and 240,170,85,9
                            // stays buffered. The array is as long as the whole buffer, with zeros
                            // after the copied values.
                            int frameValues[] = new int[frames.size()];
                            for (int j = 0; j < i; j++) {
                                frameValues[j] = ((Integer) frames.get(j)).intValue();
                            }
                            // Keeps the bytes from the header onward as the start of the next
                            // frame before decoding, so a frame that fails to decode is dropped;
                            // the search starts again there for the next complete frame.
                            ArrayList rest = new ArrayList();
                            for (int j = i; j < frames.size(); j++) {
                                rest.add(frames.get(j));
                            }
                            frames.clear();
                            frames.trimToSize();
                            frames.addAll(rest);
                            // The stream decoder supplies all ten fields that are passed to the
                            // listener.
                            com.c.a.StreamFrameDecoder decodedFrame = new com.c.a.StreamFrameDecoder(frameValues);
                            decodedFrame.decode();
                            String limit = decodedFrame.getLimit();
                            boolean isNormal = decodedFrame.isNormal();
                            boolean isCCC = decodedFrame.isCCC();
                            String reading = decodedFrame.getReading();
                            String measureType = decodedFrame.getMeasureType();
                            String maxFlag = decodedFrame.getMaxFlag();
                            String minFlag = decodedFrame.getMinFlag();
                            String extra = decodedFrame.getExtra();
                            String funName = decodedFrame.getFunctionName();
                            String secondInfo = decodedFrame.getSecondInfo();
                            readingListener.onReading(reading, measureType, maxFlag, minFlag, extra, funName, isNormal, isCCC, limit, secondInfo);
                            // Restarts the scan over the shortened buffer. The loop increment
                            // makes it resume at index 1, past the header now at index 0, so each
                            // complete frame in one delivery is emitted.
                            i = 0;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception from reading the device name, decoding or delivery is printed, and the
            // rest of this call is abandoned.
            e.printStackTrace();
        }
    }

}
