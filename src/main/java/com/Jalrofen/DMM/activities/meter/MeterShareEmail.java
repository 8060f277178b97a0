package com.Jalrofen.DMM.activities.meter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.Jalrofen.DMM.R;

import java.io.File;

/**
 * E-mail share screen: shows the picture given as "pic_uri" and sends it as a mail attachment.
 */
public class MeterShareEmail extends ShareScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero limit and a null watcher hide the text box, so only the picture is sent.
        showShare("E-mail", 0, null, new ShareEmailCloseListener(this), new ShareEmailClickListener(this));
    }

    /** Hands the picture to a mail app as an attachment. */
    void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type narrows the chooser to mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // picPath is the "pic_uri" extra read in showShare.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
        startActivity(Intent.createChooser(intent, "E-mail"));
    }
}
