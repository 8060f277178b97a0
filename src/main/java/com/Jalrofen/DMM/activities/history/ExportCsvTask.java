/*
 * Runs the activity's CSV export on a background thread behind a cancellable wait dialog.
 * onPreExecute shows the dialog with CancelExportClickListener, and doInBackground calls
 * exportCsv. onPostExecute hides the dialog, then either shares the chart image and the CSV
 * together or shows a save message, depending on shareAfterExport.
 */
package com.Jalrofen.DMM.activities.history;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.Jalrofen.DMM.R;

import java.io.File;
import java.util.ArrayList;

final class ExportCsvTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected final Void doInBackground(final Void... params) {
		this.activity.exportCsv();
		return null;
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);

		this.activity.exportDialog.dismissDialog();
		if (this.activity.shareAfterExport) {
			// share the chart image together with the exported CSV file
			final String picPath = this.activity.getChartImagePath();
			// The CSV path is rebuilt from exportName under the external storage directory, so it
			// must match where exportCsv writes the file.
			final String csvPath = "/IMM/" + this.activity.exportName + ".csv";
			final ArrayList<Uri> uris = new ArrayList<Uri>();
			uris.add(Uri.fromFile(new File(picPath)));
			final String fullPath = Environment.getExternalStorageDirectory() + csvPath;
			uris.add(Uri.parse("file://" + fullPath));
			final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			shareIntent.setType("image/jpeg");
			// The chart image and the CSV go together, so the second setType types the intent for
			// any file.
			shareIntent.setType("*/*");
			// Unless both paths are non-empty, the intent is sent with no attached streams.
			if (!"".equals(picPath) && !"".equals(fullPath)) {
				shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			}
			this.activity.startActivity(shareIntent);
		} else {
			Toast.makeText(this.activity, R.string.save_success, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		final String wait = this.activity.getResources().getString(R.string.wait_export);
		this.activity.exportDialog.showDialog(this.activity, wait, true, new CancelExportClickListener(this.activity));
	}

	final HistoryDetailActivity activity;

	ExportCsvTask(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
