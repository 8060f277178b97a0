/*
 * Reacts to the result of the Weibo login dialog. Cancel, error and exception each show a long
 * toast. On success, the returned token and its expiry become the shared Weibo access token, and
 * WeiboActivity is started with the chart image path so the image can be shared there.
 */
package com.Jalrofen.DMM.activities.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.Jalrofen.DMM.activities.meter.WeiboActivity;

final class WeiboAuthListener implements com.weibo.net.WeiboDialogListener {
	@Override
	public final void onCancel() {
		Toast.makeText(this.activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onComplete(final Bundle values) {
		// Both values come from the bundle the dialog returns; a missing key yields null here.
		final String token = values.getString("access_token");
		final String expiresIn = values.getString("expires_in");
		final com.weibo.net.AccessToken accessToken = new com.weibo.net.AccessToken(token, "YOUR_APP_SECRET");
		accessToken.setExpiresIn(expiresIn);
		com.weibo.net.Weibo.getInstance().setAccessToken(accessToken);
		final String picUri = this.activity.getChartImagePath();
		final Intent shareIntent = new Intent(this.activity, WeiboActivity.class);
		shareIntent.putExtra("share_via", "weibo");
		shareIntent.putExtra("pic_uri", picUri);
		this.activity.startActivity(shareIntent);
	}

	@Override
	public final void onError(final com.weibo.net.DialogError e) {
		Toast.makeText(this.activity.getApplicationContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onWeiboException(final com.weibo.net.WeiboException e) {
		Toast.makeText(this.activity.getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	final HistoryDetailActivity activity;

	WeiboAuthListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
