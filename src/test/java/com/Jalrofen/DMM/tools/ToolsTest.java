/*
 * Drives the alarm tools screens under Robolectric against the app's database. Helpers write and
 * read AlarmRecord rows directly through DatabaseManager and AlarmDao, start the tools screen and
 * list its ViewPager's grid pages, fuller page first. They also tap grid cells and open the add
 * screen from the last cell of the last page. The tests check that a saved alarm keeps its type
 * and signed limits and that bad input only shows toasts. They also check that alarms spread over
 * pages with one dot each, that the selection holds one alarm per type and is saved by ID on
 * pause, and that edit mode drops the add cell and only deselects.
 */
package com.Jalrofen.DMM.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.Tools.ToolsActivity;
import com.Jalrofen.DMM.activities.Tools.ToolsAddActivity;
import com.Jalrofen.DMM.dao.AlarmDao;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.Jalrofen.DMM.vo.AlarmRecord;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * Controller of the tools screen started last. openAdd and the tests pause and resume it, as
	 * leaving and returning to the screen would.
	 */
	private ActivityController<ToolsActivity> tools;

	private ToolsActivity startTools() {
		tools = Robolectric.buildActivity(ToolsActivity.class).setup();
		// Idling runs the work the screen posted during setup, so the pager has its pages before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return tools.get();
	}

	/**
	 * Reads every stored alarm straight from the database. init ties the manager to the test
	 * application, and the database stays open only for this read.
	 */
	private static List<AlarmRecord> stored() {
		DatabaseManager db = DatabaseManager.getInstance();
		db.init(RuntimeEnvironment.getApplication());
		db.open();
		List<AlarmRecord> list = AlarmDao.getInstance().getAllAlarms();
		db.close();
		return list;
	}

	/**
	 * Stores an alarm directly, always as "DC" and with no limits set, so a test can start with
	 * alarms already present.
	 */
	private static void store(String name, String type) {
		AlarmRecord a = new AlarmRecord();
		a.setAlarmName(name);
		a.setAlarmType(type);
		a.setAlarmAcdc("DC");
		DatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.getInstance().open();
		AlarmDao.getInstance().addAlarm(a);
		DatabaseManager.getInstance().close();
	}

	/** The grid pages the pager shows, in page order (the first page is the fullest). */
	private static List<GridView> pages(Activity t) {
		// Idles first, so pages added by posted work are counted.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) t.findViewById(R.id.viewPager);
		List<GridView> list = new ArrayList<GridView>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			list.add((GridView) pager.getChildAt(i));
		}
		// Only the first two children are compared. With 9 alarms and the add cell, the pages hold
		// 8 and 2 cells, so children found in the order 2, 8 become 8, 2.
		if (list.size() > 1 && list.get(0).getCount() < list.get(1).getCount()) {
			list.add(list.remove(0));
		}
		return list;
	}

	private static void tap(GridView grid, int position, boolean longPress) {
		// getView with no convertView builds a fresh cell that is not in the grid. Clicking it
		// reaches only listeners the adapter set on the cell, not the grid's item click listener.
		View cell = grid.getAdapter().getView(position, null, grid);
		if (longPress) {
			cell.performLongClick();
		} else {
			cell.performClick();
		}
	}

	private static ListView list(Activity t) {
		return (ListView) t.findViewById(R.id.toolsListView);
	}

	private ToolsAddActivity openAdd(ToolsActivity t) {
		List<GridView> p = pages(t);
		GridView last = p.get(p.size() - 1);
		// The add cell is the last cell of the last page. performItemClick goes through the grid's
		// item click listener, which starts the add screen.
		last.performItemClick(null, last.getCount() - 1, 0);
		Intent intent = shadowOf(t).getNextStartedActivity();
		// Paused as leaving would pause it, so that a later resume, as in the first test, shows
		// the new alarm.
		tools.pause();
		// The add screen is built from the very intent the tools screen started, with whatever
		// extras it carries.
		return Robolectric.buildActivity(ToolsAddActivity.class, intent).setup().get();
	}

	private static void wheel(Activity a, int id, int index) {
		((WheelView) a.findViewById(id)).setCurrentItem(index);
	}

	private static String rightButtonText(Activity t) {
		return ((Button) t.findViewById(R.id.toolsright)).getText().toString();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	@Test
	public void addingAnAlarmStoresItsTypeAndSignedLimits() {
		ToolsActivity t = startTools();
		// Max +100, min -100: going back and forth sets the sign wheel again, min must stay negative.
		ToolsAddActivity add = openAdd(t);
		((EditText) add.findViewById(R.id.toolsName)).setText("Amp");
		click(add, R.id.toolsType);
		wheel(add, R.id.toolsWheel1, 3);
		click(add, R.id.toolsMAX);
		wheel(add, R.id.toolsWheel3, 1);
		click(add, R.id.toolsMIN);
		wheel(add, R.id.toolsWheel, 1);
		wheel(add, R.id.toolsWheel3, 1);
		click(add, R.id.toolsMAX);
		click(add, R.id.toolsMIN);
		click(add, R.id.frame_right);
		assertTrue(add.isFinishing());

		List<AlarmRecord> all = stored();
		assertEquals(1, all.size());
		AlarmRecord a = all.get(0);
		// The expected text joins the name, then the AC/DC value and the type with no space
		// between them, then max and min: "Amp", "AC" + "uA", 100, -100.
		assertEquals("Amp ACuA 100 -100", a.getAlarmName() + " " + a.getAlarmAcdc() + a.getAlarmType() + " "
				+ a.getAlarmMax() + " " + a.getAlarmMin());
		// Saving also turns on the "alarm" flag in the "Setting" preferences.
		assertTrue(t.getSharedPreferences("Setting", Context.MODE_PRIVATE).getBoolean("alarm", false));

		tools.resume();
		shadowOf(Looper.getMainLooper()).idle();
		// After the resume, the first page holds the new alarm plus the add cell, so 2 cells.
		assertEquals(2, pages(t).get(0).getCount());
	}

	@Test
	public void invalidSaveShowsToastsAndStoresNothing() {
		ToolsAddActivity add = openAdd(startTools());
		// With nothing filled in, one save shows both the name toast and the limits toast.
		click(add, R.id.frame_right);
		assertTrue(ShadowToast.showedToast(add.getString(R.string.tools_name)));
		assertTrue(ShadowToast.showedToast(add.getString(R.string.tools_maxmin)));

		ShadowToast.reset();
		((EditText) add.findViewById(R.id.toolsName)).setText("Volt");
		// Max and min are set the same way, from toolsWheel5 at index 3. With the name now filled,
		// only the limits toast remains, and the screen stays open with nothing stored.
		click(add, R.id.toolsMAX);
		wheel(add, R.id.toolsWheel5, 3);
		click(add, R.id.toolsMIN);
		wheel(add, R.id.toolsWheel5, 3);
		click(add, R.id.frame_right);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(add.getString(R.string.tools_maxmin), ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(0, stored().size());
	}

	@Test
	public void nineAlarmsMakeTwoPagesWithTwoDots() {
		for (int i = 0; i < 9; i++) {
			store("a" + i, "mV");
		}
		ToolsActivity t = startTools();
		ViewGroup dots = (ViewGroup) t.findViewById(R.id.toolsviewGroup);
		// Nine alarms plus the add cell make 10 cells. At 8 per page that gives pages of 8 and 2,
		// and one dot per page.
		assertEquals(2, dots.getChildCount());
		List<GridView> p = pages(t);
		assertEquals(8, p.get(0).getCount());
		assertEquals(2, p.get(1).getCount());

		((ViewPager) t.findViewById(R.id.viewPager)).setCurrentItem(1);
		assertEquals(R.drawable.guide_dot_white, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.guide_dot_black, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
	}

	@Test
	public void selectionOnePerTypeIsSaved() {
		store("v1", "mV");
		store("v2", "mV");
		store("a1", "uA");
		// Read before the screen starts, to learn the IDs. The test takes index 1 as v2 and index
		// 2 as a1, the order they were stored in.
		List<AlarmRecord> all = stored();
		ToolsActivity t = startTools();
		GridView g = pages(t).get(0);
		tap(g, 0, false);
		tap(g, 1, false); // same type as v1: ignored
		tap(g, 2, false);
		// v1 and a1 are selected and v2 is not, so there are two rows, one per type.
		assertEquals(2, list(t).getCount());
		tap(g, 0, false); // deselects v1
		// With v1 deselected, v2 of the same type can now be selected, which still leaves two
		// rows.
		tap(g, 1, false);
		assertEquals(2, list(t).getCount());
		tools.pause();
		// Pausing saves the selected IDs in selection order, each followed by a space: a1, then
		// v2.
		assertEquals(all.get(2).getAlarmID() + " " + all.get(1).getAlarmID() + " ",
				t.getSharedPreferences("AlarmID", Context.MODE_PRIVATE).getString("alarm", null));


		tools.resume();
		ListView l = list(t);
		l.getAdapter().getView(0, null, l).performClick(); // a row tap deselects a1
		assertEquals(1, l.getCount());
		tools.pause();
		// With a1 removed, only v2's ID is left.
		assertEquals(all.get(1).getAlarmID() + " ",
				t.getSharedPreferences("AlarmID", Context.MODE_PRIVATE).getString("alarm", null));
	}

	@Test
	public void editModeDropsAddCellAndOnlyDeselects() {
		store("v1", "mV");
		store("a1", "uA");
		ToolsActivity t = startTools();
		// toolsright toggles edit mode. While it is on, the add cell is gone (2 cells for 2
		// alarms), the left button is hidden and the right button reads tools_done.
		click(t, R.id.toolsright);
		assertEquals(2, pages(t).get(0).getCount());
		assertEquals(View.INVISIBLE, t.findViewById(R.id.toolsleft).getVisibility());
		assertEquals(t.getString(R.string.tools_done), rightButtonText(t));
		click(t, R.id.toolsright);
		// Leaving edit mode brings the add cell back, so 3 cells.
		assertEquals(3, pages(t).get(0).getCount());
		assertEquals(t.getString(R.string.tools_edit), rightButtonText(t));

		tap(pages(t).get(0), 0, false);
		tap(pages(t).get(0), 0, true); // long press: edit mode, v1 deselected
		assertEquals(0, list(t).getCount());
		// The long press also drops the add cell and sets the right button to tools_done, just as
		// the button itself does.
		assertEquals(2, pages(t).get(0).getCount());
		assertEquals(t.getString(R.string.tools_done), rightButtonText(t));
		tap(pages(t).get(0), 1, false); // edit mode never selects
		assertEquals(0, list(t).getCount());
	}
}
