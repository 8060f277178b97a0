package com.Jalrofen.DMM.activities.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.Jalrofen.DMM.activities.meter.WeiboActivity;

/**
 * Callbacks for the Weibo login. On success it stores the token and opens the share screen with
 * the chart image.
 */
final class WeiboAuthListener implements com.b.a.a.a.q {
	@Override
	public final void a() {
		Toast.makeText(this.activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(final Bundle values) {
		// Both values come from the auth response bundle. expires_in is passed on as a string.
		final String token = values.getString("access_token");
		final String expiresIn = values.getString("expires_in");
		final com.b.a.a.a.a_2 accessToken = new com.b.a.a.a.a_2(token, "YOUR_APP_SECRET");
		accessToken.a(expiresIn);
		// The token is stored before the share screen starts, so that screen can use it.
		com.b.a.a.a.m.a().a(accessToken);
		// The chart image path is handed to WeiboActivity as the "pic_uri" extra.
		final String picUri = this.activity.getChartImagePath();
		final Intent shareIntent = new Intent(this.activity, WeiboActivity.class);
		shareIntent.putExtra("share_via", "weibo");
		shareIntent.putExtra("pic_uri", picUri);
		this.activity.startActivity(shareIntent);
	}

	@Override
	public final void a(final com.b.a.a.a.e e) {
		Toast.makeText(this.activity.getApplicationContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(final com.b.a.a.a.r e) {
		Toast.makeText(this.activity.getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	final HistoryDetailActivity activity;

	WeiboAuthListener(final HistoryDetailActivity activity) {
		this.activity = activity;
	}

}
