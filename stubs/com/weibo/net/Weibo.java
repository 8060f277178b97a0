// Stand-in for the Weibo SDK client: sign-in answers at once with a local token, and each request is
// kept in posts (its parameters, plus the picture's bytes under "picture") instead of being sent.
package com.weibo.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Weibo {
    /** Every request made, oldest first; "url" holds its API name. */
    public static final List<Bundle> posts = Collections.synchronizedList(new ArrayList<Bundle>());
    private static Weibo instance;
    private AccessToken token = new AccessToken("", "");

    public static synchronized Weibo getInstance() {
        if (instance == null) {
            instance = new Weibo();
        }
        return instance;
    }

    /** The app key, sent as each request's source. */
    public static String getAppKey() {
        // A fixed placeholder here; the Weibo SDK returns the key given to setupConsumerConfig.
        return "YOUR_WEIBO_APP_KEY";
    }

    public void setAccessToken(AccessToken accessToken) {
        token = accessToken;
    }

    public AccessToken getAccessToken() {
        return token;
    }

    /** Sign-in: needs no screen here, answers the listener with a fresh token for one day. */
    public void authorize(Context context, WeiboDialogListener listener) {
        Bundle values = new Bundle();
        values.putString("access_token", "local-" + System.currentTimeMillis());
        values.putString("expires_in", "86400");
        listener.onComplete(values);
    }

    /**
     * Makes a request with the signed-in token; a "pic" parameter names a file that is read. A
     * status over 140 characters (the limit the screen counts down from) is refused through the
     * listener, which is how the share screen's failure path is reached.
     */
    public void request(String url, Bundle params, RequestListener listener) throws IOException, WeiboException {
        if (TextUtils.isEmpty(token.getToken())) {
            throw new WeiboException("not logged in");
        }
        String status = params.getString("status");
        if (status != null && status.length() > 140) {
            listener.onError(new WeiboException("text too long"));
            return;
        }
        Bundle post = new Bundle(params);
        post.putString("url", url);
        if (params.getString("pic") != null) {
            post.putByteArray("picture", Files.readAllBytes(new File(params.getString("pic")).toPath()));
        }
        posts.add(post);
        listener.onComplete();
    }
}
