/*
 * Background loop that, while animating is true, advances the splash frame index every 500 ms and
 * sends it as a message to the activity's handler.
 */
package com.Jalrofen.DMM.activities;

import android.os.Message;

final class FirstActivityAnimRunnable implements Runnable{
	final FirstActivity activity;
	FirstActivityAnimRunnable(FirstActivity a){
		activity = a;
	}
	
	@Override
	public void run() {
		while(activity.animating){
			activity.frameIndex++;
			// The index wraps after 4, so starting from 0 the values sent are 1, 2, 3, 4, 0, 1 and
			// so on.
			if(activity.frameIndex>4){
				activity.frameIndex = 0;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.what = activity.frameIndex;   //消息(一个整型值)
			activity.handler.sendMessage(msg);// 每隔0.5秒发送一个msg给handler
		}
		
	}

}
