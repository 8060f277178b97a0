package com.Jalrofen.DMM.activities.meter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

/**
 * The share screens' common part: title, the picture given as "pic_uri", the text with its
 * remaining-character count, close and send.
 */
abstract class ShareScreen extends Activity {
    EditText contentEdit;
    TextView countText;
    String picPath;
    ProgressDialog progressDialog;

    /** A null watcher hides the text and its count (e-mail sends the picture alone). */
    final void showShare(String title, int limit, TextWatcher watcher, View.OnClickListener close,
            View.OnClickListener send) {
        ((IDMMApplication) getApplication()).addActivity(this);
        setContentView(R.layout.share);
        // The picture path is read once here; the send listeners use picPath.
        picPath = getIntent().getStringExtra("pic_uri");
        ((TextView) findViewById(R.id.share_title)).setText(title);
        ((ImageView) findViewById(R.id.share_pic)).setImageBitmap(BitmapFactory.decodeFile(picPath));
        contentEdit = (EditText) findViewById(R.id.share_content);
        countText = (TextView) findViewById(R.id.share_count);
        if (watcher == null) {
            contentEdit.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        } else {
            // Before any typing the count shows the full limit, e.g. 125 on the Facebook screen.
            countText.setText(getString(R.string.count1) + limit + getString(R.string.count2));
            contentEdit.addTextChangedListener(watcher);
        }
        findViewById(R.id.share_close).setOnClickListener(close);
        findViewById(R.id.share_send).setOnClickListener(send);
    }
}
