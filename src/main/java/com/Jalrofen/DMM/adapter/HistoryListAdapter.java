package com.Jalrofen.DMM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.history.HistoryMainActivity;
import com.Jalrofen.DMM.vo.History;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the history list: name, date, type and size, with a check box shown in compare mode.
 */
public final class HistoryListAdapter extends BaseAdapter {
	/** At most this many records go on one compare chart. */
	public static final int MAX_CHECKED = 5;

	/** The list the newest adapter shows; checked positions index into it. */
	public static List currentItems = new ArrayList();

	/**
	 * Shared by all rows and reset to 0 by each new adapter; it caps checks at MAX_CHECKED.
	 */
	public static int checkedCount;

	/** Check state per row, sized to the full history so any row index fits. */
	public boolean[] checkedItems;

	private final LayoutInflater inflater;

	public HistoryListAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		currentItems = items;
		// Each new adapter starts with no rows checked.
		checkedItems = new boolean[HistoryMainActivity.historyList.size()];
		checkedCount = 0;
	}

	@Override
	public int getCount() {
		return currentItems.size();
	}

	@Override
	public Object getItem(int position) {
		return currentItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every field below is set again on each bind, including the check
		// state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.history_list_item, parent, false);
		}
		History history = (History) currentItems.get(position);
		((TextView) convertView.findViewById(R.id.history_item_name)).setText(history.getRecordName());
		((TextView) convertView.findViewById(R.id.history_item_date)).setText(history.getRecordDate());
		((TextView) convertView.findViewById(R.id.history_item_type)).setText(history.getRecordType() + "  " + history.getRealySize());
		final CheckBox check = (CheckBox) convertView.findViewById(R.id.history_item_check);
		check.setVisibility(HistoryMainActivity.compareMode ? View.VISIBLE : View.GONE);
		check.setChecked(checkedItems[position]);
		// A new listener per bind captures this position and replaces the one from the row's
		// previous position.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 5 already checked, ticking a sixth unticks it at once and the count stays
				// 5.
				if (check.isChecked() && checkedCount >= MAX_CHECKED) {
					check.setChecked(false);
					return;
				}
				checkedItems[position] = check.isChecked();
				// The count moves by one per click, in step with checkedItems.
				checkedCount += check.isChecked() ? 1 : -1;
			}
		});
		return convertView;
	}

	/** Positions of the checked rows in currentItems, in list order. */
	public int[] getCheckedPositions() {
		int n = 0;
		// Sized for the worst case, then trimmed: checks at 0 and 3 of 6 rows give {0, 3}.
		int[] positions = new int[getCount()];
		for (int i = 0; i < getCount(); i++) {
			if (checkedItems[i]) {
				positions[n++] = i;
			}
		}
		int[] result = new int[n];
		System.arraycopy(positions, 0, result, 0, n);
		return result;
	}
}
