/*
 * Holds the state of one recording session and acts as the reading listener of the shared
 * DataManager, so each decoded reading updates the current value, unit, flags and display text.
 * Settings loaded from shared preferences decide how recording starts: by hand, at a clock time,
 * or after a countdown. They also decide whether it runs for a set time. Samples become
 * HistoryDetail rows tied to a history (recordType 0) or an engineer record (recordType 1).
 * Auto-mode samples collect in details until finishRecording stores them with the final count. The
 * countdown and handler classes read and write many of its fields directly.
 */
package com.Jalrofen.DMM.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;

import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.EngineerRecordDao;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.util.ReadingListener;
import com.Jalrofen.DMM.vo.AlarmRecord;
import com.Jalrofen.DMM.vo.EngineerRecord;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RecordManager implements ReadingListener {
    /**
     * Record duration parts. RecordTimerHandler converts both in place to milliseconds when the
     * timed countdown starts.
     */
    int recordSeconds;
    int recordMinutes;
    /**
     * Start delay, or start clock time for an alarm start. startByType converts both to
     * milliseconds for a Timer start.
     */
    int startSeconds;
    int startMinutes;
    HistoryDatabase detailDao;
    /**
     * Auto-mode samples added by addDetail. finishRecording stores what remains and then clears
     * the list.
     */
    List details;
    List pendingDetails;
    History history;
    Date currentTime;
    boolean gpsEnabled;
    boolean voice;
    boolean tipEnabled;
    boolean lightOn;
    CountDownTimer countdown;
    float value;
    String fileName;
    String valueName;
    String reading;
    String unit;
    String measureType;
    String displayValue;
    String sampleRate;
    /**
     * Milliseconds between samples, derived from sampleRate. It stays 0 if the saved rate string
     * is empty.
     */
    int intervalMs;
    /**
     * Planned number of samples, taken from settings or computed from the duration for timed runs.
     */
    int sampleSize;
    boolean isAuto;
    boolean manualStart;
    String currentType;
    DataManager dataManager;
    boolean hasExtra;
    /**
     * Key of the history row written by saveHistory. New details and later count updates refer to
     * it.
     */
    int historyId;
    int engineerId;
    int engineerRecordId;
    int detailId;
    HistoryDetail currentDetail;
    DatabaseManager db;
    Context context;
    /**
     * 1 for normal only, 2 for CCC only, 3 for neither. It is left unchanged when both flags are
     * set.
     */
    int triggerMode;
    /**
     * 0 stores samples under a history, 1 under an engineer record.
     */
    int recordType;
    /**
     * Samples taken so far. The same number also forms the suffix of each sample name.
     */
    int recordNumber;
    String funName;
    boolean alarmEnabled;
    boolean alarmStarted;
    AlarmRecord alarmRecord;
    List alarms;
    AlarmDao alarmDao;
    String address;
    String note;
    String addressMessage;
    String startRecordType;
    String recordTimerType;
    String tipMessage;
    boolean extraFlag;
    boolean hasLimit;
    int currentHour;
    int currentMinute;
    int pendingCount;
    /**
     * Readings delivered to this manager since it was constructed.
     */
    int receivedCount;
    boolean isMax;
    boolean isMin;
    boolean recording;
    boolean timerDone;
    /**
     * Set when the measure type moves to a different kind of quantity. It trims the last sample in
     * finishRecording and stops the timed countdown.
     */
    boolean rangeChanged;
    boolean alarmChanged;
    boolean pendingFlag;
    boolean hasSecondInfo;

    Handler recordTimerHandler;

    public RecordManager(Context context, int recordType) {
        value = 0.0F;
        fileName = "";
        valueName = "";
        reading = "";
        unit = "";
        measureType = "";
        displayValue = "";
        sampleRate = "";
        isAuto = false;
        manualStart = false;
        currentType = "";
        triggerMode = 0;
        recordNumber = 0;
        detailId = 0;
        funName = null;
        alarmEnabled = false;
        alarmStarted = false;
        address = "";
        note = "";
        addressMessage = "";
        startRecordType = "";
        recordTimerType = "";
        tipMessage = "";
        hasLimit = false;
        isMax = false;
        isMin = false;
        recording = false;
        timerDone = false;
        lightOn = false;
        rangeChanged = false;
        alarmChanged = false;
        pendingFlag = false;
        extraFlag = false;
        gpsEnabled = false;
        hasExtra = false;
        tipEnabled = false;
        hasSecondInfo = false;
        recordNumber = 0;
        receivedCount = 0;
        alarmRecord = new AlarmRecord();
        recordTimerHandler = new RecordTimerHandler(this);
        this.history = new History();
        this.recordType = recordType;
        // Registers this manager as the listener for all decoded readings, replacing any earlier
        // one.
        dataManager = DataManager.getInstance(context);
        db = DatabaseManager.getInstance();
        db.init(context);
        dataManager.readingListener = this;
        this.detailDao = HistoryDatabase.getInstance();
        // RecordTask adds to details while HistoryFlushTask moves them, so both hold its lock.
        this.details = Collections.synchronizedList(new ArrayList());
        this.pendingDetails = new ArrayList();
        this.alarms = new ArrayList();

        SharedPreferences sharedPreferences = context
                .getSharedPreferences("Setting", Context.MODE_PRIVATE);

        // The numeric settings are parsed one after another. A bad value stops parsing at that
        // point, leaving that field and the later ones at 0.
        try {
            String recordTimeStr1 = sharedPreferences.getString("recordTime1", "0");
            String recordTimeStr2 = sharedPreferences.getString("recordTime2", "0");

            String sampleSizeStr = sharedPreferences.getString("sampleSize", "");

            String startRecordTimeStr1 = sharedPreferences.getString("startRecordTime1", "0");
            String startRecordTimeStr2 = sharedPreferences.getString("startRecordTime2", "0");

            if (recordTimeStr1 != null && !"".equals(recordTimeStr1)) {
                recordMinutes = Integer.parseInt(recordTimeStr1);
            }

            if (recordTimeStr2 != null && !"".equals(recordTimeStr2)) {
                recordSeconds = Integer.parseInt(recordTimeStr2);
            }

            if (sampleSizeStr != null && !"".equals(sampleSizeStr)) {
                sampleSize = Integer.parseInt(sampleSizeStr);
            }

            if (startRecordTimeStr1 != null && !"".equals(startRecordTimeStr1)) {
                startMinutes = Integer.parseInt(startRecordTimeStr1);
            }

            if (startRecordTimeStr2 != null && !"".equals(startRecordTimeStr2)) {
                startSeconds = Integer.parseInt(startRecordTimeStr2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Unsaved, the rate is the Setting screen's first, "1s".
        sampleRate = sharedPreferences.getString("sampleRate", "1s");
        recordTimerType = sharedPreferences.getString("recordTimerType", "");
        startRecordType = sharedPreferences.getString("startRecordType", "");
        isAuto = sharedPreferences.getBoolean("isAuto", false);
        gpsEnabled = sharedPreferences.getBoolean("GPS", false);
        voice = sharedPreferences.getBoolean("vioce", false);
        tipEnabled = sharedPreferences.getBoolean("tip", false);
        lightOn = sharedPreferences.getBoolean("light", false);
        address = sharedPreferences.getString("address", "");
        alarmEnabled = sharedPreferences.getBoolean("alarm", false);

        // Every "s" is removed before parsing, so "5s" becomes "5" and then 5000 ms.
        if (!sampleRate.equals("")) {
            sampleRate = sampleRate.replace("s", "");
            intervalMs = Integer.parseInt(sampleRate) * 1000;
        }

        loadAlarms(context);
        this.context = context;
    }

    public final boolean isManualStart() {
        return manualStart;
    }

    public final void clearManualStart() {
        manualStart = false;
    }

    public final String getDisplayValue() {
        return displayValue;
    }

    public final String getUnit() {
        return unit;
    }

    public final void deleteHistory() {
        // Each database method here opens the DatabaseManager before its DAO calls and closes it
        // afterwards.
        db.open();
        HistoryDao dao = HistoryDao.getInstance();
        dao.delete(dao.findById(historyId));
        db.close();
    }

    public final void deleteEngineerRecord() {
        db.open();
        EngineerRecordDao dao = EngineerRecordDao.getInstance();
        dao.delete(dao.findById(engineerRecordId));
        db.close();
    }

    /**
     * Marks the current history or engineer record with type "X" instead of deleting its row.
     */
    public final void markDeleted() {
        db.open();
        if (recordType == 0) {
            HistoryDao dao = HistoryDao.getInstance();
            History record = dao.findById(historyId);
            record.setRecordType("X");
            dao.update(record);
        }
        if (recordType == 1) {
            EngineerRecordDao dao = EngineerRecordDao.getInstance();
            EngineerRecord record = dao.findById(engineerRecordId);
            record.setEngineerRecordType("X");
            dao.update(record);
        }
        db.close();
    }

    public final void finishRecording() {
        // After a range change the last sample belongs to the new range and is neither counted nor
        // stored, unless it is the only one.
        if (rangeChanged && recordNumber != 1) {
            // Example: 5 samples with a range change leave 4 counted, and the last detail is
            // dropped.
            recordNumber--;
            if (details.size() > 0) details.remove(details.size() - 1);
        }

        db.open();
        // With more than one sample, every detail is stored except a final one whose function
        // differs from the one before it. That final detail is also taken off the count.
        if (recordNumber > 1) {
            try {
                for (int i = 0; i < details.size(); i++) {
                    HistoryDetail detail = (HistoryDetail) details.get(i);

                    if (i == details.size() - 1 && i > 0) {
                        HistoryDetail previous = (HistoryDetail) details
                                .get(i - 1);

                        if (detail.getFun().equals(previous.getFun())) {
                            detailDao.insert(detail);
                        } else {
                            recordNumber--;
                        }
                    } else {
                        detailDao.insert(detail);
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (details.size() != 0) {
            detailDao.insert((HistoryDetail) details.get(0));
        }
        try {
            // Writes the final sample count to the history or engineer record so it matches the
            // rows stored.
            if (recordType == 0) {
                HistoryDao historyDao = HistoryDao.getInstance();
                history = historyDao.findById(historyId);
                history.setRealySize(recordNumber);
                historyDao.update(history);
            }
            if (recordType == 1) {
                EngineerRecordDao engineerDao = EngineerRecordDao.getInstance();
                EngineerRecord engineerRecord = engineerDao
                        .findById(engineerRecordId);
                engineerRecord.setEngineerRecordRealySize(recordNumber);
                engineerDao.update(engineerRecord);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
        // Clears both lists so the next session starts empty.
        details.clear();
        pendingDetails.clear();
    }

    /**
     * Prepares the start type chosen in settings. The three types are checked separately, so an
     * unknown type does nothing.
     */
    public final void startByType() {
        if (startRecordType.equals("Manual")) {

            if (Locale.getDefault().getLanguage().equals("zh")) {
                tipMessage = "点击Record按钮，记录自动开始 ";
            } else {
                tipMessage = " Click the record button to start collecting data.  ";
            }

            // Recording waits for the user. Callers read isManualStart and reset it with
            // clearManualStart.
            manualStart = true;
        }

        if (startRecordType.equals("Alarm")) {
            alarmEnabled = true;

            if (Locale.getDefault().getLanguage().equals("zh")) {
                tipMessage = "记录开始于" + startMinutes + ":" + startSeconds;
            } else {
                tipMessage = "Record will start at" + startMinutes + ":" + startSeconds;
            }

            (new Thread(new StartTimeWatcher(this)))
                    .start();
            // Records that the StartTimeWatcher thread above was launched with this manager.
            // clearAlarmStarted resets the flag.
            alarmStarted = true;
        }

        if (startRecordType.equals("Timer")) {
            // Converts both fields in place to milliseconds, so 1 min 30 s gives a 90000 ms
            // countdown. Afterwards the fields no longer hold minutes and seconds.
            startMinutes = 60 * startMinutes * 1000;
            startSeconds = startSeconds * 1000;
            countdown = (new RecordCountdown(this,
                    startMinutes + startSeconds)).start();
        }
    }

    /**
     * Starts recording at once, with the same steps RecordCountdown runs when its countdown ends.
     */
    public final void startRecording() {
        timerDone = false;
        recording = true;

        if (recordTimerType.equals("Timer")) {
            // A timed run's sample count is the duration divided by the interval in seconds,
            // rounded up. At 70 s, a 1000 ms interval gives 70 and a 3000 ms interval gives 24.
            sampleSize = Math
                    .abs((recordMinutes * 60 + recordSeconds)
                            / (intervalMs / 1000));
            if ((recordMinutes * 60 + recordSeconds) % (intervalMs / 1000) != 0) {
                sampleSize++;
            }
            (new Thread(new RecordTask(this))).start();
            (new Thread(new HistoryFlushTask(this)))
                    .start();
        } else {
            (new Thread(new RecordTask(this))).start();
            (new Thread(new HistoryFlushTask(this)))
                    .start();
        }
    }

    /**
     * Writes the current sample count to the stored history or engineer record without storing any
     * details.
     */
    public final void saveRecord() {
        db.open();
        if (recordType == 0) {
            HistoryDao historyDao = HistoryDao.getInstance();
            history = historyDao.findById(historyId);
            history.setRealySize(recordNumber);
            historyDao.update(history);
        }
        if (recordType == 1) {
            EngineerRecordDao engineerDao = EngineerRecordDao.getInstance();
            EngineerRecord engineerRecord = engineerDao.findById(engineerRecordId);
            engineerRecord.setEngineerRecordRealySize(recordNumber);
            engineerDao.update(engineerRecord);
        }
        db.close();
    }

    /**
     * Takes one manual sample: it numbers the sample, names it, builds its detail and stores it at
     * once.
     */
    public final void nextRecord() {
        ++recordNumber;
        displayValue = currentType + reading + unit;
        tipMessage = "Record(" + recordNumber + ")";

        // Numbers under 10 get a leading zero. With fileName "run", sample 3 is named "run_03" and
        // sample 12 "run_12".
        if (recordNumber < 10) {
            valueName = fileName + "_0" + recordNumber;
        } else {
            valueName = fileName + "_" + recordNumber;
        }

        addDetail();
        db.open();
        // The inserted row id is kept so updateDetailName can rename this sample later.
        detailId = detailDao.insert(currentDetail);
        db.close();
    }

    /**
     * Cancels whichever countdown was assigned last, either the start delay or the timed
     * recording.
     */
    public final void stopRecording() {
        recording = false;
        if (countdown != null)
            countdown.cancel();
    }

    /**
     * Sets the address text: the stored address, a not-found message when it is empty, or a prompt
     * to turn GPS on when it is off.
     */
    public final void resolveAddress() {
        if (gpsEnabled) {
            addressMessage = address;

            if (address.equals("")) {
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    addressMessage = "搜索不到地址！";
                } else {
                    addressMessage = "Search the address failed! ";
                }
            } else {
                addressMessage = address;
            }

        } else {
            if (Locale.getDefault().getLanguage().equals("zh")) {
                addressMessage = "请到Setting中设置GPS开关！";
            } else {
                addressMessage = " Please turn on the GPS Switch in \"Setting\" ";
            }
        }
    }

    /**
     * Builds currentDetail from the latest reading, stamped HH:mm:ss, and keeps it in details only
     * in auto mode; manual callers store it themselves. recordType 0 links it to historyId.
     * recordType 1 links it to the engineer and the engineer record, with no history id.
     */
    public final void addDetail() {
        if (recordType == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "HH:mm:ss");
            String time = String.valueOf(simpleDateFormat.format(calendar
                    .getTime()));

            currentDetail = new HistoryDetail();
            currentDetail.setValueName(valueName);
            currentDetail.setFun(funName);
            currentDetail.setRecordUnit(unit);
            currentDetail.setRecordTime(time);
            currentDetail.setValue(value);
            currentDetail.setHistoryRecordID(historyId);
            currentDetail.setRecordNumber(recordNumber);

            if (isAuto) {
                details.add(currentDetail);
            }
        }

        if (recordType == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "HH:mm:ss");
            String time = String.valueOf(simpleDateFormat.format(calendar
                    .getTime()));

            currentDetail = new HistoryDetail();
            currentDetail.setValueName(valueName);
            currentDetail.setRecordTime(time);
            currentDetail.setValue(value);
            currentDetail.setRecordUnit(unit);
            currentDetail.setFun(funName);
            currentDetail.setEngineerID(engineerId);
            currentDetail.setEngineerRecordID(engineerRecordId);
            currentDetail.setRecordNumber(recordNumber);

            if (isAuto) {
                details.add(currentDetail);
            }
        }
    }

    public final String getReading() {
        return reading;
    }

    public final void setEngineerId(int engineerId) {
        this.engineerId = engineerId;
    }

    public final void loadAlarms(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("AlarmID", Context.MODE_PRIVATE);

        String idsStr = sharedPreferences.getString("alarm", "");
        // The "AlarmID" preference holds alarm ids separated by single spaces. For example, "3 7"
        // loads records 3 and 7 in that order.
        String split[] = idsStr.split(" ");

        alarmDao = AlarmDao.getInstance();
        // Clears the list first so a reload replaces it rather than adding to it.
        alarms.clear();
        db.open();
        // Skips the empty case, where split yields a single empty string that parseInt would
        // reject.
        if (!idsStr.equals("")) {
            for (String p : split) {
                int id = Integer.parseInt(p);
                AlarmRecord record = alarmDao.findById(id);
                alarms.add(record);
            }
        }

        db.close();
    }

    public final void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    @Override
    public final void onReading(String reading, String measureType,
                                String maxFlag, String minFlag, String extra, String funName,
                                boolean isNormal, boolean isCCC, String limit, String secondInfo) {
        // Splits AC or DC off the measure type into currentType. replace removes every occurrence,
        // so "VAC" becomes "V". A type with neither suffix leaves currentType as it was.
        if (measureType.endsWith("AC")) {
            measureType = measureType.replace("AC", "");
            currentType = "AC";
        }

        if (measureType.endsWith("DC")) {
            measureType = measureType.replace("DC", "");
            currentType = "DC";
        }

        // On a new measure type, picks the first stored alarm whose type matches. With no match,
        // the previous alarm record stays. alarmChanged stays raised until clearAlarmChanged.
        if (!this.measureType.equals(measureType)) {
            Iterator iterator = alarms.iterator();

            while (iterator.hasNext()) {
                AlarmRecord record = (AlarmRecord) iterator
                        .next();
                if (record.getAlarmType().equals(measureType)) {
                    alarmRecord = record;
                    break;
                }
            }

            alarmChanged = true;
        }

        if (!"".equals(secondInfo)) {
            hasSecondInfo = true;
        } else {
            hasSecondInfo = false;
        }

        // Maps the two flags to triggerMode. When both are true, none of these cases match and the
        // mode stays as before.
        if (isNormal && !isCCC)
            triggerMode = 1;

        if (!isNormal && isCCC)
            triggerMode = 2;

        if (!isNormal && !isCCC)
            triggerMode = 3;

        this.funName = funName;

        if (!"".equals(extra)) {
            hasExtra = true;
        } else {
            hasExtra = false;
        }

        if (limit.equals("")) {
            hasLimit = false;
        } else {
            hasLimit = true;
        }

        // Only the exact strings "MAX" and "MIN" change the flags. Any other pair leaves both as
        // they were.
        if (maxFlag.equals("") && minFlag.equals("")) {
            isMax = false;
            isMin = false;
        }

        if (maxFlag.equals("") && minFlag.equals("MIN")) {
            isMax = false;
            isMin = true;
        }

        if (maxFlag.equals("MAX") && minFlag.equals("")) {
            isMax = true;
            isMin = false;

        }

        if (maxFlag.equals("MAX") && minFlag.equals("MIN")) {
            isMax = true;
            isMin = true;
        }

        // Compares against the previous type before it is overwritten below. Moving between two
        // units ending in Ω, or two ending in F, clears the flag, while "V" to "A" sets it. The
        // first reading, with no previous type, leaves it untouched.
        if (!this.measureType.equals(measureType) && !this.measureType.equals("")) {
            if ((this.measureType.endsWith("\u2126") && measureType.endsWith("\u2126"))
                    || ((this.measureType.endsWith("F") && measureType
                    .endsWith("F")))) {
                rangeChanged = false;
            } else {
                rangeChanged = true;
            }
        }

        if (measureType != null) {
            this.measureType = measureType;
        }

        this.reading = reading;
        // The unit shown is the measure type with AC or DC removed.
        unit = measureType;
        // Overload readings map to plus or minus 10000. "-OL" is checked first because it also
        // ends with "OL". A reading that fails to parse keeps the previous value.
        if (reading.endsWith("-OL")) {
            value = -10000.0F;
        } else if (reading.endsWith("OL")) {
            value = 10000.0F;
        } else {
            try {
                value = Float.parseFloat(reading);
            } catch (Exception ex) {
            }
        }

        // Counts every reading, then refreshes the display snapshot with secondInfo as the second
        // display.
        receivedCount++;
        update(secondInfo);
    }

    public final String getAddress() {
        return address;
    }

    public final void setEngineerRecordId(int engineerRecordId) {
        this.engineerRecordId = engineerRecordId;
    }

    public final void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public final boolean hasSecondInfoFlag() {
        return hasSecondInfo;
    }

    public final void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public final boolean isLightOn() {
        return lightOn;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getSampleRate() {
        return sampleRate;
    }

    /**
     * Only recordType 0 writes a row here. The history gets the name, rate, AUTO or MANUAL, the
     * date as yyyy-MM-dd HH:mm:ss, the planned size, the unit as its type, and the address.
     */
    public final void saveHistory(String recordName) {
        db.open();
        if (recordType == 0) {
            HistoryDao historyDao = HistoryDao.getInstance();
            history.setRecordName(recordName);
            history.setSampleRate(sampleRate);

            if (isAuto) {
                history.setRecordMode("AUTO");
            } else {
                history.setRecordMode("MANUAL");
            }

            Calendar calendar = Calendar.getInstance();
            calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String time = String.valueOf(simpleDateFormat.format(calendar
                    .getTime()));

            history.setRecordDate(time);
            history.setSampleSize(sampleSize);
            history.setRecordType(unit);
            history.setGps(address);

            historyDao.insert(history);
            // Read from the history after insert. addDetail, finishRecording and saveRecord use it
            // afterwards.
            historyId = history.getHistoryRecordID();
        }

        db.close();
    }

    /**
     * Renames the sample last stored by nextRecord, found by detailId.
     */
    public final void updateDetailName(String detailName) {
        db.open();
        HistoryDetail historyDetail = detailDao.findById(detailId);
        historyDetail.setValueName(detailName);
        detailDao.update(historyDetail);
        db.close();
    }

    public final boolean isTimerDone() {
        return timerDone;
    }

    public final void markTimerDone() {
        timerDone = true;
    }

    public final boolean isTipEnabled() {
        return tipEnabled;
    }

    public final boolean hasExtraInfo() {
        return hasExtra;
    }

    public final int getTriggerMode() {
        return triggerMode;
    }

    public final void clearAlarmStarted() {
        alarmStarted = false;
    }

    public final boolean isRecording() {
        return recording;
    }

    public final String getAddressMessage() {
        return addressMessage;
    }

    public final boolean isAlarmChanged() {
        return alarmChanged;
    }

    public final void clearAlarmChanged() {
        alarmChanged = false;
    }

    public final AlarmRecord getAlarmRecord() {
        return alarmRecord;
    }

    public final String getCurrentType() {
        return currentType;
    }

    public final boolean hasLimit() {
        return hasLimit;
    }

    public final boolean isMax() {
        return isMax;
    }

    public final boolean isMin() {
        return isMin;
    }

    public final boolean isRangeChanged() {
        return rangeChanged;
    }

    public final void clearRangeChanged() {
        rangeChanged = false;
    }

    public final String getTipMessage() {
        return tipMessage;
    }

    public final int getReceivedCount() {
        return receivedCount;
    }

    public final String getValueName() {
        return valueName;
    }

    public final boolean isAuto() {
        return isAuto;
    }

    String name;
    String statusValue = "";
    String auxValue = "";

    /**
     * Takes a snapshot of the latest reading for the meter screen: the function as status, the
     * reading with its AC/DC and unit as display value, and auxValue as the second display.
     */
    public final void update(String auxValue) {
        statusValue = funName;
        displayValue = currentType + reading + unit;
        this.auxValue = auxValue;
    }

    public final String getStatusValue() {
        return statusValue;
    }

    public final String getAuxValue() {
        return auxValue;
    }

    public final float getValue() {
        return value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /** The meter's name, from storage until setName gives one. */
    public final String getName() {
        if (name == null) {
            name = context.getSharedPreferences("Meter", Context.MODE_PRIVATE).getString("name", "");
        }
        return name;
    }

    /**
     * Writes synchronously with commit. A name already cached by getName or setName is left as it
     * was.
     */
    public final void saveName(String name) {
        context.getSharedPreferences("Meter", Context.MODE_PRIVATE).edit().putString("name", name).commit();
    }
}
