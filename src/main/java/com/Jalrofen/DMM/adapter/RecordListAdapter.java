/*
 * Shows each alarm of the given list as one tappable text row and passes taps to the
 * AlarmListener.
 */
package com.Jalrofen.DMM.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Jalrofen.DMM.util.AlarmListener;
import com.Jalrofen.DMM.vo.AlarmRecord;

import java.util.List;

/**
 * List of the selected alarms under the Tools grid; a tap on a row reports its alarm and position.
 */
public class RecordListAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final List<AlarmRecord> alarms;
	private AlarmListener alarmListener;

	public RecordListAdapter(Context context, List<AlarmRecord> alarms) {
		this.context = context;
		this.alarms = alarms;
	}

	public void setAlarmListener(AlarmListener alarmListener) {
		this.alarmListener = alarmListener;
	}

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return alarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new TextView on every call and ignores convertView, so each row gets its own fresh
	 * tag and listener. For example, name "A", AC/DC "DC", min 1, max 5 and type "V" read "A  DC 1
	 * ~ 5 V".
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlarmRecord a = alarms.get(position);
		TextView row = new TextView(context);
		row.setPadding(16, 16, 16, 16);
		row.setTextColor(Color.BLACK);
		row.setText(a.getAlarmName() + "  " + a.getAlarmAcdc() + " " + a.getAlarmMin() + " ~ " + a.getAlarmMax() + " "
				+ a.getAlarmType());
		// The position is stored in the tag so the single shared onClick can find the row's alarm.
		row.setTag(position);
		row.setOnClickListener(this);
		return row;
	}

	/**
	 * setAlarmListener must be called before any row is tapped, because the listener is used
	 * without a null check.
	 */
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		alarmListener.onAlarm(alarms.get(position), position);
	}
}
