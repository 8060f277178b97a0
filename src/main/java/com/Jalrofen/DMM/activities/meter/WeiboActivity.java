package com.Jalrofen.DMM.activities.meter;

import android.os.Bundle;
import android.text.TextUtils;

import com.b.a.a.a.d;
import com.b.a.a.a.m;
import com.b.a.a.a.r;

import java.io.IOException;

/**
 * Weibo share screen: a text of up to 140 characters and the picture given as "pic_uri", posted
 * with the token the sign-in stored in m. It is the listener of its own status requests.
 */
public class WeiboActivity extends ShareScreen implements d {
    m weibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weibo = m.a();
        showShare("Weibo", 140, new WeiboCountTextWatcher(this), new WeiboCloseClickListener(this),
                new WeiboSendClickListener(this));
    }

    /** Posts a status with a picture file. */
    void upload(m weibo, String source, String file, String status, String lon, String lat)
            throws IOException, r {
        Bundle params = statusParams(source, status, lon, lat);
        params.putString("pic", file);
        weibo.a("statuses/upload", params, this);
    }

    /** Posts a status without a picture. */
    void update(m weibo, String source, String status, String lon, String lat)
            throws IOException, r {
        weibo.a("statuses/update", statusParams(source, status, lon, lat), this);
    }

    /** Follows the given account; its result is ignored. */
    void follow(m weibo, String screenName) throws IOException, r {
        Bundle params = new Bundle();
        params.putString("source", m.c());
        params.putString("screen_name", screenName);
        weibo.a("friendships/create", params, new WeiboEmptyRequestListener(this));
    }

    private static Bundle statusParams(String source, String status, String lon, String lat) {
        Bundle params = new Bundle();
        params.putString("source", source);
        params.putString("status", status);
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
    public void a() {
        new WeiboResultHandler(this, getMainLooper()).sendEmptyMessage(0);
    }

    /** The status was refused: code 2 only closes the dialog, the toast tells why. */
    @Override
    public void a(r exception) {
        new WeiboResultHandler(this, getMainLooper()).sendEmptyMessage(2);
        runOnUiThread(new WeiboFailureToast(this, exception));
    }
}
