/*
 * Shows one stored record as a chart or a list. onCreate wires the buttons and the value popup,
 * initialises the database manager and starts LoadDataTask; loadDetails reads the record and its
 * samples, and prepareChart must put the empty chart in place before drawChart adds series from
 * values, pointCount and functionStarts. Export and share both start ExportCsvTask, with
 * shareAfterExport telling which was pressed. exportCsv and getChartImagePath write a CSV and a
 * PNG of the chart into IMM on external storage, named after the record.
 */
package com.Jalrofen.DMM.activities.history;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.HistoryDao;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.util.ProgressHelper;
import com.Jalrofen.DMM.utilities.CsvWriter;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One record (intent extra "historyRecordID"): its samples as a chart with zoom, reset, points and
 * a value popup on tap, or as a list; export to CSV and share of the chart and the file.
 */
public class HistoryDetailActivity extends BaseActivity {
	int historyRecordID;
	History record;
	List<HistoryDetail> details;
	/**
	 * Read by drawChart at indexes 0..pointCount-1; entries of exactly ±10000 are drawn but left
	 * out of the y range.
	 */
	List<Float> values = new ArrayList<Float>();
	List<String[]> rows;
	/** detail indexes where the measuring function changes, for mixed records ("X") */
	List<Integer> functionStarts = new ArrayList<Integer>();
	int functionCount;
	boolean mixedFunctions, hasOverload, hasNegativeOverload;
	int overloadCount, negativeOverloadCount;
	int pointCount;
	float minValue, maxValue, valueMargin;
	/**
	 * The chart's side margins, passed to setMargins between the fixed top and bottom values.
	 */
	int leftMargin = 60, rightMargin = 20;
	int touchedIndex, visibleMinX, visibleMaxX;
	float downX, downY;
	boolean overviewMode = true, fullRangeShown = true, listShown, pointsShown = true;
	LineChart chart;
	GraphicalView chartView;
	ViewGroup chartLayout;
	View emptyView, chartControls, toggleButton, pointsButton;
	ListView detailList;
	View popupView;
	PopupWindow popupWindow;
	TextView popupValueText, popupNameText, popupFunText, popupTimeText, popupTitleText;
	DelayedRedrawTask delayedRedrawTask;
	String recordTitle;
	/**
	 * At most four decimals and no trailing zeros: 1.23456 becomes "1.2346", 3.0 becomes "3".
	 */
	DecimalFormat valueFormat = new DecimalFormat("0.####");
	ProgressHelper loadingDialog = new ProgressHelper();
	ProgressHelper exportDialog = new ProgressHelper();
	String loadingMessage;
	/** how long the reset keeps its loading dialog up, in ms */
	long loadingDelay = 500;
	ExportCsvTask exportTask;
	String exportName;
	boolean shareAfterExport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.history_detail);
		setLeftButton(R.drawable.back_btn, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 0 when the extra is missing.
		historyRecordID = getIntent().getIntExtra("historyRecordID", 0);
		loadingMessage = getString(R.string.loading);
		chartLayout = (ViewGroup) findViewById(R.id.detail_chart);
		emptyView = findViewById(R.id.detail_empty);
		chartControls = findViewById(R.id.detail_chart_controls);
		toggleButton = findViewById(R.id.detail_toggle);
		pointsButton = findViewById(R.id.detail_points);
		detailList = (ListView) findViewById(R.id.detail_list);
		findViewById(R.id.detail_zoom_in).setOnClickListener(new ZoomInClickListener(this));
		findViewById(R.id.detail_zoom_out).setOnClickListener(new ZoomOutClickListener(this));
		findViewById(R.id.detail_reset).setOnClickListener(new ResetViewClickListener(this));
		pointsButton.setOnClickListener(new TogglePointsClickListener(this));
		View.OnClickListener export = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both buttons; the pressed view's id sets shareAfterExport
				// before the task starts.
				shareAfterExport = v.getId() == R.id.detail_share;
				exportTask = new ExportCsvTask(HistoryDetailActivity.this);
				exportTask.execute();
			}
		};
		findViewById(R.id.detail_export).setOnClickListener(export);
		findViewById(R.id.detail_share).setOnClickListener(export);
		findViewById(R.id.detail_weibo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.weibo.net.Weibo.getInstance().authorize(HistoryDetailActivity.this, new WeiboAuthListener(HistoryDetailActivity.this));
			}
		});
		// Inflated once with no parent; the popup's text views are reused for every tap.
		popupView = getLayoutInflater().inflate(R.layout.history_popup, null);
		popupTitleText = (TextView) popupView.findViewById(R.id.popup_title);
		popupNameText = (TextView) popupView.findViewById(R.id.popup_name);
		popupFunText = (TextView) popupView.findViewById(R.id.popup_fun);
		popupValueText = (TextView) popupView.findViewById(R.id.popup_value);
		popupTimeText = (TextView) popupView.findViewById(R.id.popup_time);
		// The manager is initialised before any open; loadDetails opens and closes it.
		DatabaseManager.getInstance().init(this);
		new LoadDataTask(this).execute();
	}

	/** Runs off the UI thread. */
	final void loadDetails() {
		DatabaseManager db = DatabaseManager.getInstance();
		db.open();
		// Both reads happen while the database is open.
		record = HistoryDao.getInstance().findById(historyRecordID);
		details = HistoryDatabase.getInstance().findByHistoryId(historyRecordID);
		db.close();
		// findById has to return a record here; its name becomes the title text and the default
		// export name.
		recordTitle = record.getRecordName();
		exportName = recordTitle;
	}

	/** Puts an empty chart in place; drawChart fills it. */
	final void prepareChart() {
		setTitleText(recordTitle);
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// Margins in the order top, left, bottom, right.
		renderer.setMargins(new int[] { 20, leftMargin, 30, rightMargin });
		chart = new LineChart(new XYMultipleSeriesDataset(), renderer);
		chartView = new GraphicalView(this, chart);
		// Zoom changes and touches on the chart go to their own listener classes, which hold this
		// activity.
		chartView.addZoomListener(new ZoomChangeListener(this));
		chartView.setOnTouchListener(new ChartTouchListener(this));
		chartLayout.addView(chartView);
	}

	/** One line of values at x 1..pointCount, or one per measuring function for mixed records. */
	final void drawChart() {
		// Any kept value replaces these seeds; if every value is an overload, min stays above max
		// and the check below sets both to 0.
		minValue = Float.MAX_VALUE;
		maxValue = -Float.MAX_VALUE;
		for (float v : values) {
			// overloads (±10000) stay off the scale
			if (Math.abs(v) != 10000.0f) {
				minValue = Math.min(minValue, v);
				maxValue = Math.max(maxValue, v);
			}
		}
		if (minValue > maxValue) {
			minValue = maxValue = 0;
		}
		// A tenth of the span pads both ends: values 0.5 to 2.5 give margin 0.2 and an axis from
		// 0.3 to 2.7; a flat line gets margin 1.
		valueMargin = maxValue > minValue ? (maxValue - minValue) / 10 : 1;
		// For a mixed record each entry of functionStarts opens a segment; otherwise one segment
		// starts at 0.
		List<Integer> starts = mixedFunctions ? functionStarts : java.util.Collections.singletonList(0);
		for (int s = 0; s < starts.size(); s++) {
			// A segment ends where the next begins, the last at pointCount: starts 0, 5, 9 with
			// pointCount 12 give 0..4, 5..8 and 9..11.
			int end = s + 1 < starts.size() ? starts.get(s + 1) : pointCount;
			// Each series is named after the function of its first sample.
			XYSeries series = new XYSeries(details.get(starts.get(s)).getFun());
			for (int i = starts.get(s); i < end; i++) {
				// x is the index in the whole record plus one, so the segments continue along one
				// axis.
				series.add(i + 1, values.get(i));
			}
			XYSeriesRenderer r = new XYSeriesRenderer();
			// 1 + s % 8 cycles through COLORS 1..8 and never reaches the null entry 0; a ninth
			// segment reuses colour 1.
			r.setColor(Color.parseColor(ColorBtn.COLORS[1 + s % 8]));
			r.showPoints(pointsShown);
			chart.dataset.addSeries(series);
			chart.renderer.addSeriesRenderer(r);
		}
		if (hasOverload || hasNegativeOverload) {
			// The title carries both overload counts whenever either kind occurred.
			chart.renderer.setChartTitle("OL: " + overloadCount + "   -OL: " + negativeOverloadCount);
		}
		chart.renderer.setXAxisMin(0);
		// Spare units at x 0 and pointCount + 1 keep the end points off the edges.
		chart.renderer.setXAxisMax(pointCount + 1);
		chart.renderer.setYAxisMin(minValue - valueMargin);
		chart.renderer.setYAxisMax(maxValue + valueMargin);
		chartView.repaint();
	}

	final void showList(boolean show) {
		// The popup belongs to the chart, so it is closed before either view takes the screen.
		dismissPopup();
		detailList.setVisibility(show ? View.VISIBLE : View.GONE);
		chartLayout.setVisibility(show ? View.GONE : View.VISIBLE);
		chartControls.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	final void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/** "HH:mm:ss" as "hh:mm:ss AM/PM"; other text is returned as it is. */
	final String changeTimeFormat(String time) {
		try {
			// "14:05:09" becomes "02:05:09 PM"; Locale.ENGLISH keeps AM/PM in English on any
			// device, and text after a valid leading time is dropped, not rejected.
			return new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time));
		} catch (ParseException e) {
			return time;
		}
	}

	/** Writes the samples to IMM/exportName.csv on external storage; runs off the UI thread. */
	final void exportCsv() {
		// LinkedHashMap keeps these six key and header pairs in insertion order.
		LinkedHashMap<String, String> columns = new LinkedHashMap<String, String>();
		columns.put("recordNumber", "No.");
		columns.put("valueName", "Name");
		columns.put("fun", "Function");
		columns.put("value", "Value");
		columns.put("recordUnit", "Unit");
		columns.put("recordTime", "Time");
		// The directory string ends in a slash; exportName is the file's base name.
		new CsvWriter(this).writeCsv(details, columns, Environment.getExternalStorageDirectory() + "/IMM/", exportName);
	}

	/** Saves the chart as IMM/exportName.png on external storage; "" if that fails. */
	final String getChartImagePath() {
		File file = new File(Environment.getExternalStorageDirectory() + "/IMM/" + exportName + ".png");
		// Creates IMM if it is missing; the result is not checked, so a failure surfaces as an
		// IOException when the stream opens.
		file.getParentFile().mkdirs();
		// try-with-resources closes the stream on both paths; PNG is lossless, so the quality
		// value does not change the output.
		try (FileOutputStream out = new FileOutputStream(file)) {
			chartView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException | IllegalArgumentException e) {
			// IllegalArgumentException: a record without samples has no chart to draw.
			return "";
		}
		return file.getPath();
	}
}
