/*
 * Caches the five text views of one history detail row, looked up once from the inflated layout.
 * DetailAdapter can then refill a recycled row without searching its view tree again.
 */
package com.Jalrofen.DMM.activities.history;

import android.view.View;
import android.widget.TextView;

import com.Jalrofen.DMM.R;

public final class DetailViewHolder {
	public TextView nameView;
	public TextView numberView;
	public TextView funView;
	public TextView valueView;
	public TextView timeView;

	final DetailAdapter owner;

	public DetailViewHolder(final DetailAdapter detailAdapter, final View view) {
		this.owner = detailAdapter;
		this.numberView = (TextView) view.findViewById(R.id.detail_number);
		this.nameView = (TextView) view.findViewById(R.id.detail_name);
		this.funView = (TextView) view.findViewById(R.id.detail_fun);
		this.valueView = (TextView) view.findViewById(R.id.detail_value);
		this.timeView = (TextView) view.findViewById(R.id.detail_time);
	}
}
