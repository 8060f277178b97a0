package com.Jalrofen.DMM.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * Takes queued requests oldest-first, decodes the file, caches it and posts the result to the UI
 * handler; waits when the queue is empty.
 */
public final class ImageLoadThread extends Thread {

	//异步消息队列 
	LinkedHashMap pending = new LinkedHashMap();
	private boolean waiting;
	final ImageLoader owner;
	public ImageLoadThread(ImageLoader imageLoader,ImageView imageView ,String path) {
		owner = imageLoader;
		pending.put(path, imageView);
	}
	// The queue is shared with the UI thread, so it is used under this thread's lock.
	public synchronized void queue(ImageView imageView, String path) {

		// Removing first moves a repeated path to the end of the queue and keeps the newest view
		// for it.
		pending.remove(path);
		pending.put(path, imageView);
		// Waking the thread is only needed while it is blocked in wait().
		if (waiting) {
			notify();
		}

	}
	@Override

	public void run() {

		//循环判断异步消息队列 
		while (pending.size() > 0) {

			String path;
			ImageView imageView;
			synchronized (this) {
				waiting = false; 
	            //从消息队列中取出消息 
				path = (String) pending.keySet().iterator().next();

				imageView = (ImageView) pending.remove(path);
			}

			Log.w("Path", path);
			Log.w("imageView.getTag()", (String) imageView.getTag());

			//若当前请求的url等于消息队列的url，则载入图像 
			if (imageView.getTag() == path) {
				// A missing file skips the image; the stream is closed once it is decoded.
				try {
					owner.fis = new FileInputStream(path);
					owner.opts = new BitmapFactory.Options();

					// RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888.
					owner.opts.inPreferredConfig = Bitmap.Config.RGB_565; 

					// 使得Bitmap能被purge
					owner.opts.inPurgeable = true; 
					owner.opts.inInputShareable = true; 

					Bitmap bm = BitmapFactory.decodeStream(new BufferedInputStream(
							owner.fis), null, owner.opts);
					owner.fis.close();

					// Cached under the path before the view check, so a later request can reuse it.
					owner.cache.put(path, new SoftReference(bm));
					
					if (path == imageView.getTag()) {

						Log.w("\u951f\u65a4\u62f7\u951f\u65a4\u62f7", "\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
						owner.handler.post(new ImageUpdateTask(this,bm,imageView,path));
					} 
				} catch (IOException e) {
					e.printStackTrace();
				}

			} 

			// Waits when the queue is empty; without a wake-up the while loop would end the
			// thread. The check and the wait hold the lock that queue takes, so no wake-up is lost.
			synchronized (this) {
				if (pending.isEmpty()) {
					Log.w("WAIT", "WAIT");
					try {
						waiting = true;
						wait();

					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				} 
			}

		}
	}
}
