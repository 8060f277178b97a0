/*
 * Shows the loading dialog for loadingDelay milliseconds after a view reset. onPreExecute opens it
 * on the UI thread, the background thread sleeps, and onPostExecute closes it. An interrupted
 * sleep is logged and still leads to the dismissal.
 */
package com.Jalrofen.DMM.activities.history;

import android.os.AsyncTask;

final class ResetDelayTask extends AsyncTask<Void, Void, Void> {

	private Void sleepDelay() {
		try {
			Thread.sleep(this.owner.activity.loadingDelay);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Void doInBackground(final Void... params) {
		return this.sleepDelay();
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		this.owner.activity.loadingDialog.dismissDialog();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.owner.activity.loadingDialog.showDialog(this.owner.activity, this.owner.activity.loadingMessage, false, null);
	}

	final ResetViewClickListener owner;

	ResetDelayTask(final ResetViewClickListener resetViewClickListener) {
		this.owner = resetViewClickListener;
	}
}
