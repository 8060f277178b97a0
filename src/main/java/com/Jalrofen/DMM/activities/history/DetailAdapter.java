/*
 * Feeds the history detail list from rows of five strings: record number, value name, function,
 * formatted value and time. Each row view is inflated once and then reused through a
 * DetailViewHolder kept in its tag, so getView only refills the text.
 */
package com.Jalrofen.DMM.activities.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Jalrofen.DMM.R;

import java.util.List;
import java.util.Locale;

final class DetailAdapter extends BaseAdapter {

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		this.position = position;
		// A recycled view without a tag is treated like no view and is inflated fresh.
		if (convertView != null && convertView.getTag() != null) {
			this.holder = (DetailViewHolder) convertView.getTag();
		} else {
			convertView = this.inflater.inflate(R.layout.history_detail_items, null);
			this.holder = new DetailViewHolder(this, convertView);
			convertView.setTag(this.holder);
		}

		// Each element must be a String[] of at least five entries, as LoadDataTask builds them;
		// any other type fails this cast.
		this.currentRow = (String[]) this.items.get(position);

		this.holder.numberView.setText(this.currentRow[0]);
		this.holder.nameView.setText(this.currentRow[1]);
		this.holder.funView.setText(this.currentRow[2]);
		this.holder.valueView.setText(this.currentRow[3]);

		// Only English locales get the time reformatted by the activity.
		if (Locale.getDefault().getLanguage().equals("en")) {
			this.holder.timeView.setText(this.activity.changeTimeFormat(this.currentRow[4]));
		} else {
			this.holder.timeView.setText(this.currentRow[4]);
		}

		return convertView;
	}

	final HistoryDetailActivity activity;
	Context context;
	LayoutInflater inflater;
	List items;
	DetailViewHolder holder;
	String[] currentRow;
	int position;

	public DetailAdapter(final HistoryDetailActivity activity, final Context context, final List objects) {
		super();
		this.items = null;
		this.currentRow = null;
		this.activity = activity;
		this.context = context;
		this.items = objects;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
