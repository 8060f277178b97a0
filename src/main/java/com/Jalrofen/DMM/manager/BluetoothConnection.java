/*
 * Keeps one shared Bluetooth link whose worker HandlerThread serves two handlers on the same
 * looper: readHandler, a MessageHandler for incoming data and failure notices, and sendHandler,
 * which runs posted write tasks one at a time in posting order. setStreams must come before
 * startReading, because an InputReadThread starts only when an input stream is present. On a read
 * or write error the streams are reset to null, so isConnected turns false.
 */
package com.Jalrofen.DMM.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handle low level bluetooth read-write and close. 
 */
public final class BluetoothConnection {

	static BluetoothConnection instance;
	public static String deviceName = "";
	Context context;
	OutputStream outputStream = null;
	InputStream inputStream = null;
	HandlerThread workerThread; 
	Handler readHandler;	//For read data instantly. 
	Handler sendHandler;	//For continuously sending data.
	boolean reading;
	long lastSendTime;
	com.xpg.bluetooth.listener.DataListener dataListener;
	static com.derek.test.callback.ConnectionCallback callback;
	//read thread 
	Thread readThread;
	
	/**
	 * The worker thread and both handlers are built only on the first call; every call replaces
	 * the stored context with the one passed.
	 */
	public  static BluetoothConnection  getInstance(Context context){
		
		if(instance == null){
			instance = new BluetoothConnection();
			
			instance.workerThread = new HandlerThread("IDMM-SENDING-TASK");
			instance.workerThread.setPriority(Thread.NORM_PRIORITY);
			instance.workerThread.start();
			
			if(instance.readHandler == null){
				instance.readHandler = new MessageHandler(instance.workerThread.getLooper());
			}
			if(instance.sendHandler == null){
				instance.sendHandler = new Handler(instance.workerThread.getLooper());
			}
			
		}
		instance.context = context;
		
		return instance;
		
	}

	

	public Runnable createWriteTask(String sendData){
		
		return new HexWriteTask(this,sendData);
	}
	
	
	/**
	 * The reading flag is set even when no thread starts, and a call while a reader exists starts
	 * nothing new.
	 */
	public void startReading(){
		reading = true;
		
		if(inputStream != null && readThread == null){
			readThread = new InputReadThread(this);
			readThread.start();
		}
	}
		
		
	public void setDataListener(com.xpg.bluetooth.listener.DataListener listener){
		dataListener = listener;
	}
	
	public void setStreams(InputStream input, OutputStream output){
		outputStream = output;
		inputStream = input;
	}
	
	public void postTask(Runnable task){
		lastSendTime = System.currentTimeMillis();
		instance.sendHandler.post(task);
	}
	
	/**
	 * Dropping the reference also ends the reader's loop, but only after its current blocking read
	 * returns.
	 */
	public void stopReading(){
		if(readThread != null){
			reading = false;
			readThread = null;
		}
	}
	
	/**
	 * Disconnect is asked for only when a stream is set, while the device manager is released on
	 * every call.
	 */
	public void close(){
		if(outputStream != null || inputStream != null){
			com.derek.test.bluetooth.BluetoothService.getInstance().disconnect();
		}
		com.xpg.device.DeviceManager.getInstance().release();
		outputStream = null;
		inputStream = null;
	}
	
	
	public boolean isConnected(){
		if(outputStream != null && inputStream != null){
			return true;
		}else{
			return false;
		}
		
	}

}
