package com.Jalrofen.DMM.activities.meter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

import java.io.File;

/**
 * E-mail share screen: shows the picture given as "pic_uri" and sends it as a mail attachment.
 */
public class MeterShareEmail extends Activity {
    String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IDMMApplication) getApplication()).addActivity(this);
        setContentView(R.layout.share);
        picPath = getIntent().getStringExtra("pic_uri");
        ((TextView) findViewById(R.id.share_title)).setText("E-mail");
        findViewById(R.id.share_content).setVisibility(View.GONE);
        findViewById(R.id.share_count).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.share_pic)).setImageBitmap(BitmapFactory.decodeFile(picPath));
        findViewById(R.id.share_close).setOnClickListener(new ShareEmailCloseListener(this));
        findViewById(R.id.share_send).setOnClickListener(new ShareEmailClickListener(this));
    }

    /** Hands the picture to a mail app as an attachment. */
    void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        if (!TextUtils.isEmpty(picPath)) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picPath)));
        }
        startActivity(Intent.createChooser(intent, "E-mail"));
    }
}
