package com.Jalrofen.DMM.manager;

import android.os.Message;

final class InputReadThread extends Thread 
{
	final BluetoothConnection connection;
	
	InputReadThread(BluetoothConnection connection){
		super();
		this.connection = connection;
	
	}
	
	@Override
	public final void run(){
		
		// A reader that a newer one replaced ends after its current read.
		while(connection.reading && connection.readThread == this){
			byte[] buffer = new byte[1024];
			
			try{
			
				// read returns -1 at end of stream, and new byte[-1] throws, which goes to the
				// failure path.
				int size = connection.inputStream.read(buffer);
			
				byte[] data = new byte[size];
				
				
				for(int position=0; position<size; position++){
					data[position] = buffer[position];
				}
				
				Message message = new Message();
				message.what = 999;
				message.obj = data;
				connection.readHandler.sendMessage(message);
			
			}catch(Exception e){
				e.printStackTrace();
				// A replaced reader's failure is its old link's, so it leaves the new link alone.
				if(connection.readThread == this){
					connection.stopReading();
					connection.outputStream = null;
					connection.inputStream = null;
					Message message = new Message();
					message.what = 998;
					connection.readHandler.sendMessage(message);
				}
			}
		
		}
		
		
	}

}
