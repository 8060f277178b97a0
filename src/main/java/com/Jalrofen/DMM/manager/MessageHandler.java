package com.Jalrofen.DMM.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler 
{
	MessageHandler(Looper looper){
		
		super(looper);
	}
	
	@Override
	public final void dispatchMessage(Message paramMessage)
	{
		// 999 carries received bytes; the listener must be set before data arrives, or this
		// throws.
		if (paramMessage.what == 999)
		{
			byte[] data = (byte[]) paramMessage.obj;
			BluetoothConnection.instance.dataListener.onDataReceived(data);	
		}
		else if ((paramMessage.what == 998) &&(BluetoothConnection.callback != null))
		{
			com.derek.test.callback.ConnectionCallback local = BluetoothConnection.callback;
		}
	}
}
