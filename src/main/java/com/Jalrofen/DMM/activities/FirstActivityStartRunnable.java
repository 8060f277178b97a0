/*
 * Runnable that goes straight from the splash to IDMMGroupActivity and finishes the splash, so it
 * is removed from the back stack.
 */
package com.Jalrofen.DMM.activities;

import android.content.Intent;

final class FirstActivityStartRunnable implements Runnable{
	final FirstActivity activity;
	FirstActivityStartRunnable(FirstActivity a){
		activity = a;
	}
	
	@Override
	public void run() {
		
		Intent intent = new Intent(activity, IDMMGroupActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
