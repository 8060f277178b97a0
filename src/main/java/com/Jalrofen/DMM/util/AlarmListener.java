/*
 * Callback that passes an alarm record and its position to a listener.
 */
package com.Jalrofen.DMM.util;

import com.Jalrofen.DMM.vo.AlarmRecord;

public interface AlarmListener {

    public void onAlarm(AlarmRecord alarm, int alarmPos);

}
