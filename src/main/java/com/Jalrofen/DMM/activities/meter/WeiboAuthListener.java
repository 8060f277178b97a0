package com.Jalrofen.DMM.activities.meter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.b.a.a.a.a_2;
import com.b.a.a.a.e;
import com.b.a.a.a.m;
import com.b.a.a.a.q;
import com.b.a.a.a.r;

/**
 * 微博授权回调方法
 *
 */
final class WeiboAuthListener implements q {
	final MeterMainActivity activity;

	WeiboAuthListener(MeterMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * 授权取消时调用该方法
	 */
	@Override
	public void a() {
		Toast.makeText(activity.getApplicationContext(), "Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * 授权成功时调用该方法
	 */
	@Override
	public void a(Bundle values) {
		// Both values are read as strings. If a key is absent, getString returns null and that
		// null is passed on.
		String token = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		a_2 accessToken = new a_2(token,
				"YOUR_WEIBO_APP_SECRET");
		accessToken.a(expiresIn);
		m.a().a(accessToken);

		// The screenshot path is taken only after authorisation succeeds, and is passed to the
		// share screen as pic_uri.
		String screenshotPath = activity.saveScreenshot();

		Intent intent = new Intent(activity, WeiboActivity.class);
		// The share_via extra tells the receiving screen which service the share is going through.
		intent.putExtra("share_via", "weibo");
		intent.putExtra("pic_uri", screenshotPath);
		activity.startActivity(intent);
	}

	/**
	 * 授权失败时调用该方法
	 */
	@Override
	public void a(e error) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * 授权出现异常时调用该方法
	 */
	@Override
	public void a(r exception) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + exception.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

}
