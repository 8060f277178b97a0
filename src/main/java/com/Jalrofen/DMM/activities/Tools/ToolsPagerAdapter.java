package com.Jalrofen.DMM.activities.Tools;

import android.support.v4.view.ViewPager;
import android.view.View;

final class ToolsPagerAdapter extends android.support.v4.view.e {
	final ToolsActivity activity;

	ToolsPagerAdapter(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(View arg0, Object arg1) {
		// A page's object is its view, so the view and key are matched by identity.
		return arg0 == arg1;
	}

	@Override
	public int a() {
		return activity.pageViews.size();
	}

	/**
	 * Takes the page out of the container, but it stays in pageViews for later use.
	 */
	@Override
	public void b(View container, int position) {
		((ViewPager) container).removeView((View) activity.pageViews.get(position));
	}

	@Override
	public Object a(View container, int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
}
