/*
 * Tests the history screens against four stored records. Before each test, store() sends AsyncTask
 * work to a paused executor and records volts, volts2, amps and ohms through RecordManager, which
 * gives them ids 1 to 4 in that order. Background loads run only when flush() is called, which
 * alternates the executor and the main looper until neither has work. The tests cover the list's
 * tabs, compare mode and opening a record; the detail chart, list, zoom, export and share;
 * exporting a sample taken before any reading; and tapping a chart point.
 */
package com.Jalrofen.DMM.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.history.HistoryCompareActivity;
import com.Jalrofen.DMM.activities.history.HistoryDetailActivity;
import com.Jalrofen.DMM.activities.history.HistoryMainActivity;
import com.Jalrofen.DMM.activities.meter.WeiboActivity;
import com.Jalrofen.DMM.manager.RecordManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void store() {
        // AsyncTasks started by the activities queue on background instead of running, so flush()
        // decides when their results arrive.
        ShadowPausedAsyncTask.overrideExecutor(background);
        record("volts", "VDC", "DCV", "1.25", "OL", "3.5", "2", "1");
        record("volts2", "VDC", "DCV", "2", "4");
        record("amps", "mADC", "DCmA", "0.5", "0.7");
        record("ohms", "\u2126", "OHM", "10");
    }

    /**
     * The first onReading before saveHistory gives the history its type and function. Each reading
     * is then fed and stored as one sample by nextRecord, and saveRecord closes the history; volts
     * therefore holds five samples, one of them OL.
     */
    private static void record(String name, String type, String fun, String... readings) {
        RecordManager rm = new RecordManager(RuntimeEnvironment.getApplication(), 0);
        rm.onReading(readings[0], type, "", "", "", fun, true, false, "", "");
        rm.saveHistory(name);
        for (String r : readings) {
            rm.onReading(r, type, "", "", "", fun, true, false, "", "");
            rm.nextRecord();
        }
        rm.saveRecord();
    }

    /** Runs the queued background work and what it posts to the UI thread. */
    private void flush() {
        // The non-short-circuit | runs runAll on every pass even while the looper is busy. The
        // loop ends only when no task ran and the looper is idle, since either side may queue more
        // work for the other.
        while (background.runAll() > 0 | !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowName(ListView list, int i) {
        // Reads the name from the list's child views, so the list must already be laid out.
        return ((TextView) list.getChildAt(i).findViewById(R.id.history_item_name)).getText().toString();
    }

    private HistoryMainActivity list() {
        HistoryMainActivity a = Robolectric.buildActivity(HistoryMainActivity.class).setup().get();
        flush();
        return a;
    }

    @Test
    public void listFiltersCompareAndOpen() throws Exception {
        HistoryMainActivity a = list();
        ListView list = a.findViewById(R.id.history_list);
        assertEquals(4, list.getAdapter().getCount());
        int[] tabs = {R.id.history_tab_v, R.id.history_tab_a, R.id.history_tab_ohm, R.id.history_tab_all};
        // The voltage tab holds volts and volts2, the amp and ohm tabs one record each, and the
        // all tab four.
        int[] counts = {2, 1, 1, 4};
        for (int i = 0; i < tabs.length; i++) {
            click(a, tabs[i]);
            assertEquals(counts[i], list.getAdapter().getCount());
        }
        click(a, R.id.history_tab_a);
        assertEquals("amps", rowName(list, 0));

        // compare mode: nothing checked toasts, two voltage records open one chart with two lines
        click(a, R.id.history_tab_v);
        // The first frame_right click enters compare mode. The second, with nothing checked, shows
        // a toast and starts nothing.
        click(a, R.id.frame_right);
        click(a, R.id.frame_right);
        assertEquals(a.getString(R.string.history_nothing_selected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        for (int i = 0; i < 2; i++) {
            // Checks both voltage rows.
            list.getChildAt(i).findViewById(R.id.history_item_check).performClick();
        }
        click(a, R.id.frame_right);
        Intent compare = shadowOf(a).getNextStartedActivity();
        assertEquals(HistoryCompareActivity.class.getName(), compare.getComponent().getClassName());
        HistoryCompareActivity c = Robolectric.buildActivity(HistoryCompareActivity.class, compare).setup().get();
        LineChart chart = field(c, "chart");
        // The chart has one series per checked record.
        assertEquals(2, chart.dataset.getSeriesCount());
        assertEquals("volts", ((TextView) ((ViewGroup) c.findViewById(R.id.compare_colors)).getChildAt(0)).getText().toString());
        // Saves the second line's color to show that recoloring the first line leaves it
        // unchanged.
        int second = chart.renderer.getSeriesRendererAt(1).getColor();
        ((ViewGroup) c.findViewById(R.id.compare_colors)).getChildAt(0).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.iv_c8).performClick();
        assertEquals(0xff0000c6, chart.renderer.getSeriesRendererAt(0).getColor());
        assertEquals(second, chart.renderer.getSeriesRendererAt(1).getColor());
        assertFalse(chooser.isShowing());

        // clearing leaves compare mode; a tap in a filtered list opens the record tapped
        click(a, R.id.frame_left);
        // Compare mode is a static flag on HistoryMainActivity, and frame_left clears it.
        assertFalse(HistoryMainActivity.compareMode);
        click(a, R.id.history_tab_a);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // amps is the third record stored, so its id is 3.
        assertEquals(3, detail.getIntExtra("historyRecordID", 0));
    }

    private HistoryDetailActivity detail() {
        HistoryMainActivity a = list();
        ListView list = a.findViewById(R.id.history_list);
        // With the all tab showing, row 0 is volts, the record with five samples and one OL.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        HistoryDetailActivity d = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        flush();
        return d;
    }

    @Test
    public void detailChartListZoomAndExport() throws Exception {
        HistoryDetailActivity d = detail();
        LineChart chart = field(d, "chart");
        assertEquals(1, chart.dataset.getSeriesCount());
        assertEquals(5, chart.dataset.getSeriesAt(0).getItemCount());
        // The title counts overload samples: one OL and no -OL.
        assertEquals("OL: 1   -OL: 0", chart.renderer.getChartTitle());
        ListView rows = d.findViewById(R.id.detail_list);
        assertEquals(5, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        // The OL sample shows as plain text, while row 0 shows the number followed by V, the unit
        // for VDC.
        assertEquals("OL", ((TextView) row.findViewById(R.id.detail_value)).getText().toString());
        assertEquals("1.25V", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.detail_value)).getText().toString());

        // The toggle swaps the list and the chart; a second press brings the chart back.
        click(d, R.id.detail_toggle);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.detail_chart).getVisibility());
        click(d, R.id.detail_toggle);
        assertEquals(View.VISIBLE, d.findViewById(R.id.detail_chart).getVisibility());

        double span = chart.renderer.getXAxisMax() - chart.renderer.getXAxisMin();
        click(d, R.id.detail_zoom_in);
        assertTrue(chart.renderer.getXAxisMax() - chart.renderer.getXAxisMin() < span);
        // The reset is followed by flush() before the span is compared with the span from before
        // the zoom.
        click(d, R.id.detail_reset);
        flush();
        assertEquals(span, chart.renderer.getXAxisMax() - chart.renderer.getXAxisMin(), 0);
        click(d, R.id.detail_points);
        assertFalse(chart.renderer.getSeriesRendererAt(0).isShowPoints());
        click(d, R.id.detail_points);
        assertTrue(chart.renderer.getSeriesRendererAt(0).isShowPoints());

        // export writes a header and one row per sample; share sends the chart and the file
        click(d, R.id.detail_export);
        flush();
        List<String> csv = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "IMM/volts.csv").toPath());
        // One header line plus one line for each of the five samples.
        assertEquals(6, csv.size());
        assertTrue(csv.get(0).startsWith("\"No.\""));
        assertTrue(csv.get(2).contains("\"10000.0\""));
        assertEquals(d.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        click(d, R.id.detail_share);
        flush();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The share step writes the chart PNG under IMM; the next button passes that path as
        // pic_uri.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "IMM/volts.png").length() > 0);
        click(d, R.id.detail_weibo);
        Intent weibo = shadowOf(d).getNextStartedActivity();
        assertEquals(WeiboActivity.class.getName(), weibo.getComponent().getClassName());
        assertTrue(weibo.getStringExtra("pic_uri").endsWith("IMM/volts.png"));
    }

    @Test
    public void exportKeepsEveryCellOfASampleTakenBeforeAnyReading() throws Exception {
        // Record pressed before the meter sent a reading: the sample has no function.
        RecordManager rm = new RecordManager(RuntimeEnvironment.getApplication(), 0);
        rm.saveHistory("early");
        // nextRecord with no reading fed before it stores a sample with no value and no function.
        rm.nextRecord();
        rm.saveRecord();
        HistoryDetailActivity d = Robolectric.buildActivity(HistoryDetailActivity.class,
                new Intent().putExtra("historyRecordID", 5)).setup().get();
        flush();
        click(d, R.id.detail_export);
        flush();
        List<String> csv = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "IMM/early.csv").toPath());
        assertEquals(2, csv.size());
        // The data row still splits into six comma-separated cells even though the sample has no
        // function.
        assertEquals(6, csv.get(1).split(",").length);
    }

    @Test
    public void tapOnAPointShowsItsValue() throws Exception {
        HistoryDetailActivity d = detail();
        LineChart chart = field(d, "chart");
        GraphicalView view = field(d, "chartView");
        // x 3 is the third sample, 3.5, so the chart's x values count from 1.
        float x = chart.toScreenX(3, view.getWidth()), y = chart.toScreenY(3.5, view.getHeight());
        // the first touch only leaves overview mode; the second, a tap, shows the popup
        for (int i = 0; i < 2; i++) {
            // A down and an up at the same time and place form a tap.
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        PopupWindow popup = field(d, "popupWindow");
        assertTrue(popup.isShowing());
        // The popup shows the point's value followed by the record's unit.
        assertEquals("3.5V", ((TextView) popup.getContentView().findViewById(R.id.popup_value)).getText().toString());
    }
}
