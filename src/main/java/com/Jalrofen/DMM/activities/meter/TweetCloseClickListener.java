/*
 * Close button for TweetActivity; a click finishes that activity and does nothing else.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

final class TweetCloseClickListener implements View.OnClickListener {
    final TweetActivity activity;

    TweetCloseClickListener(TweetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
