/*
 * Shows at most one spinner progress dialog at a time, replacing any earlier one, and dismisses it
 * on request.
 */
package com.Jalrofen.DMM.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.Jalrofen.DMM.R;

public final class ProgressHelper {

	ProgressDialog dialog;

	public final void showDialog(Context context, String msg,
			boolean cancelable, DialogInterface.OnClickListener listener) {
		dismissDialog();
		try {
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage(msg);
			dialog.setIndeterminate(false);
			// The user cannot cancel the dialog. When cancelable is true, a cancel button runs the
			// given listener.
			dialog.setCancelable(false);

			String cancel = context.getResources().getString(R.string.cancel);

			if (cancelable) {
				dialog.setButton(cancel, listener);
			}
			dialog.show();
		} catch (Exception e) {
		}
	}

	public final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

}
