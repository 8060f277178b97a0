/*
 * Loads images from file paths into ImageViews, using each view's tag as the path. A bitmap still
 * held in the soft-reference cache is shown at once. Otherwise the view is cleared and the request
 * goes to a single ImageLoadThread, which is created on first use and fed through queue
 * afterwards. That thread decodes the file, fills the cache and posts an ImageUpdateTask through
 * handler.
 */
package com.Jalrofen.DMM.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class ImageLoader {
	/**
	 * The stream and the decode options are written by the load thread for each file it decodes.
	 */
	FileInputStream fis = null;
	BitmapFactory.Options opts = null;
	Handler handler;
	/**
	 * Maps a path to a SoftReference of its Bitmap; an entry whose bitmap has been collected is
	 * removed at the next lookup.
	 */
	HashMap cache = new HashMap();
	private ImageLoadThread loadThread;
	BaseAdapter adapter;
	public ImageLoader(BaseAdapter adapter,Handler handler) {

		this.handler = handler;
		this.adapter = adapter;
	}

	public void loadImage(ImageView imageView) {

		final String path = (String) imageView.getTag(); 
        //如果缓存过就从缓存中取出数据 
		if (cache.containsKey(path)) { 
			SoftReference sr = (SoftReference) cache.get(path); 
			Bitmap bitmap = (Bitmap) sr.get(); 
			if (bitmap != null) { 
				 BitmapDrawable drawable = new BitmapDrawable(bitmap);
				// An empty tag means the view should show nothing, so the cached bitmap is not
				// set.
				if (imageView.getTag().equals(""))
					return;
				if (imageView.getTag().equals(path)) {
					imageView.setBackgroundDrawable(drawable);
				}

				return;
			} else { 

				cache.remove(path);
			} 
		} 

		// Clears the old image, which is shown as the background, while the new one loads.
		imageView.setBackgroundDrawable(null);

		// Only the first request creates and starts the thread; later ones are added to its queue.
		if (loadThread == null) {

			loadThread = new ImageLoadThread(this,imageView,path);
			loadThread.start();
		}else {
			loadThread.queue(imageView, path);
		}

	}

}
