package com.Jalrofen.DMM.dao;

import com.Jalrofen.DMM.vo.AlarmRecord;

import java.util.List;

/**
 * Alarm limits saved in Tools (table "alarm_record").
 */
public final class AlarmDao {
    /**
     * Both the column name and the vo field; insert writes the new row id back into this field.
     */
    private static final String ID = "alarmID";
    private static AlarmDao instance;

    public static synchronized AlarmDao getInstance() {
        if (instance == null) {
            instance = new AlarmDao();
        }
        return instance;
    }

    /** Stores the alarm and sets its new id; returns the id. */
    public int addAlarm(AlarmRecord alarm) {
        return DatabaseManager.getInstance().insert(DatabaseManager.ALARM, alarm, ID);
    }

    public AlarmRecord findById(int id) {
        return DatabaseManager.getInstance().findById(DatabaseManager.ALARM, AlarmRecord.class, ID, id);
    }

    /** All alarms, oldest first. */
    public List<AlarmRecord> getAllAlarms() {
        // No filter; ordering by alarmID, which grows with each insert, gives insertion order.
        return DatabaseManager.getInstance().query(DatabaseManager.ALARM, AlarmRecord.class, null,
                null, ID);
    }
}
