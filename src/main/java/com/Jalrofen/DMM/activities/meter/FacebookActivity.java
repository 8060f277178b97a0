package com.Jalrofen.DMM.activities.meter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

/**
 * Facebook share screen: a text of up to 125 characters and the picture given as "pic_uri".
 */
public class FacebookActivity extends Activity {
    final String title = "Facebook";
    EditText contentEdit;
    TextView countText;
    String picPath;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IDMMApplication) getApplication()).addActivity(this);
        setContentView(R.layout.share);
        picPath = getIntent().getStringExtra("pic_uri");
        ((TextView) findViewById(R.id.share_title)).setText(title);
        ((ImageView) findViewById(R.id.share_pic)).setImageBitmap(BitmapFactory.decodeFile(picPath));
        contentEdit = (EditText) findViewById(R.id.share_content);
        countText = (TextView) findViewById(R.id.share_count);
        countText.setText(getString(R.string.count1) + 125 + getString(R.string.count2));
        contentEdit.addTextChangedListener(new FacebookCountTextWatcher(this));
        findViewById(R.id.share_close).setOnClickListener(new FacebookCloseClickListener(this));
        findViewById(R.id.share_send).setOnClickListener(new FacebookSendClickListener(this));
    }
}
