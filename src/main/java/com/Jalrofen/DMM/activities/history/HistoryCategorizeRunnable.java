/*
 * Sorts the loaded history into six static per-measurement lists by exact match on each record's
 * unit string, then sets the categorized flag that the filter tabs check before swapping lists.
 * LoadHistoryTask runs it synchronously after a non-empty load.
 */
package com.Jalrofen.DMM.activities.history;

import com.Jalrofen.DMM.vo.History;

import java.util.ArrayList;

/**
 * 將歷史資料分類
 */
final class HistoryCategorizeRunnable implements Runnable {
	final HistoryMainActivity activity;

    HistoryCategorizeRunnable(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void run() {
        // Each run starts from new lists, so a reload does not add a record twice.
        HistoryMainActivity.currentList = new ArrayList<>();
        
        HistoryMainActivity.resistanceList = new ArrayList<>();
       
        HistoryMainActivity.capacitanceList = new ArrayList<>();
        
        HistoryMainActivity.voltageList = new ArrayList<>();
        
        HistoryMainActivity.temperatureList = new ArrayList<>();
        
        HistoryMainActivity.frequencyList = new ArrayList<>();

        // The matches are exact and case-sensitive. For example, "KV" goes to voltage but "kV"
        // matches no group and shows only under the all tab. The groups do not overlap, so each
        // record lands in at most one list.
        for (History historyVO : HistoryMainActivity.historyList) {
            if (historyVO.getRecordType().equals("A") ||
                    historyVO.getRecordType().equals("mA") ||
                    historyVO.getRecordType().equals("uA")) {
                HistoryMainActivity.currentList.add(historyVO);
            }

            if (historyVO.getRecordType().equals("\u2126") ||
                    historyVO.getRecordType().equals("K\u2126") ||
                    historyVO.getRecordType().equals("M\u2126")) {
                HistoryMainActivity.resistanceList.add(historyVO);
            }

            if (historyVO.getRecordType().equals("nF") ||
                    historyVO.getRecordType().equals("uF") ||
                    historyVO.getRecordType().equals("mF")) {
                HistoryMainActivity.capacitanceList.add(historyVO);
            }

            if (historyVO.getRecordType().equals("V") ||
                    historyVO.getRecordType().equals("mV") ||
                    historyVO.getRecordType().equals("KV")) {
                HistoryMainActivity.voltageList.add(historyVO);
            }

            if (historyVO.getRecordType().equals("\u00b0F") ||
                    historyVO.getRecordType().equals("\u00b0C")) {
                HistoryMainActivity.temperatureList.add(historyVO);
            }

            // Frequency has a single accepted unit.
            if (historyVO.getRecordType().equals("Hz")) {
                HistoryMainActivity.frequencyList.add(historyVO);
            }
        }
        // /// 分類完畢
        activity.categorized = true;

    }
}
