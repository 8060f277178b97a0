package com.Jalrofen.DMM.activities;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

/**
 * Shows one child screen at a time above a tab bar whose buttons carry their index in the view
 * tag; back asks whether to exit.
 */
public abstract class BaseActivityGroup extends ActivityGroup {
	ViewGroup container;
	ViewGroup tabBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((IDMMApplication) getApplication()).addActivity(this);
		setContentView(R.layout.frame_group);
		container = (ViewGroup) findViewById(R.id.frame_container);
		tabBar = (ViewGroup) findViewById(R.id.frame_tabs);
		GroupTabClickListener listener = new GroupTabClickListener(this);
		// Every child of the bar becomes a tab sharing one listener, so each child needs its index
		// in its tag.
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setOnClickListener(listener);
		}
	}

	abstract void selectTab(int index);

	/** Starts (or resumes) cls as a child and shows it; marks tab index as selected. */
	final void showScreen(int index, Class cls) {
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			// Exactly one tab is marked; an index outside the bar marks none.
			tabBar.getChildAt(i).setSelected(i == index);
		}
		View screen = getLocalActivityManager()
				.startActivity(cls.getName(), new Intent(this, cls)).getDecorView();
		// The old screen's view is removed first, so the container holds only the screen just
		// shown.
		container.removeAllViews();
		container.addView(screen, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** A tab screen that finishes itself stays in its tab; only exitApp ends the group. */
	@Override
	public void finishFromChild(Activity child) {
	}

	/** Back is taken here, before the child screens see it. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
			return super.dispatchKeyEvent(event);
		}
		// Only the first down event opens the dialog. Repeats and the up event are still consumed,
		// so back never reaches a child or closes the group by itself.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this).setMessage(R.string.frame_exit_ask)
					.setPositiveButton(R.string.sure_to_exit, new ExitConfirmListener(this))
					.setNegativeButton(R.string.cancel, null).show();
		}
		return true;
	}
}
