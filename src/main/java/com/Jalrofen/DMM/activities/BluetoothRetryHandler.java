/*
 * Keeps a search going in 500 ms steps. Each message with what 999 posts another one until
 * retryCount reaches maxRetries, and then the search is stopped.
 */
package com.Jalrofen.DMM.activities;

import android.os.Handler;
import android.os.Message;

 final class BluetoothRetryHandler extends Handler {
	final BluetoothActivity activity;
	BluetoothRetryHandler(BluetoothActivity a){
		activity = a;
	}
  @Override
  public void dispatchMessage(Message message) {// 重写dispatchMessage来处理系统发过来的message
   if(message.what==999){//判断是否是搜索消息
    if(activity.retryCount<activity.maxRetries){//判断是否已经超过尝试的次数
     activity.retryCount++;//继续搜索，直到超过尝试次数为止
     Message rMessage = new Message();

     rMessage.what = 999;
     // Each hop adds one to retryCount, so with retryCount 0 and maxRetries 3 three more messages
     // follow before stopSearch runs.
     activity.retryHandler.sendMessageDelayed(rMessage, 500);
    }else{
     activity.stopSearch();
    }
   }
   // The base dispatch still runs after the retry check, so the message's own callback or
   // handleMessage is handled as usual.
   super.dispatchMessage(message);
  }
 }
