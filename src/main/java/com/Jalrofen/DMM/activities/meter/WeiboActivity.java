package com.Jalrofen.DMM.activities.meter;

import android.os.Bundle;
import android.text.TextUtils;

import com.weibo.net.RequestListener;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;

/**
 * Weibo share screen: a text of up to 140 characters and the picture given as "pic_uri", posted
 * with the token the sign-in stored in m. It is the listener of its own status requests.
 */
public class WeiboActivity extends ShareScreen implements RequestListener {
    Weibo weibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weibo = Weibo.getInstance();
        showShare("Weibo", 140, new WeiboCountTextWatcher(this), new WeiboCloseClickListener(this),
                new WeiboSendClickListener(this));
    }

    /** Posts a status with a picture file. */
    void upload(Weibo weibo, String source, String file, String status, String lon, String lat)
            throws IOException, WeiboException {
        Bundle params = statusParams(source, status, lon, lat);
        // The picture goes as the "pic" path, and the request uses statuses/upload instead of
        // statuses/update.
        params.putString("pic", file);
        weibo.request("statuses/upload", params, this);
    }

    /** Posts a status without a picture. */
    void update(Weibo weibo, String source, String status, String lon, String lat)
            throws IOException, WeiboException {
        // Same parameters as upload but with no "pic", sent to statuses/update.
        weibo.request("statuses/update", statusParams(source, status, lon, lat), this);
    }

    /** Follows the given account; its result is ignored. */
    void follow(Weibo weibo, String screenName) throws IOException, WeiboException {
        Bundle params = new Bundle();
        // Here the source is always the app key; the status requests use the source their caller
        // passes.
        params.putString("source", Weibo.getAppKey());
        params.putString("screen_name", screenName);
        weibo.request("friendships/create", params, new WeiboEmptyRequestListener(this));
    }

    private static Bundle statusParams(String source, String status, String lon, String lat) {
        Bundle params = new Bundle();
        params.putString("source", source);
        params.putString("status", status);
        // A null or empty coordinate is left out, so a post without location has no "long" or
        // "lat" key.
        if (!TextUtils.isEmpty(lon)) {
            params.putString("long", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.putString("lat", lat);
        }
        return params;
    }

    /** The status was posted. */
    @Override
    public void onComplete() {
        // The result goes to a handler on the main looper, so it is handled on the UI thread
        // whichever thread calls back.
        new WeiboResultHandler(this, getMainLooper()).sendEmptyMessage(0);
    }

    /** The status was refused: code 2 only closes the dialog, the toast tells why. */
    @Override
    public void onError(WeiboException exception) {
        new WeiboResultHandler(this, getMainLooper()).sendEmptyMessage(2);
        // The toast is posted to the UI thread for the same reason.
        runOnUiThread(new WeiboFailureToast(this, exception));
    }
}
