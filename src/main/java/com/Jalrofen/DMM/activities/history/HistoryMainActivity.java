package com.Jalrofen.DMM.activities.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.adapter.HistoryListAdapter;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.util.ProgressHelper;
import com.Jalrofen.DMM.vo.History;

import java.util.ArrayList;
import java.util.List;

/**
 * History tab: the stored records, filter tabs by kind (All, A, Ω, C, V, T, Hz) and compare mode,
 * in which checked records of one kind open together on the compare screen.
 */
public class HistoryMainActivity extends BaseActivity {
	/**
	 * Shared and static. Each load replaces it, and compare mode sizes its checks from it.
	 */
	public static List<History> historyList = new ArrayList<History>();
	static List<History> currentList, resistanceList, capacitanceList, voltageList, temperatureList, frequencyList;
	/** the records the compare screen shows */
	static List<History> compareList = new ArrayList<History>();
	public static boolean compareMode;
	static boolean resetChecks;

	HistoryListAdapter adapter;
	ListView historyListView;
	TextView allTab, currentTab, ohmTab, capacitanceTab, voltageTab, temperatureTab, frequencyTab;
	TextView emptyView;
	View.OnClickListener meterListener, compareListener, cancelListener;
	HistoryCategorizeRunnable categorizeRunnable;
	boolean categorized;
	/** the chosen tab: "" all, "A", "O", "C", "V", "T", "H" */
	String filterType = "";
	DatabaseManager historyDb;
	ProgressHelper loadingDialog = new ProgressHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.history_main);
		setTitleText(R.string.frame_tab_history);
		allTab = (TextView) findViewById(R.id.history_tab_all);
		currentTab = (TextView) findViewById(R.id.history_tab_a);
		ohmTab = (TextView) findViewById(R.id.history_tab_ohm);
		capacitanceTab = (TextView) findViewById(R.id.history_tab_c);
		voltageTab = (TextView) findViewById(R.id.history_tab_v);
		temperatureTab = (TextView) findViewById(R.id.history_tab_t);
		frequencyTab = (TextView) findViewById(R.id.history_tab_hz);
		emptyView = (TextView) findViewById(R.id.history_empty);
		historyListView = (ListView) findViewById(R.id.history_list);
		allTab.setOnClickListener(new AllFilterClickListener(this));
		currentTab.setOnClickListener(new CurrentFilterClickListener(this));
		ohmTab.setOnClickListener(new OhmFilterClickListener(this));
		capacitanceTab.setOnClickListener(new CapacitanceFilterClickListener(this));
		voltageTab.setOnClickListener(new VoltageFilterClickListener(this));
		temperatureTab.setOnClickListener(new TemperatureFilterClickListener(this));
		frequencyTab.setOnClickListener(new FrequencyFilterClickListener(this));
		historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		meterListener = new GoToMeterClickListener(this);
		compareListener = new CompareModeClickListener(this);
		cancelListener = new ClearSelectionClickListener(this);
		categorizeRunnable = new HistoryCategorizeRunnable(this);
		historyDb = DatabaseManager.getInstance();
		// init runs once here. Each load opens and closes the database on its own.
		historyDb.init(this);
	}

	/** Loads on every return to the tab, so records stored meanwhile show, under All. */
	@Override
	protected void onResume() {
		super.onResume();
		// The click runs the All tab's listener, so the filter is reset before the load task
		// starts.
		allTab.performClick();
		new LoadHistoryTask(this).execute();
	}

	/** Runs off the UI thread; LoadHistoryTask closes the database afterwards. */
	final void loadHistory() {
		historyDb.open();
		// The list is replaced, not refilled, so any holder of the old reference keeps the old
		// records.
		historyList = HistoryDao.getInstance().findAll();
	}

	final void onHistoryLoaded() {
		// Only the empty text is hidden here.
		emptyView.setVisibility(View.GONE);
	}
}
