package com.Jalrofen.DMM.dao;

import com.Jalrofen.DMM.vo.HistoryDetail;

import java.util.List;

/**
 * Detail rows of histories and engineer records (table "history_detail").
 */
public final class HistoryDatabase {
    /**
     * The key field of HistoryDetail; insert writes the new row id into it.
     */
    private static final String ID = "historyDetailRecordID";
    private static HistoryDatabase instance;

    public static synchronized HistoryDatabase getInstance() {
        if (instance == null) {
            instance = new HistoryDatabase();
        }
        return instance;
    }

    /** Stores the detail and sets its new id; returns the id. */
    public int insert(HistoryDetail detail) {
        return DatabaseManager.getInstance().insert(DatabaseManager.DETAIL, detail, ID);
    }

    public void update(HistoryDetail detail) {
        // Overwrites every non-id column, historyRecordID included, with the values held by this
        // detail.
        DatabaseManager.getInstance().update(DatabaseManager.DETAIL, detail, ID,
                detail.getHistoryDetailRecordID());
    }

    public HistoryDetail findById(int id) {
        return DatabaseManager.getInstance().findById(DatabaseManager.DETAIL, HistoryDetail.class,
                ID, id);
    }

    /** The details of one history in the order they were stored. */
    public List<HistoryDetail> findByHistoryId(int historyRecordID) {
        // Only rows whose historyRecordID equals the argument; ordering by detail id gives store
        // order, and an unknown id gives an empty list.
        return DatabaseManager.getInstance().query(DatabaseManager.DETAIL, HistoryDetail.class,
                "historyRecordID = ?", new String[]{String.valueOf(historyRecordID)}, ID);
    }
}
