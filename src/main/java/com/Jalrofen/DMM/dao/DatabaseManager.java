/*
 * Maps plain value classes to SQLite tables through reflection. Helper builds one table per class
 * when the database is first created, values turns a vo into column values, and query fills new vo
 * objects back from a cursor. init must run before any other call, because open, getDatabase and
 * the package methods all use the helper it sets. open and close keep a use count, while
 * getDatabase and the package methods leave that count unchanged.
 */
package com.Jalrofen.DMM.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.Jalrofen.DMM.vo.AlarmRecord;
import com.Jalrofen.DMM.vo.EngineerRecord;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's SQLite database: one table per stored vo class, one column per vo field, the
 * "...ID" field being the row id. open/close are counted, so the database closes when the last
 * user closes it; the daos read and write through the package methods below.
 */
public final class DatabaseManager {
    static final String DB_NAME = "dmm.db";
    static final String HISTORY = "history";
    static final String DETAIL = "history_detail";
    static final String ALARM = "alarm_record";
    static final String ENGINEER_RECORD = "engineer_record";

    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private Context app;
    private int openCount;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** Binds the manager to the app's database; later calls of the same app keep it. */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // A different application context drops the old helper and resets the count, so no earlier
        // open is still counted against the new database.
        if (app != this.app) {
            if (helper != null) {
                helper.close();
            }
            this.app = app;
            helper = new Helper(app);
            openCount = 0;
        }
    }

    public synchronized SQLiteDatabase open() {
        openCount++;
        // getWritableDatabase opens the database, and creates it through Helper.onCreate if the
        // file does not exist yet.
        return helper.getWritableDatabase();
    }

    public synchronized void close() {
        // A close with the count already at zero does nothing. For example, two opens followed by
        // three closes shut the helper on the second close, and the third close is ignored.
        if (openCount > 0 && --openCount == 0) {
            helper.close();
        }
    }

    /** Opens the database and starts a transaction that endTransaction commits. */
    public void beginTransaction() {
        open().beginTransaction();
    }

    public void endTransaction() {
        SQLiteDatabase db = getDatabase();
        // The transaction is always marked successful, so all work since beginTransaction is
        // committed. The close call then balances the open that beginTransaction made.
        db.setTransactionSuccessful();
        db.endTransaction();
        close();
    }

    public synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade: the tables are created only once, when the
            // database file is first made.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db, HISTORY, History.class, "historyRecordID");
            createTable(db, DETAIL, HistoryDetail.class, "historyDetailRecordID");
            createTable(db, ALARM, AlarmRecord.class, "alarmID");
            createTable(db, ENGINEER_RECORD, EngineerRecord.class, "engineerRecordID");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * For a class with int id, String name and float value fields and idField "id", this runs
         * "CREATE TABLE t (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value REAL)". Any type
         * other than int or float becomes TEXT.
         */
        private static void createTable(SQLiteDatabase db, String table, Class<?> type, String idField) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + idField
                    + " INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals(idField)) {
                    Class<?> t = f.getType();
                    sql.append(", ").append(f.getName()).append(t == int.class ? " INTEGER"
                            : t == float.class ? " REAL" : " TEXT");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : type.getDeclaredFields()) {
            // Only the class's own instance fields are used, not inherited ones; each is made
            // accessible so private vo fields can be read and written.
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static ContentValues values(Object vo, String idField) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(vo.getClass())) {
                // The id column is left out so SQLite assigns it on insert, and an update never
                // rewrites it.
                if (f.getName().equals(idField)) {
                    continue;
                }
                Object v = f.get(vo);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Integer) {
                    values.put(f.getName(), (Integer) v);
                } else if (v instanceof Float) {
                    values.put(f.getName(), (Float) v);
                } else {
                    // Any value that is not an Integer or a Float is stored as its toString text.
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Inserts the vo's fields and sets the new row id into its id field; returns the id. */
    int insert(String table, Object vo, String idField) {
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, and that value is then
        // set into the vo and returned.
        int id = (int) getDatabase().insert(table, null, values(vo, idField));
        try {
            Field f = vo.getClass().getDeclaredField(idField);
            f.setAccessible(true);
            // The row is already stored at this point; a vo class without this field throws here,
            // but the insert is not undone.
            f.setInt(vo, id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return id;
    }

    int update(String table, Object vo, String idField, int id) {
        return getDatabase().update(table, values(vo, idField), idField + " = ?",
                new String[]{String.valueOf(id)});
    }

    int delete(String table, String where, int id) {
        // where is a column name; the id is bound as a parameter rather than written into the SQL
        // text.
        return getDatabase().delete(table, where + " = ?", new String[]{String.valueOf(id)});
    }

    /** Rows of the table matching where (null for all) as vo objects, in row id order. */
    <T> List<T> query(String table, Class<T> type, String where, String[] args, String orderBy) {
        List<T> list = new ArrayList<T>();
        Cursor c = getDatabase().query(table, null, where, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                // Each vo class needs a no-argument constructor. Each field reads the column of
                // the same name, and fields that are not int or float receive the column as a
                // string.
                T vo = type.getDeclaredConstructor().newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (f.getType() == int.class) {
                        f.setInt(vo, c.getInt(i));
                    } else if (f.getType() == float.class) {
                        f.setFloat(vo, c.getFloat(i));
                    } else {
                        f.set(vo, c.getString(i));
                    }
                }
                list.add(vo);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // The cursor is closed even when filling a vo fails; any failure is rethrown as
            // IllegalStateException.
            c.close();
        }
        return list;
    }

    <T> T findById(String table, Class<T> type, String idField, int id) {
        // A null orderBy leaves the order to SQLite. Only the first matching row is returned, or
        // null if no row matches.
        List<T> list = query(table, type, idField + " = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }
}
