package com.Jalrofen.DMM.activities.more;

import android.os.Bundle;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BaseActivity;

/** Copyright text; the back button closes it. */
public class CopyrightActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.frame_copyright);
		setTitleText(R.string.frame_copyright);
		// The left button only finishes this screen, returning to the one that opened it.
		setLeftButton(R.drawable.back_btn, 1, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, R.string.meter_left);
	}
}
