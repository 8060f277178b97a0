package com.Jalrofen.DMM.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.Jalrofen.DMM.activities.more.CopyrightActivity;

final class MoreCopyrightClickListener implements View.OnClickListener {
		final MoreActivity activity;
		MoreCopyrightClickListener(MoreActivity a){
			activity = a;
		}
		@Override
		public void onClick(View v) {
			// Color is changed before the screen opens and is not reset here.
			activity.copyrightText.setTextColor(Color.BLUE);
			 Intent intent = new Intent();
			 intent.setClass(activity, CopyrightActivity.class); 
			 activity.startActivity(intent);
		}
	}
