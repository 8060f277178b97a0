package com.Jalrofen.DMM.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Jalrofen.DMM.util.AlarmListener;
import com.Jalrofen.DMM.vo.AlarmRecord;

import java.util.List;

/**
 * One grid page of the Tools screen. Alarms found in the shared selection list are highlighted.
 * In view mode (mode 0) a tap reports the cell's position and a long press reports -2; in edit
 * mode (mode 1) a tap reports -2. The "add" placeholder has no type and no listener of its own, so
 * its tap goes to the grid's item click.
 */
public class RecordGridAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
	private final Context context;
	private final List<AlarmRecord> alarms;
	private final int mode;
	private final List<AlarmRecord> selection;
	private AlarmListener alarmListener;

	public RecordGridAdapter(Context context, List<AlarmRecord> alarms, int mode, List<AlarmRecord> selection) {
		this.context = context;
		this.alarms = alarms;
		this.mode = mode;
		this.selection = selection;
	}

	public void setAlarmListener(AlarmListener alarmListener) {
		this.alarmListener = alarmListener;
	}

	/**
	 * state: 0 the alarm is being selected, 1 deselected, 2 another alarm of its type is selected
	 * (nothing changes). Cells read the selection list when they are drawn again.
	 */
	public void updateSelection(int state, int position) {
		// State 2 leaves every cell as drawn, so only states 0 and 1 redraw.
		if (state != 2) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Matches by alarm id, not by reference, so a record loaded again from the database still
	 * shows as selected.
	 */
	private boolean isSelected(AlarmRecord a) {
		for (AlarmRecord s : selection) {
			if (s.getAlarmID() == a.getAlarmID()) {
				return true;
			}
		}
		return false;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlarmRecord a = alarms.get(position);
		// Each call builds a fresh cell, so a tag or listener never carries over from another
		// position.
		TextView cell = new TextView(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(Color.BLACK);
		// Returns before setTag, so onClick never sees this cell; its Integer cast would fail on
		// the missing tag.
		if (a.getAlarmType() == null) {
			cell.setText("+ " + a.getAlarmName());
			cell.setBackgroundColor(Color.WHITE);
			return cell;
		}
		cell.setText(a.getAlarmName() + "\n" + a.getAlarmAcdc() + a.getAlarmType());
		// Orange when the alarm's id is in the selection, grey otherwise.
		cell.setBackgroundColor(isSelected(a) ? 0xFFFFB040 : 0xFFD0D0D0);
		cell.setTag(position);
		cell.setOnClickListener(this);
		if (mode == 0) {
			cell.setOnLongClickListener(this);
		}
		return cell;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		// alarmListener must be set before any cell is tapped.
		alarmListener.onAlarm(alarms.get(position), mode == 0 ? position : -2);
	}

	@Override
	public boolean onLongClick(View v) {
		alarmListener.onAlarm(alarms.get((Integer) v.getTag()), -2);
		// Returning true consumes the long press, so onClick does not also fire for the same
		// touch.
		return true;
	}
}
