package com.Jalrofen.DMM.activities.history;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Jalrofen.DMM.adapter.HistoryListAdapter;
import com.Jalrofen.DMM.vo.History;

/**
 * Opens the detail screen for the tapped record and closes this list screen.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryMainActivity activity;

    public HistoryItemClickListener(HistoryMainActivity p) {
        activity = p;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, final int position, long id) {
    	// The position indexes the list shown, which a filter tab may have narrowed.
    	final int historyRecordID = ((History) HistoryListAdapter.currentItems.get(position)).getHistoryRecordID();
    	
    	final Intent detailIntent = new Intent();
    	detailIntent.setClass(activity, HistoryDetailActivity.class);
        detailIntent.putExtra("historyRecordID", historyRecordID);
        activity.startActivity(detailIntent);
        // Inside the group the list stays in its tab (BaseActivityGroup.finishFromChild) and
        // reloads when the detail screen closes.
        activity.finish();
    }
}
