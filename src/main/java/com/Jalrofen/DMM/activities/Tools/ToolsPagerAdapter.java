/*
 * Serves the prebuilt page views from ToolsActivity.pageViews to the ViewPager, using each view
 * itself as its page key.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.view.View;
import android.view.ViewGroup;

final class ToolsPagerAdapter extends android.support.v4.view.PagerAdapter {
	final ToolsActivity activity;

	ToolsPagerAdapter(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are prebuilt, so removing one only detaches its view, and instantiateItem adds the
		// same view back.
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
}
