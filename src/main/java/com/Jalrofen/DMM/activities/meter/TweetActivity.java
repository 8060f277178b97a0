package com.Jalrofen.DMM.activities.meter;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;

import twitter.TwitterClient;

/**
 * Twitter share screen: a text of up to 125 characters and the picture given as "pic_uri".
 */
public class TweetActivity extends ShareScreen {
    final String title = "Twitter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same 125-character limit as the Facebook screen.
        showShare(title, 125, new TweetCountTextWatcher(this), new TweetCloseClickListener(this),
                new TweetSendClickListener(this));
    }

    /** Posts the text with the picture, if any; runs on TweetPostThread. */
    void postTweet(File picture) throws IOException {
        // A failed post throws IOException to the calling thread; nothing is caught here.
        new TwitterClient().updateStatus(contentEdit.getText().toString(), picture);
    }
}
