/*
 * Callback that receives each decoded meter reading as ten separate fields.
 */
package com.Jalrofen.DMM.util;

public interface ReadingListener {

    void onReading(String reading, String measureType, String maxFlag, String minFlag, String extra, String funName, boolean isNormal, boolean isCCC, String limit, String secondInfo);

}
