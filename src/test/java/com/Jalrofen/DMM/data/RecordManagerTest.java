/*
 * Tests RecordManager's recording runs against the real database under Robolectric. Each test
 * writes the "Setting" preferences it needs and feeds one reading through onReading so the manager
 * has a current value and function. It then saves a history, starts recording and waits in real
 * time for the run to stop. Results are read back by opening DatabaseManager, querying the single
 * History and its HistoryDetail rows, and closing it again. The cases are: an auto run that stores
 * rows before it finishes, a run cut short by a range change, a duration timer, and the manual,
 * alarm and timer start types.
 */
package com.Jalrofen.DMM.data;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.manager.RecordManager;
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
        // Strings "true" and "false" are stored with putBoolean and every other value with
        // putString, so "1s" or "22" stays text; commit() writes synchronously before the manager
        // reads.
        SharedPreferences.Editor e = ctx.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        // kv must hold an even number of entries; with an odd count, reading the value for the
        // last key throws ArrayIndexOutOfBoundsException.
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
        // Sets only the reading, type and function; the two flags are true and false, and every
        // other argument is empty.
        rm.onReading(reading, type, "", "", "", fun, true, false, "", "");
    }

    private static void awaitStop(RecordManager rm, long ms) throws InterruptedException {
        // Polls every 50 ms for at most ms/50 rounds (30000 gives 600) and fails if the run has
        // not stopped by then.
        for (long i = 0; i < ms / 50 && rm.isRecording(); i++) {
            Thread.sleep(50);
        }
        assertFalse("still recording", rm.isRecording());
    }

    private History onlyHistory() {
        // The DAO queries go through DatabaseManager, which is opened just for this read and
        // closed again afterwards.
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
    public void autoRunFlushesAndFinishWritesTheRest() throws Exception {
        // 22 samples at 1 s each make a run of about 22 s, which fits within the 30 s wait.
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "22");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "2.5", "ADC", "DCA");
        rm.setFileName("auto");
        rm.saveHistory("auto");
        rm.startRecording();
        awaitStop(rm, 30000);
        int id = onlyHistory().getHistoryRecordID();
        // At least 21 of the 22 rows are stored before finishRecording, so rows are written during
        // the run and the rest on finish.
        assertTrue("flushed while recording", details(id).size() >= 21);
        rm.finishRecording();
        History h = onlyHistory();
        assertEquals("AUTO", h.getRecordMode());
        assertEquals(22, h.getRealySize());
        List<HistoryDetail> d = details(id);
        assertEquals(22, d.size());
        // Each detail is named from the file name and its 1-based index, so the last row, at index
        // 21, is "auto_22".
        assertEquals("auto_22", d.get(21).getValueName());
    }

    @Test
    public void rangeChangeEndsRunWithoutTheNewRangeSample() throws Exception {
        settings("isAuto", "true", "sampleRate", "1s", "sampleSize", "50");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "5.0", "VAC", "ACV");
        rm.saveHistory("range");
        rm.startRecording();
        // Gives time for at least one 1 s sample of the volt reading before the reading switches
        // to ohms.
        Thread.sleep(1500);
        // A reading of a different type must end the run within the 3 s wait.
        read(rm, "120", "\u2126", "OHM");
        awaitStop(rm, 3000);
        assertTrue(rm.isRangeChanged());
        rm.finishRecording();
        History h = onlyHistory();
        List<HistoryDetail> d = details(h.getHistoryRecordID());
        // The stored row count matches the history's size and every row is in volts, so the ohm
        // reading that ended the run was not recorded.
        assertEquals(h.getRealySize(), d.size());
        assertTrue(d.size() >= 1);
        for (HistoryDetail x : d) {
            assertEquals("V", x.getRecordUnit());
        }
    }

    @Test
    public void recordTimerSetsSampleCountFromDuration() throws Exception {
        // 3 s at 1 s per sample gives 3 samples, whatever the sample size setting says; with no
        // sample rate saved, the rate is the Setting screen's first, 1 s.
        settings("isAuto", "true", "sampleSize", "9",
                "recordTimerType", "Timer", "recordTime1", "0", "recordTime2", "3");
        RecordManager rm = new RecordManager(ctx, 0);
        read(rm, "1.0", "VDC", "DCV");
        rm.saveHistory("timer");
        rm.startRecording();
        // 6 s covers the 3 s run plus a margin.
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
        // A manual start only marks the manager as waiting; recording does not begin.
        rm.startByType();
        assertTrue(rm.isManualStart());
        assertFalse(rm.isRecording());

        // Alarm: starts at the hour and minute set (startRecordTime1 h, startRecordTime2 min).
        Date now = new Date(System.currentTimeMillis());
        // Near the end of a minute, waits 6 s so the hour and minute written below still match
        // when the alarm is checked.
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
        // Allows up to 60 × 50 ms = 3 s for the alarm to start the run by itself.
        for (int i = 0; i < 60 && !rm.isRecording(); i++) {
            Thread.sleep(50);
        }
        assertTrue("alarm start", rm.isRecording());
        awaitStop(rm, 3000);
        rm.finishRecording();
        // With sampleSize 1, the alarm run stores one sample.
        assertEquals(1, onlyHistory().getRealySize());
        // Removing the alarm's history keeps the single-history check in onlyHistory valid for the
        // timer part.
        rm.deleteHistory();

        // Timer: starts after startRecordTime1 min + startRecordTime2 s.
        settings("startRecordType", "Timer", "startRecordTime1", "0", "startRecordTime2", "2");
        rm = new RecordManager(ctx, 0);
        read(rm, "4.0", "VDC", "DCV");
        rm.saveHistory("timer");
        rm.startByType();
        // Main-looper time is advanced by hand: at 1.5 s the 2 s delay has not passed and nothing
        // has started; one more second passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(rm.isRecording());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue("timer start", rm.isRecording());
        awaitStop(rm, 3000);
        rm.finishRecording();
        History h = onlyHistory();
        assertEquals(1, h.getRealySize());
        // The stored sample is the reading fed before saveHistory, which is 4.0.
        assertEquals(4.0f, details(h.getHistoryRecordID()).get(0).getValue(), 0f);
    }
}
