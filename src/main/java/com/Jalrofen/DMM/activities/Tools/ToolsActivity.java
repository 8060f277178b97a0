/*
 * Shows alarm records as paged grids of eight with a dot indicator, plus a list of the selected
 * alarms, and supports a view mode and an edit mode. buildLayout rebuilds every view from the
 * database each time it runs. onResume calls it in view mode after restoring the selection from
 * preferences, and the edit and done listeners call it in mode 1 or 0. The grid and list adapters
 * share the selectedAlarms list and have this activity as their AlarmListener, and onAlarm updates
 * the selection. onPause and finish save the selected IDs as a space-separated string under
 * "AlarmID".
 */
package com.Jalrofen.DMM.activities.Tools;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.adapter.RecordGridAdapter;
import com.Jalrofen.DMM.adapter.RecordListAdapter;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.util.AlarmListener;
import com.Jalrofen.DMM.vo.AlarmRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tools screen: pages alarm records eight per grid page, keeps the chosen alarms in selectedAlarms
 * for the list view, and saves their IDs to preferences.
 */
public class ToolsActivity extends BaseActivity implements AlarmListener {
	ViewGroup mainView;// 工具页面的根视图
	ViewGroup pagesContainer;// 用于包含分页按钮的容器
	ViewPager pager;// 用于滚动的容器
	Button editBtn;// 编辑按钮
	Button meterBtn;// 返回到仪表
	Button selectSureBtn;
	TextView title;// 标题
	DatabaseManager dbManager;
	AlarmDao alarmDao;
	SharedPreferences.Editor prefsEditor;

	ArrayList<View> pageViews;
	View view;
	/**
	 * Grid page count from buildLayout; AddItemClickListener uses it to find the add cell.
	 */
	int totalPage;
	ListView viewList;// 工具页面的listview
	List<AlarmRecord> alarms;// 盛放提醒数据的列表
	/**
	 * After buildLayout this points at the last page's list.
	 */
	List<AlarmRecord> pageAlarms;// 当前页面上的alarm
	/**
	 * Set by DotPageChangeListener and kept across rebuilds, so the pager returns to the same
	 * page.
	 */
	int currentPage = 0;// 用于记录判断当前页面
	LayoutInflater mInflater;
	ImageView imageView;// 生成滚动指示的小圆点
	ImageView[] imageViews;// 保存小圆点的数组
	LinearLayout toolsLayout;
	LinearLayout layout;// 设置或编辑的背景图层
	RecordListAdapter lAdapter;// listview的adapter
	RecordGridAdapter[] gAdapters;// gridview的adapter
	GridView[] gridViews;// 网格视图
	/**
	 * Both listeners are built once in onCreate and reattached to editBtn after each rebuild.
	 */
	View.OnClickListener doneListener;
	View.OnClickListener editListener;

	// 记录网格视图中每一个页面上alarm的数据
	List<List<AlarmRecord>> alarmsList = new ArrayList<List<AlarmRecord>>();

	// 用于记录当前被选中是哪些alarm
	AlarmRecord matchedAlarm = new AlarmRecord();
	List<AlarmRecord> selectedAlarms = new ArrayList<AlarmRecord>();

	// 当点击一个格子的时候传递给adapter的方法,检查当前所点的alarm是否已经在显示的alarmlist里面
	private int selectionState(AlarmRecord alarm) {
		// Scans in list order and stops at the first hit. It returns 1 when an ID matches and
		// saves that record in matchedAlarm, 2 when a selected alarm of the same type comes first,
		// and 0 when neither occurs, including for an empty selection.
		for (AlarmRecord selected : selectedAlarms) {
			if (selected.getAlarmID() == alarm.getAlarmID()) {
				matchedAlarm = selected;
				return 1;
			}
			if (selected.getAlarmType().equals(alarm.getAlarmType())) {
				return 2;
			}
		}
		return 0;
	}

	// 工具页面数据的接口方法
	@Override
	public final void onAlarm(AlarmRecord alarm, int alarmPos) {
		// alarmPos -2 rebuilds in edit mode and swaps to the done button; the button changes come
		// after buildLayout so they land on the new buttons.
		if (alarmPos == -2) {
			buildLayout(1);
			editBtn.setText(R.string.tools_done);
			editBtn.setBackgroundResource(R.drawable.done_btn);
			meterBtn.setVisibility(LinearLayout.INVISIBLE);
			editBtn.setOnClickListener(doneListener);
		}
		// selectionState(alarm) runs again for each branch; selectedAlarms is unchanged until the
		// remove or add, so the result stays the same.
		gAdapters[currentPage].updateSelection(selectionState(alarm), alarmPos);
		// Outcome 1 removes the matched alarm, 2 leaves the selection unchanged, and 0 adds the
		// alarm.
		if (selectionState(alarm) == 1) {
			// matchedAlarm was set by the selectionState(alarm) call that returned 1.
			selectedAlarms.remove(matchedAlarm);
			Log.e("reomve", selectedAlarms.size() + "");
		} else if (selectionState(alarm) == 2) {
		} else {
			// In edit mode (alarmPos == -2) an unselected alarm is never added.
			if (alarmPos != -2)
				selectedAlarms.add(alarm);
		}
		// The list adapter holds selectedAlarms itself, so notifying it is enough to show the
		// change.
		lAdapter.notifyDataSetChanged();
	}

	// 用以获取每一页所需的记录
	public final void buildLayout(int mode) {
		// Inflates a fresh layout on every call, so all view fields are replaced and listeners set
		// on the old views no longer apply.
		mainView = (ViewGroup) mInflater.inflate(R.layout.tools, null);
		pagesContainer = (ViewGroup) mainView.findViewById(R.id.toolsviewGroup);
		pager = (ViewPager) mainView.findViewById(R.id.viewPager);
		editBtn = (Button) mainView.findViewById(R.id.toolsright);
		meterBtn = (Button) mainView.findViewById(R.id.toolsleft);
		title = (TextView) mainView.findViewById(R.id.tools_title);
		editBtn.setBackgroundResource(R.drawable.edit_btn);
		meterBtn.setBackgroundResource(R.drawable.meter_btn);
		viewList = (ListView) mainView.findViewById(R.id.toolsListView);
		toolsLayout = (LinearLayout) mainView.findViewById(R.id.toolsLinearLayout);
		selectSureBtn = (Button) mainView.findViewById(R.id.toolsselectsure);
		layout = (LinearLayout) mainView.findViewById(R.id.toolsBackgroud);

		// The list adapter and the grid adapters share selectedAlarms, so the list shows the
		// current selection.
		lAdapter = new RecordListAdapter(this, selectedAlarms);
		viewList.setAdapter(lAdapter);
		lAdapter.setAlarmListener(this);

		// 标题
		title.setText(R.string.tool);

		// 编辑按钮，进入编辑模式
		editBtn.setOnClickListener(editListener);

		pageViews = new ArrayList<View>();

		// 获取数据库记录
		dbManager.open();
		// The database is held open only while the records are read.
		alarms = alarmDao.getAllAlarms();
		dbManager.close();

		// 计算共有多少页面显示网格
		totalPage = alarms.size() / 8 + 1;

		// 记录每个页面上的alarm
		gAdapters = new RecordGridAdapter[totalPage];
		// One slot per page; size / 8 + 1 always gives at least one page, and 16 alarms give 3
		// pages with an empty last page.
		gridViews = new GridView[totalPage];
		int end;
		// 网格视图，依照计算好的页数显示网格
		for (int j = 1; j <= totalPage; j++) {
			// Each page gets its own list, also appended to alarmsList, which grows by totalPage
			// entries per rebuild and is emptied in onPause.
			pageAlarms = new ArrayList<AlarmRecord>();
			alarmsList.add(pageAlarms);
			view = mInflater.inflate(R.layout.tool_gridview, null);
			gridViews[j - 1] = (GridView) view.findViewById(R.id.toolsgridView);
			// 最后一页与中间的页数不太一样
			if (j == totalPage) {
				// The last page takes the remainder: 10 alarms give it indexes 8 and 9.
				end = alarms.size();
			} else {
				end = j * 8;
			}
			for (int i = (j - 1) * 8; i < end; i++) {
				if (alarms.size() != 0) {
					pageAlarms.add(alarms.get(i));
				}
			}

			// 查看模式下在最后一页追加添加按钮
			if (j == totalPage) {
				// Only in view mode (mode 0) does the last page get a placeholder named "add"
				// after its real alarms; with 10 alarms it sits at position 2.
				if (pageAlarms.size() == alarms.size() - (totalPage - 1) * 8 && mode == 0) {
					AlarmRecord temp = new AlarmRecord();
					temp.setAlarmName("add");
					pageAlarms.add(pageAlarms.size(), temp);
				}
			}
			gAdapters[j - 1] = new RecordGridAdapter(this, pageAlarms, mode, selectedAlarms);
			gAdapters[j - 1].setAlarmListener(this);
			gridViews[j - 1].setAdapter(gAdapters[j - 1]);
			gridViews[j - 1].setOnItemClickListener(new NoOpItemClickListener(this));
			if (j == totalPage) {
				// Replaces the no-op listener so only the last page handles the add cell.
				gridViews[j - 1].setOnItemClickListener(new AddItemClickListener(this));
			}
			pageViews.add(view);
		}

		// 根据页数建立相应的小圆圈
		imageViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			imageView.setPadding(10, 0, 10, 0);
			imageViews[i] = imageView;

			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.guide_dot_white);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.guide_dot_black);
			}

			pagesContainer.addView(imageViews[i]);
		}

		// The pager gets a new adapter over the new pageViews once the content view is set.
		setContentView(mainView);

		pager.setAdapter(new ToolsPagerAdapter(this));
		pager.setOnPageChangeListener(new DotPageChangeListener(this));
		// Goes back to the page kept in currentPage, so a rebuild stays on the same page.
		pager.setCurrentItem(currentPage);

		meterBtn.setOnClickListener(new MeterTabClickListener(this));
	}

	// 在后退时，默认对现在的数据进行操作
	@Override
	public void finish() {
		// Saves the selection as IDs each followed by a space, e.g. "3 7 ", before finishing;
		// onResume reads it back.
		String ids = "";
		for (AlarmRecord record : selectedAlarms) {
			ids += record.getAlarmID() + " ";
		}
		// 利用preference来记录选择的alarm，无论是否是编辑，均在finish()中记录新数据
		prefsEditor = getSharedPreferences("AlarmID", MODE_PRIVATE).edit();
		prefsEditor.putString("alarm", ids);
		prefsEditor.commit();
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Created once here and reused by every buildLayout call.
		doneListener = new ViewModeClickListener(this);
		editListener = new EditClickListener(this);

		mInflater = getLayoutInflater();
		// Initialised once with this context; buildLayout and onResume open and close it around
		// each access.
		dbManager = DatabaseManager.getInstance();
		dbManager.init(this);
		alarmDao = AlarmDao.getInstance();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 把当前记录的alarms写入后台
		String ids = "";
		// Same save as in finish, because the activity can be paused without finishing.
		for (AlarmRecord record : selectedAlarms) {
			ids += record.getAlarmID() + " ";
		}
		prefsEditor = getSharedPreferences("AlarmID", MODE_PRIVATE).edit();
		prefsEditor.putString("alarm", ids);
		prefsEditor.commit();

		// 释放资源和数据
		if (gAdapters != null)
			gAdapters = null;
		// These are refilled by buildLayout, which onResume calls before they are used again.
		if (alarms != null)
			alarms.clear();
		if (pageAlarms != null)
			pageAlarms.clear();
		if (alarmsList != null)
			alarmsList.clear();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 页面恢复时，得到上次的数据
		String alarmID = getSharedPreferences("AlarmID", MODE_PRIVATE).getString("alarm", "");
		String[] ids = alarmID.split(" ");

		// 把所有需要显示的alarms加入glist
		dbManager.open();
		// The selection is restored before buildLayout so the new adapters receive it.
		selectedAlarms.clear();
		if (!alarmID.equals("")) {

			for (String s : ids) {
				selectedAlarms.add(alarmDao.findById(Integer.parseInt(s)));
			}
		}
		dbManager.close();

		Log.e("alarmID", alarmID);

		// 创建tools页面
		buildLayout(0);

		// Hides edit when there is nothing to edit; buildLayout must run first because it reloads
		// alarms and recreates editBtn.
		if (alarms.size() == 0) {
			editBtn.setVisibility(LinearLayout.INVISIBLE);
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
