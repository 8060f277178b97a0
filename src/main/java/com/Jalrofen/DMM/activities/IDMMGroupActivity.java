package com.Jalrofen.DMM.activities;

import android.os.Bundle;

import com.Jalrofen.DMM.activities.Tools.ToolsActivity;
import com.Jalrofen.DMM.activities.history.HistoryMainActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;

import java.util.Arrays;

/**
 * The app's main screen: the tab screens Meter, History, Tools, Setting and More, in the order of
 * the tab bar's tags 0 to 4; Meter is shown first.
 */
public class IDMMGroupActivity extends BaseActivityGroup {

	/**
	 * Order must match the tab tags 0 to 4, since one index picks both the screen and the marked
	 * tab.
	 */
	static final Class[] TABS = {MeterMainActivity.class, HistoryMainActivity.class,
			ToolsActivity.class, SettingActivity.class, MoreActivity.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectTab(0);
	}

	@Override
	void selectTab(int index) {
		switchActivity(index, TABS[index]);
	}

	/** index -1: the tab is the one that shows cls. */
	public void switchActivity(int index, Class cls) {
		if (index < 0) {
			// A class not in TABS gives -1: it is still shown, but no tab is marked.
			index = Arrays.asList(TABS).indexOf(cls);
		}
		showScreen(index, cls);
	}
}
