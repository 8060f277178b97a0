/*
 * Loads the history off the UI thread and then shows it. onPreExecute displays a loading dialog,
 * doInBackground calls loadHistory, and onPostExecute closes the dialog and database, categorizes
 * the records and binds an adapter over the full list. When the result is null or empty, the list
 * view keeps its old adapter.
 */
package com.Jalrofen.DMM.activities.history;

import android.os.AsyncTask;
import android.util.Log;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;

final class LoadHistoryTask extends AsyncTask {
    final HistoryMainActivity activity;

    LoadHistoryTask(HistoryMainActivity p) {
		super();
		activity = p;
	}

    @Override
    protected final Object doInBackground(Object... params) {
        // This runs on a worker thread, so loadHistory cannot safely touch views here.
        activity.loadHistory();
        Log.w("history_list", HistoryMainActivity.historyList
                .size()
                + "");
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // 初始化歷史清單
        activity.loadingDialog.dismissDialog();
        // The database is closed on the UI thread only after the background load has finished with
        // it.
        activity.historyDb.close();
        if (HistoryMainActivity.historyList != null
                && HistoryMainActivity.historyList.size() != 0) {
            // 同步歷史紀錄重新分類
            activity.categorizeRunnable.run();
            activity.onHistoryLoaded();
            activity.adapter = new HistoryListAdapter(activity,
                    HistoryMainActivity.historyList);
            activity.historyListView.setAdapter(activity.adapter);
            // Rows become clickable only when there is data to open.
            activity.historyListView.setClickable(true);
        }
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the loading dialog is up while the load
        // runs.
        super.onPreExecute();
        // 顯示loading
        activity.loadingDialog.showDialog(activity, activity.getResources().getString(R.string.loading), false, null);
    }
}
