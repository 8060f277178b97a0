/*
 * Drives the history list's right button in two steps, keyed on the static
 * HistoryMainActivity.compareMode flag. The first press turns compare mode on, gives the adapter a
 * fresh checked array sized to historyList, swaps in the cancel and done buttons and zeroes the
 * check count. The next press copies the checked records into the static compareList and opens
 * HistoryCompareActivity, which reads that list.
 */
package com.Jalrofen.DMM.activities.history;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;
import com.Jalrofen.DMM.vo.History;

import java.util.ArrayList;

final class CompareModeClickListener implements View.OnClickListener {
    final HistoryMainActivity activity;

    CompareModeClickListener(HistoryMainActivity p) {
		activity = p;
	}

    @Override
    public final void onClick(View v) {
        if (!HistoryMainActivity.compareMode) {
            // The checks are reset on entering compare mode, not on the press that compares them.
            activity.adapter.checkedItems = new boolean[HistoryMainActivity.historyList.size()];
            // 未按下選擇比較按鈕
            HistoryMainActivity.compareMode = (!HistoryMainActivity.compareMode);
            activity.setLeftButton(R.drawable.cancle1_btn, activity.cancelListener);
            activity.adapter.notifyDataSetChanged();
            HistoryListAdapter.checkedCount = 0;
            HistoryMainActivity.resetChecks = false;
            // The done button is activity.compareListener, built from this class, so the next
            // press lands in the else branch below.
            activity.setRightButton(R.drawable.done_btn, activity.compareListener);
        } else {
            // 打勾模式
            int[] checkedPositions = activity.adapter.getCheckedPositions();
            // 沒有打勾項目
            if (checkedPositions.length==0) {
                Toast.makeText(activity,
                		R.string.history_nothing_selected,
                        Toast.LENGTH_SHORT).show();
                // Compare mode and the checks stay as they are, so the user can tick items and
                // press again.
                return;
            } else {
                // 選幾個勾選的UID跟VO
                HistoryMainActivity.compareList = new ArrayList<>();
                // Positions are looked up in HistoryListAdapter.currentItems, the adapter's static
                // item list, not in historyList.
                for (int position : checkedPositions) {
                    History historyVO = (History) HistoryListAdapter.currentItems.get(position);
                    // Checked records with no samples are skipped, so compareList can hold fewer
                    // records than were checked, or none at all.
                    if (historyVO.getRealySize() > 0) {
                        HistoryMainActivity.compareList.add(historyVO);
                    }
                }
                // 顯示收集起來的資料
            	Intent compareIntent = new Intent();
            	compareIntent.setClass(activity,
            			HistoryCompareActivity.class);
            	// compareMode stays on here, so on return from the compare screen the checks are
            	// still in place.
            	activity.startActivity(compareIntent);
            }
        }
    }
}
