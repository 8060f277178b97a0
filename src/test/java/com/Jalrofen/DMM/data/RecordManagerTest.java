package com.Jalrofen.DMM.data;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.EngineerRecordDao;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.manager.RecordManager;
import com.Jalrofen.DMM.vo.AlarmRecord;
import com.Jalrofen.DMM.vo.EngineerRecord;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Writes the settings as SaveSettingsListener does: key/value pairs, "true"/"false" as booleans. */
    private void settings(String... kv) {
        SharedPreferences.Editor e = ctx.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1].equals("true") || kv[i + 1].equals("false")) {
                e.putBoolean(kv[i], Boolean.parseBoolean(kv[i + 1]));
            } else {
                e.putString(kv[i], kv[i + 1]);
            }
        }
        e.commit();
    }

    private static void read(RecordManager rm, String reading, String type, String fun) {
        rm.onReading(reading, type, "", "", "", fun, true, false, "", "");
    }

    private static void awaitStop(RecordManager rm, long ms) throws InterruptedException {
        for (long i = 0; i < ms / 50 && rm.isRecording(); i++) {
            Thread.sleep(50);
        }
        assertFalse("still recording", rm.isRecording());
    }

    private History onlyHistory() {
        DatabaseManager.getInstance().open();
        List<History> all = HistoryDao.getInstance().findAll();
        DatabaseManager.getInstance().close();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private List<HistoryDetail> details(int historyId) {
        DatabaseManager.getInstance().open();
        List<HistoryDetail> list = HistoryDatabase.getInstance().findByHistoryId(historyId);
        DatabaseManager.getInstance().close();
        return list;
    }

    @Test
    public void manualSamplesAreStoredRenamedSavedAndDeleted() {
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "1.25", "VDC", "DCV");
        rm.setFileName("log");
        rm.saveHistory("log");
        rm.nextRecord();
        read(rm, "OL", "VDC", "DCV");
        rm.nextRecord();
        rm.updateDetailName("peak");
        rm.saveRecord();

        History h = onlyHistory();
        assertEquals("log", h.getRecordName());
        assertEquals("MANUAL", h.getRecordMode());
        assertEquals("V", h.getRecordType());
        assertEquals(2, h.getRealySize());
        List<HistoryDetail> d = details(h.getHistoryRecordID());
        assertEquals(2, d.size());
        assertEquals("log_01", d.get(0).getValueName());
        assertEquals(1.25f, d.get(0).getValue(), 0f);
        assertEquals("V", d.get(0).getRecordUnit());
        assertEquals("DCV", d.get(0).getFun());
        assertTrue(d.get(0).getRecordTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("peak", d.get(1).getValueName());
        assertEquals(10000f, d.get(1).getValue(), 0f);

        rm.markDeleted();
        assertEquals("X", onlyHistory().getRecordType());
        rm.deleteHistory();
        DatabaseManager.getInstance().open();
        assertTrue(HistoryDao.getInstance().findAll().isEmpty());
        DatabaseManager.getInstance().close();
        assertTrue(details(h.getHistoryRecordID()).isEmpty());
    }

    @Test
    public void autoRunFlushesAndFinishWritesTheRest() throws Exception {
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "22");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "2.5", "ADC", "DCA");
        rm.setFileName("auto");
        rm.saveHistory("auto");
        rm.startRecording();
        awaitStop(rm, 30000);
        int id = onlyHistory().getHistoryRecordID();
        assertTrue("flushed while recording", details(id).size() >= 21);
        rm.finishRecording();
        History h = onlyHistory();
        assertEquals("AUTO", h.getRecordMode());
        assertEquals(22, h.getRealySize());
        List<HistoryDetail> d = details(id);
        assertEquals(22, d.size());
        assertEquals("auto_22", d.get(21).getValueName());
    }

    @Test
    public void rangeChangeEndsRunWithoutTheNewRangeSample() throws Exception {
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "50");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "5.0", "VAC", "ACV");
        rm.saveHistory("range");
        rm.startRecording();
        Thread.sleep(1500);
        read(rm, "120", "\u2126", "OHM");
        awaitStop(rm, 3000);
        assertTrue(rm.isRangeChanged());
        rm.finishRecording();
        History h = onlyHistory();
        List<HistoryDetail> d = details(h.getHistoryRecordID());
        assertEquals(h.getRealySize(), d.size());
        assertTrue(d.size() >= 1);
        for (HistoryDetail x : d) {
            assertEquals("V", x.getRecordUnit());
        }
    }

    @Test
    public void recordTimerSetsSampleCountFromDuration() throws Exception {
        // 3 s at 1 s per sample gives 3 samples, whatever the sample size setting says.
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "9",
                "recordTimerType", "Timer", "recordTime1", "0", "recordTime2", "3");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "1.0", "VDC", "DCV");
        rm.saveHistory("timer");
        rm.startRecording();
        awaitStop(rm, 6000);
        rm.finishRecording();
        History h = onlyHistory();
        assertEquals(3, h.getRealySize());
        assertEquals(3, details(h.getHistoryRecordID()).size());
    }

    @Test
    public void startTypesManualAlarmAndTimer() throws Exception {
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "1", "startRecordType", "Manual");
        RecordManager rm = new RecordManager(ctx, 0);
        rm.startByType();
        assertTrue(rm.isManualStart());
        assertFalse(rm.isRecording());

        // Alarm: starts at the hour and minute set (startRecordTime1 h, startRecordTime2 min).
        Date now = new Date(System.currentTimeMillis());
        if (now.getSeconds() > 55) {
            Thread.sleep(6000);
            now = new Date(System.currentTimeMillis());
        }
        settings("startRecordType", "Alarm", "startRecordTime1", "" + now.getHours(),
                "startRecordTime2", "" + now.getMinutes());
        rm = new RecordManager(ctx, 0);
        read(rm, "3.0", "VDC", "DCV");
        rm.saveHistory("alarm");
        rm.startByType();
        for (int i = 0; i < 60 && !rm.isRecording(); i++) {
            Thread.sleep(50);
        }
        assertTrue("alarm start", rm.isRecording());
        awaitStop(rm, 3000);
        rm.finishRecording();
        assertEquals(1, onlyHistory().getRealySize());
        rm.deleteHistory();

        // Timer: starts after startRecordTime1 min + startRecordTime2 s.
        settings("startRecordType", "Timer", "startRecordTime1", "0", "startRecordTime2", "2");
        rm = new RecordManager(ctx, 0);
        read(rm, "4.0", "VDC", "DCV");
        rm.saveHistory("timer");
        rm.startByType();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(rm.isRecording());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue("timer start", rm.isRecording());
        awaitStop(rm, 3000);
        rm.finishRecording();
        History h = onlyHistory();
        assertEquals(1, h.getRealySize());
        assertEquals(4.0f, details(h.getHistoryRecordID()).get(0).getValue(), 0f);
    }

    @Test
    public void engineerRecordDetailsSavedAndDeleted() {
        DatabaseManager.getInstance().init(ctx);
        ContentValues site = new ContentValues();
        site.put("engineerRecordName", "site");
        int id = (int) DatabaseManager.getInstance().open().insert("engineer_record", null, site);
        DatabaseManager.getInstance().close();
        String[] where = {String.valueOf(id)};

        RecordManager rm = new RecordManager(ctx, 1);
        rm.setEngineerId(7);
        rm.setEngineerRecordId(id);
        read(rm, "0.5", "mADC", "DCmA");
        rm.nextRecord();
        rm.nextRecord();
        rm.saveRecord();
        rm.markDeleted();

        Cursor d = DatabaseManager.getInstance().open().rawQuery(
                "SELECT engineerID, recordUnit FROM history_detail WHERE engineerRecordID = ?", where);
        EngineerRecord stored = EngineerRecordDao.getInstance().findById(id);
        assertTrue(HistoryDao.getInstance().findAll().isEmpty());
        assertEquals(2, stored.getEngineerRecordRealySize());
        assertEquals("X", stored.getEngineerRecordType());
        assertEquals(2, d.getCount());
        d.moveToLast();
        assertEquals(7, d.getInt(0));
        assertEquals("mA", d.getString(1));
        d.close();
        DatabaseManager.getInstance().close();

        rm.deleteEngineerRecord();
        DatabaseManager.getInstance().open();
        assertNull(EngineerRecordDao.getInstance().findById(id));
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseManager.getInstance().getDatabase(),
                "history_detail", "engineerRecordID = ?", where));
        DatabaseManager.getInstance().close();
    }

    @Test
    public void loadAlarmsPicksTheAlarmOfTheReadingsType() {
        DatabaseManager.getInstance().init(ctx);
        DatabaseManager.getInstance().open();
        int[] ids = new int[3];
        String[] types = {"V", "A", "\u2126"};
        for (int i = 0; i < 3; i++) {
            AlarmRecord a = new AlarmRecord();
            a.setAlarmName("al" + i);
            a.setAlarmType(types[i]);
            a.setAlarmMax(10 + i);
            ids[i] = AlarmDao.getInstance().addAlarm(a);
        }
        DatabaseManager.getInstance().close();
        // Only the ids listed under "AlarmID" are loaded: the ohm alarm is left out.
        ctx.getSharedPreferences("AlarmID", Context.MODE_PRIVATE).edit()
                .putString("alarm", ids[0] + " " + ids[1]).commit();
        RecordManager rm = new RecordManager(ctx, 0);

        read(rm, "0.3", "AAC", "ACA");
        assertEquals("A", rm.getAlarmRecord().getAlarmType());
        assertEquals(11, rm.getAlarmRecord().getAlarmMax());
        assertTrue(rm.isAlarmChanged());
        read(rm, "1.5", "VDC", "DCV");
        assertEquals(ids[0], rm.getAlarmRecord().getAlarmID());
        // No loaded alarm of this type: the previous one stays.
        read(rm, "100", "\u2126", "OHM");
        assertEquals("V", rm.getAlarmRecord().getAlarmType());
    }
}
