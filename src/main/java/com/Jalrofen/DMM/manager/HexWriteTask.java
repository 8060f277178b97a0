/*
 * Runs on the connection's worker thread to write one command, given as hex text, to the output
 * stream. On any write error it stops reading, drops both streams and posts message 998 to
 * readHandler.
 */
package com.Jalrofen.DMM.manager;

import android.os.Message;

final class HexWriteTask implements Runnable  
{
	final BluetoothConnection connection;
	private final String hexData;
	
	HexWriteTask(BluetoothConnection connection,String hexData){
		this.connection = connection;
		this.hexData = hexData;
	}
	
	@Override
	public final void run(){
		
		String data = this.hexData;
		
		// Convert the hex string to bytes, two characters per byte.
		byte[] result = new byte[data.length() / 2];
		byte[] chars = data.getBytes();
		for(int position = 0; position < result.length; position++){
			byte high = chars[position * 2];
			byte low = chars[position * 2 + 1];
			// Each hex digit is decoded on its own and the high one is shifted four bits; for
			// example, "a5" gives 10 << 4 | 5 = 165, stored as byte 0xA5. An odd last character is
			// skipped because the length is halved with truncation.
			result[position] = (byte) ((Byte.decode("0x" + new String(new byte[]{high})).byteValue() << 4)
					| Byte.decode("0x" + new String(new byte[]{low})).byteValue());
		}
		
		try{
			connection.outputStream.write(result);
			connection.outputStream.flush();
			
		}catch(Exception e){
			// A null output stream also lands here, because the write throws a
			// NullPointerException that is caught.
			e.printStackTrace();
			connection.stopReading();
			connection.outputStream = null;
			connection.inputStream = null;
			Message message = new Message();
			message.what = 998;
			connection.readHandler.sendMessage(message);
		
		}
	
	}

}
