/*
 * Receives the outcome of Weibo authorization for MeterMainActivity. On success it builds an
 * access token from the returned bundle and stores it on the Weibo singleton. It then saves a
 * screenshot and opens WeiboActivity with that screenshot's path. Cancel, error and exception each
 * only show a long toast.
 */
package com.Jalrofen.DMM.activities.meter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

/**
 * 微博授权回调方法
 *
 */
final class WeiboAuthListener implements WeiboDialogListener {
	final MeterMainActivity activity;

	WeiboAuthListener(MeterMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * 授权取消时调用该方法
	 */
	@Override
	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(), "Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * 授权成功时调用该方法
	 */
	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		// The expiry comes from the same bundle, and the token is set on the singleton before the
		// screenshot is saved and WeiboActivity starts.
		AccessToken accessToken = new AccessToken(token,
				"YOUR_WEIBO_APP_SECRET");
		accessToken.setExpiresIn(expiresIn);
		Weibo.getInstance().setAccessToken(accessToken);

		String screenshotPath = activity.saveScreenshot();

		// WeiboActivity gets share_via set to "weibo" and pic_uri set to the path returned by
		// saveScreenshot.
		Intent intent = new Intent(activity, WeiboActivity.class);
		intent.putExtra("share_via", "weibo");
		intent.putExtra("pic_uri", screenshotPath);
		activity.startActivity(intent);
	}

	/**
	 * 授权失败时调用该方法
	 */
	@Override
	public void onError(DialogError error) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * 授权出现异常时调用该方法
	 */
	@Override
	public void onWeiboException(WeiboException exception) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + exception.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

}
