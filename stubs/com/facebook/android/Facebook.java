// Stand-in for the Facebook SDK session: each graph post is kept in posts (its graph path under
// "path", its value under its key, a stream read to bytes) instead of being sent.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Facebook {
    /** Every post made, oldest first. */
    public static final List<Bundle> posts = Collections.synchronizedList(new ArrayList<Bundle>());

    /**
     * Arguments ignored here; the Facebook SDK keeps the app id for its requests.
     */
    public Facebook(Context context, String appId, String appSecret) {
    }

    public void request(String graphPath, String key, String value) {
        Bundle post = new Bundle();
        post.putString("path", graphPath);
        post.putString(key, value);
        posts.add(post);
    }

    public void request(String graphPath, String key, InputStream value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = value.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        Bundle post = new Bundle();
        post.putString("path", graphPath);
        post.putByteArray(key, out.toByteArray());
        posts.add(post);
    }
}
