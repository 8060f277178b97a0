/*
 * Closes the chart popup five seconds after it starts: the background thread sleeps, then
 * onPostExecute dismisses the popup on the UI thread. An interrupted sleep returns early, and when
 * the task was cancelled, onPostExecute does not run.
 */
package com.Jalrofen.DMM.activities.history;

import android.os.AsyncTask;

final class DelayedRedrawTask extends AsyncTask<Void, Void, Void> {
	private static Void sleep() {
		try {
			Thread.sleep(5000);
		} catch (final InterruptedException e) {
			// ignore
		}
		return null;
	}

	@Override
	protected final Void doInBackground(final Void... params) {
		return DelayedRedrawTask.sleep();
	}

	@Override
	protected final void onPostExecute(final Void result) {
		this.activity.dismissPopup();
	}

	final HistoryDetailActivity activity;

	DelayedRedrawTask(final HistoryDetailActivity activity) {
		this.activity = activity;
	}
}
