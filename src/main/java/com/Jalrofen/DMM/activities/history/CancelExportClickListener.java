/*
 * Handles the cancel button of the export wait dialog. It hides the dialog, then cancels the
 * export task with interruption allowed, so a blocked background export can stop.
 */
package com.Jalrofen.DMM.activities.history;

import android.content.DialogInterface;

public final class CancelExportClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.activity.exportDialog.dismissDialog();
		this.activity.exportTask.cancel(true);
	}

	final HistoryDetailActivity activity;

	public CancelExportClickListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}
}
