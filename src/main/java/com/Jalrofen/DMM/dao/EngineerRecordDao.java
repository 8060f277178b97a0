/*
 * Reads, updates and deletes engineer records through DatabaseManager, using one shared instance.
 */
package com.Jalrofen.DMM.dao;

import com.Jalrofen.DMM.vo.EngineerRecord;

/**
 * Engineer (project) records (table "engineer_record"); their samples are detail rows.
 */
public final class EngineerRecordDao {
    /**
     * The same column name serves as the row id of engineer_record and as the match column in
     * history_detail.
     */
    private static final String ID = "engineerRecordID";
    private static EngineerRecordDao instance;

    public static synchronized EngineerRecordDao getInstance() {
        if (instance == null) {
            instance = new EngineerRecordDao();
        }
        return instance;
    }

    public void update(EngineerRecord record) {
        DatabaseManager.getInstance().update(DatabaseManager.ENGINEER_RECORD, record, ID,
                record.getEngineerRecordID());
    }

    /** Deletes the record and its detail rows. */
    public void delete(EngineerRecord record) {
        DatabaseManager db = DatabaseManager.getInstance();
        // The detail rows whose engineerRecordID equals the record's id are deleted first, then
        // the record itself. These two deletes run without a transaction of their own.
        db.delete(DatabaseManager.DETAIL, ID, record.getEngineerRecordID());
        db.delete(DatabaseManager.ENGINEER_RECORD, ID, record.getEngineerRecordID());
    }

    public EngineerRecord findById(int id) {
        return DatabaseManager.getInstance().findById(DatabaseManager.ENGINEER_RECORD,
                EngineerRecord.class, ID, id);
    }
}
