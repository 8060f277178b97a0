package com.Jalrofen.DMM.activities;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.manager.IDMMApplication;

/**
 * Screen with a title bar (left button, title, right button) above the content set by
 * setContentLayout; registers itself with the application so exitApp finishes it.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((IDMMApplication) getApplication()).addActivity(this);
	}

	/**
	 * frame_base supplies the title bar and the layout goes into frame_content. Call this before
	 * the title and button setters, which look up frame_title, frame_left and frame_right.
	 */
	public void setContentLayout(int layoutId) {
		setContentView(R.layout.frame_base);
		getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.frame_content));
	}

	public void setTitleText(int resId) {
		setTitleText(getString(resId));
	}

	public void setTitleText(String text) {
		((TextView) findViewById(R.id.frame_title)).setText(text);
	}

	/** drawableId 0 hides the button; it shows the word named like its art. */
	public void setLeftButton(int drawableId, View.OnClickListener listener) {
		setTitleButton(R.id.frame_left, drawableId, listener, artWord(drawableId));
	}

	public void setRightButton(int drawableId, View.OnClickListener listener) {
		setTitleButton(R.id.frame_right, drawableId, listener, artWord(drawableId));
	}

	/** The string named like the drawable, e.g. R.string.meter_btn for R.drawable.meter_btn. */
	private String artWord(int drawableId) {
		if (drawableId == 0) {
			return null;
		}
		Resources res = getResources();
		// A drawable with no string of the same name makes getIdentifier return 0, and getString
		// then throws Resources.NotFoundException.
		return res.getString(res.getIdentifier(res.getResourceEntryName(drawableId), "string", getPackageName()));
	}

	/** showText 1 writes textResId on the button. */
	public void setLeftButton(int drawableId, int showText, View.OnClickListener listener, int textResId) {
		// Any showText other than 1 leaves the button without text.
		setTitleButton(R.id.frame_left, drawableId, listener, showText == 1 ? getString(textResId) : null);
	}

	public void setRightButton(int drawableId, int showText, View.OnClickListener listener, int textResId) {
		setTitleButton(R.id.frame_right, drawableId, listener, showText == 1 ? getString(textResId) : null);
	}

	private void setTitleButton(int id, int drawableId, View.OnClickListener listener, String text) {
		Button button = (Button) findViewById(id);
		// A hidden button keeps whatever listener it had before.
		if (drawableId == 0) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(drawableId);
		button.setOnClickListener(listener);
		button.setText(text);
	}
}
