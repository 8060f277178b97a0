/*
 * Keeps ToolsActivity.currentPage in step with the ViewPager and paints the selected page's dot
 * white and every other dot black.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.util.Log;

import com.Jalrofen.DMM.R;

/**
 * 页面切换时更新小圆点
 */
final class DotPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final ToolsActivity activity;

	DotPageChangeListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// onAlarm reads this to pick the grid adapter, and buildLayout uses it to return to the
		// same page.
		activity.currentPage = position;
		Log.d("page", activity.currentPage + "");
		for (int i = 0; i < activity.imageViews.length; i++) {
			activity.imageViews[position].setBackgroundResource(R.drawable.guide_dot_white);

			if (position != i) {
				activity.imageViews[i].setBackgroundResource(R.drawable.guide_dot_black);
			}
		}
	}
}
