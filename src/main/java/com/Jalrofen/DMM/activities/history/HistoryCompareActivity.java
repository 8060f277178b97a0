/*
 * Builds one compare chart from the static HistoryMainActivity.compareList. onCreate reads each
 * record's samples from the database and adds a series, a renderer and a ColorBtn swatch wired to
 * that line's slot listener. Axis ranges come from the longest record and from the smallest and
 * largest non-overload value over all records. bindColorChoices remembers the line being
 * recoloured and points the chooser's views at the colour listeners; refreshChart copies
 * lineColors into the renderers and repaints.
 */
package com.Jalrofen.DMM.activities.history;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.vo.History;
import com.Jalrofen.DMM.vo.HistoryDetail;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of HistoryMainActivity.compareList on one chart, one line each (up to five); a
 * line's swatch opens the colour chooser that recolours it.
 */
public class HistoryCompareActivity extends BaseActivity {
	/** ColorBtn colour indexes of the lines before any is chosen */
	static final int[] START_COLORS = { 1, 4, 3, 5, 2 };

	/**
	 * One colour string per line index, read by refreshChart; only the first compareList.size()
	 * entries, at most five, are filled.
	 */
	String[] lineColors = new String[START_COLORS.length];
	List colorBtns = new ArrayList();
	int selectedIndex;
	ColorBtn selectedColorBtn;
	ColorChooserDialog colorDialog;
	/**
	 * The chooser's colour views; they must be set before bindColorChoices runs, with at least
	 * eight entries matched by position to its eight listeners.
	 */
	List colorViews;
	LineChart chart;
	GraphicalView chartView;
	/** no extra touch handling: the chart view pans by itself */
	View.OnTouchListener chartTouchListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.history_compare);
		setTitleText(R.string.history_compare);
		setLeftButton(R.drawable.back_btn, new CloseClickListener(this));
		View.OnClickListener[] slots = { new CompareClickListener(this), new ColorSlot1ClickListener(this),
				new ColorSlot2ClickListener(this), new ColorSlot3ClickListener(this), new ColorSlot4ClickListener(this) };
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		// Any kept value replaces these seeds; if none is kept, min stays above max.
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		int longest = 0;
		LinearLayout swatches = (LinearLayout) findViewById(R.id.compare_colors);
		DatabaseManager db = DatabaseManager.getInstance();
		db.open();
		for (int i = 0; i < HistoryMainActivity.compareList.size() && i < slots.length; i++) {
			History history = HistoryMainActivity.compareList.get(i);
			XYSeries series = new XYSeries(history.getRecordName());
			List<HistoryDetail> details = HistoryDatabase.getInstance().findByHistoryId(history.getHistoryRecordID());
			for (int n = 0; n < details.size(); n++) {
				float value = details.get(n).getValue();
				// x runs 1..n within each record, so the records line up by sample number.
				series.add(n + 1, value);
				// overloads (±10000) stay off the scale
				if (Math.abs(value) != 10000.0f) {
					min = Math.min(min, value);
					max = Math.max(max, value);
				}
			}
			longest = Math.max(longest, details.size());
			dataset.addSeries(series);
			renderer.addSeriesRenderer(new XYSeriesRenderer());
			lineColors[i] = ColorBtn.COLORS[START_COLORS[i]];
			ColorBtn button = new ColorBtn(this);
			button.setText(history.getRecordName());
			button.setColorIndex(START_COLORS[i]);
			button.setOnClickListener(slots[i]);
			colorBtns.add(button);
			// Weight 1 with zero width gives every swatch an equal share of the row.
			swatches.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		db.close();
		// Every value was an overload, or there were none: the scale is centred on zero.
		if (min > max) {
			min = max = 0;
		}
		// A tenth of the span pads both ends, e.g. values 2 to 12 give margin 1 and an axis from 1
		// to 13; a flat line gets margin 1.
		float margin = max > min ? (max - min) / 10 : 1;
		renderer.setXAxisMin(0);
		// A spare unit on each side of x 1..longest keeps the first and last points off the edges.
		renderer.setXAxisMax(longest + 1);
		renderer.setYAxisMin(min - margin);
		renderer.setYAxisMax(max + margin);
		chart = new LineChart(dataset, renderer);
		chartView = new GraphicalView(this, chart);
		((ViewGroup) findViewById(R.id.compare_chart)).addView(chartView);
		refreshChart();
	}

	/** Lets the chooser's swatches recolour line index, whose swatch button is v. */
	final void bindColorChoices(int index, View v) {
		selectedIndex = index;
		selectedColorBtn = (ColorBtn) v;
		View.OnClickListener[] choices = { new DodgerBlueColorClickListener(this), new AquamarineColorClickListener(this),
				new YellowColorClickListener(this), new DarkOrangeColorClickListener(this), new OrangeRedColorClickListener(this),
				new CyanColorClickListener(this), new AzureColorClickListener(this), new BlueColorClickListener(this) };
		for (int i = 0; i < choices.length; i++) {
			((View) colorViews.get(i)).setOnClickListener(choices[i]);
		}
	}

	final void refreshChart() {
		// Renderer i belongs to line i, so lineColors[i] is filled for every renderer.
		for (int i = 0; i < chart.renderer.getSeriesRendererCount(); i++) {
			chart.renderer.getSeriesRendererAt(i).setColor(Color.parseColor(lineColors[i]));
		}
		chartView.repaint();
	}
}
