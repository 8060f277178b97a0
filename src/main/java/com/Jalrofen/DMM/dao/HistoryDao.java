package com.Jalrofen.DMM.dao;

import com.Jalrofen.DMM.vo.History;

import java.util.List;

/**
 * History headers (table "history"); DatabaseManager must be initialised first.
 */
public final class HistoryDao {
    private static final String ID = "historyRecordID";
    private static HistoryDao instance;

    public static synchronized HistoryDao getInstance() {
        if (instance == null) {
            instance = new HistoryDao();
        }
        return instance;
    }

    /** Stores the history and sets its new id (getHistoryRecordID); returns the id. */
    public int insert(History history) {
        // Calling this before DatabaseManager.init fails, because the manager has no helper yet.
        return DatabaseManager.getInstance().insert(DatabaseManager.HISTORY, history, ID);
    }

    public void update(History history) {
        // Overwrites every non-id column of the row with this history's id.
        DatabaseManager.getInstance().update(DatabaseManager.HISTORY, history, ID,
                history.getHistoryRecordID());
    }

    /** Deletes the history and its detail rows. */
    public void delete(History history) {
        DatabaseManager db = DatabaseManager.getInstance();
        // Details are matched on their historyRecordID column and deleted before the header.
        db.delete(DatabaseManager.DETAIL, ID, history.getHistoryRecordID());
        db.delete(DatabaseManager.HISTORY, ID, history.getHistoryRecordID());
    }

    public History findById(int id) {
        return DatabaseManager.getInstance().findById(DatabaseManager.HISTORY, History.class, ID, id);
    }

    /** All histories, oldest first. */
    public List<History> findAll() {
        // Ordering by historyRecordID, which grows with each insert, gives oldest first.
        return DatabaseManager.getInstance().query(DatabaseManager.HISTORY, History.class, null,
                null, ID);
    }
}
