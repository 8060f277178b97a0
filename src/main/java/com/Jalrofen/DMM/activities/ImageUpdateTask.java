/*
 * Runnable posted to the UI handler that sets a decoded bitmap as the view's background. It only
 * does so if the view's tag still equals the path the bitmap was loaded for, and then it notifies
 * the loader's adapter.
 */
package com.Jalrofen.DMM.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

final class ImageUpdateTask implements Runnable {
	final ImageLoadThread thread;
	private final Bitmap bitmap;
	private final ImageView view;
	private final String path;
	ImageUpdateTask(ImageLoadThread loadThread,Bitmap bitmap,ImageView view,String path){
		this.thread = loadThread;
		this.bitmap = bitmap;
		this.view = view;
		this.path = path;
	}

     @Override
     public void run() { 

    	 BitmapDrawable drawable= new BitmapDrawable(bitmap);

              // If the tag is empty or now names another path, the bitmap is dropped and the view
              // keeps what it shows.
              if (view.getTag().equals(""))return;
              if (view.getTag().equals(path)) {
            	  view.setBackgroundDrawable(drawable);
            	  thread.owner.adapter.notifyDataSetChanged();
              }
    } 
}
