/*
 * Builds and shows the color picker dialog and returns its ten swatch views so the caller can wire
 * a listener to each. Callers share one instance from getInstance. Each showColorChooser call
 * inflates a new layout and replaces the stored dialog and swatch list, so dismissDialog closes
 * only the most recently shown dialog.
 */
package com.Jalrofen.DMM.activities.history;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Jalrofen.DMM.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorChooserDialog {
	
	/**
	 * This is created on the first getInstance call and reused by every later caller.
	 */
	public static ColorChooserDialog instance;
	
	private Dialog dialog;
	
	/**
	 * This raw list holds the swatch views in order from iv_c1 to iv_c10 and is rebuilt on each
	 * show.
	 */
	private List colorViews;
	
	ImageView colorView1,colorView2,colorView3,
	    colorView4,colorView5,colorView6,
	    colorView7,colorView8,colorView9,
	    colorView10;
	
	public final int firstIndex=0, secondIndex=1;
	
	public ColorChooserDialog(){
		
	}
	public static ColorChooserDialog getInstance(){
		if(instance==null)
			instance = new ColorChooserDialog();
		return instance;
	}
	
	public final List showColorChooser(Context context){
		// The layout is inflated without a parent, so its root layout params from XML are dropped,
		// and the minimums below set a 500 by 300 pixel floor instead.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.color_choose_dialog, null);
		layout.setMinimumHeight(300);
		layout.setMinimumWidth(500);
		this.colorView1 = (ImageView) layout.findViewById(R.id.iv_c1);
		this.colorView2 = (ImageView) layout.findViewById(R.id.iv_c2);
		this.colorView3 = (ImageView) layout.findViewById(R.id.iv_c3);
		this.colorView4 = (ImageView) layout.findViewById(R.id.iv_c4);
		this.colorView5 = (ImageView) layout.findViewById(R.id.iv_c5);
		this.colorView6 = (ImageView) layout.findViewById(R.id.iv_c6);
		this.colorView7 = (ImageView) layout.findViewById(R.id.iv_c7);
		this.colorView8 = (ImageView) layout.findViewById(R.id.iv_c8);
		this.colorView9 = (ImageView) layout.findViewById(R.id.iv_c9);
		this.colorView10 = (ImageView) layout.findViewById(R.id.iv_c10);
		
		// The dialog field is assigned only after show(), so it always refers to the dialog on
		// screen.
		Dialog dialog = new Dialog(context, R.style.testdialog);
		dialog.setContentView(layout);
		dialog.show();
		this.dialog = dialog;
		// Callers index into this order: position 0 is iv_c1 and position 9 is iv_c10.
		colorViews = new ArrayList();
		colorViews.add(this.colorView1);
		colorViews.add(this.colorView2);
		colorViews.add(this.colorView3);
		colorViews.add(this.colorView4);
		colorViews.add(this.colorView5);
		colorViews.add(this.colorView6);
		colorViews.add(this.colorView7);
		colorViews.add(this.colorView8);
		colorViews.add(this.colorView9);
		colorViews.add(this.colorView10);
		return colorViews;
	}
	/**
	 * This must follow a showColorChooser call, because dialog stays null until then and
	 * dismissing would throw.
	 */
	public final void dismissDialog(){
		dialog.dismiss();
	}
}
