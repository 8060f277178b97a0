/*
 * Acts only on two message codes arriving on the connection's worker looper. Code 999 carries
 * bytes read from the link and hands them to the singleton's dataListener. Code 998 marks a read
 * or write failure.
 */
package com.Jalrofen.DMM.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler 
{
	MessageHandler(Looper looper){
		
		super(looper);
	}
	
	/**
	 * Because dispatchMessage is overridden, Runnables posted to this handler are not run.
	 */
	@Override
	public final void dispatchMessage(Message message)
	{
		if (message.what == 999)
		{
			byte[] data = (byte[]) message.obj;
			BluetoothConnection.instance.dataListener.onDataReceived(data);	
		}
		else if ((message.what == 998) &&(BluetoothConnection.callback != null))
		{
			com.derek.test.callback.ConnectionCallback local = BluetoothConnection.callback;
		}
	}
}
