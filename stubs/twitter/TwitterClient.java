// Stand-in for a Twitter client: each status is kept in posts ("status" text, "picture" bytes)
// instead of being sent.
package twitter;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TwitterClient {
    /** Every status posted, oldest first. */
    public static final List<Bundle> posts = Collections.synchronizedList(new ArrayList<Bundle>());

    /** Posts a status with a picture, or alone for null; fails when the picture can't be read. */
    public void updateStatus(String status, File picture) throws IOException {
        Bundle post = new Bundle();
        post.putString("status", status);
        if (picture != null) {
            post.putByteArray("picture", Files.readAllBytes(picture.toPath()));
        }
        posts.add(post);
    }
}
