package com.Jalrofen.DMM.activities.Tools;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class ToolsPagerAdapter extends android.support.v4.view.PagerAdapter {
	final ToolsActivity activity;

	ToolsPagerAdapter(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// A page's object is its view, so the view and key are matched by identity.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	/**
	 * Takes the page out of the container, but it stays in pageViews for later use.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
}
