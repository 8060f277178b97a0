package com.Jalrofen.DMM.activities.meter;

import android.os.Bundle;

/**
 * Facebook share screen: a text of up to 125 characters and the picture given as "pic_uri".
 */
public class FacebookActivity extends ShareScreen {
    final String title = "Facebook";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 125 is the limit the count starts from; a non-null watcher keeps the text box shown.
        showShare(title, 125, new FacebookCountTextWatcher(this), new FacebookCloseClickListener(this),
                new FacebookSendClickListener(this));
    }
}
