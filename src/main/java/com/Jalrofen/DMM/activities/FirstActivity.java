/*
 * Loads four splash drawables, shows the first at once and starts a background thread that runs
 * while animating stays true; FirstActivityHandler is created on the UI thread before that thread
 * starts.
 */
package com.Jalrofen.DMM.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

/**
 * Splash: FirstActivityAnimRunnable steps frameIndex every 500 ms and FirstActivityHandler shows
 * the frames, then opens the group screen.
 */
public class FirstActivity extends Activity {
	View splashView;
	Drawable[] frames;
	Handler handler;
	/**
	 * volatile so a write on one thread is seen by the animation thread's reads.
	 */
	volatile boolean animating;
	int frameIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((IDMMApplication) getApplication()).addActivity(this);
		setContentView(R.layout.frame_first);
		splashView = findViewById(R.id.frame_splash);
		frames = new Drawable[] {getResources().getDrawable(R.drawable.splash1),
				getResources().getDrawable(R.drawable.splash2),
				getResources().getDrawable(R.drawable.splash3),
				getResources().getDrawable(R.drawable.splash4)};
		splashView.setBackgroundDrawable(frames[0]);
		handler = new FirstActivityHandler(this);
		animating = true;
		new Thread(new FirstActivityAnimRunnable(this)).start();
	}
}
