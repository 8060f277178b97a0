/*
 * Click listener for group tabs; the clicked view's tag holds the tab index as text, so a tag of
 * "2" selects tab 2.
 */
package com.Jalrofen.DMM.activities;

import android.view.View;

final class GroupTabClickListener implements View.OnClickListener {
	final BaseActivityGroup group;
	GroupTabClickListener(BaseActivityGroup g){
		group = g;
	}
	@Override
	public void onClick(View v) {
		group.selectTab(Integer.parseInt(v.getTag().toString()));
	}
}
