package com.Jalrofen.DMM.activities;

import android.os.Bundle;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.utilities.TextViewUnderLine;

/** The More tab: its copyright line opens the copyright screen. */
public class MoreActivity extends BaseActivity {
	TextViewUnderLine copyrightText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.frame_more);
		setTitleText(R.string.frame_tab_more);
		// The layout view must be a TextViewUnderLine, or the cast throws ClassCastException.
		copyrightText = (TextViewUnderLine) findViewById(R.id.frame_more_copyright);
		copyrightText.setOnClickListener(new MoreCopyrightClickListener(this));
	}
}
