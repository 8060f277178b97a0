package com.Jalrofen.DMM.manager;

import android.content.Context;

/**
 * Send command to DMM.
 */
public final  class  DmmCommander {
	    
	private static DmmCommander instance;
	private Context context;
	private static BluetoothConnection connection;

	// The press type picks the param: shortPressParam for a short press, longPressParam for a long one.
	public static final int SHORT_PRESS = 0;
	public static final int LONG_PRESS = 1;

	public static String longPressParam = "22";
	public static String shortPressParam = "02";
	private String commandCodeC = "fe";
	private String commandCodeD = "fd";
	private String commandCodeE = "fb";
	private String commandCodeF = "f7";
	private String commandCodeG = "ef";
	private String commandCodeH = "df";
	
	/**
	 * The first context passed is kept; later calls return the same instance and ignore their
	 * context.
	 */
	public static DmmCommander getInstance(Context context){
		if(instance == null){
			instance = new DmmCommander();
			instance.context = context;
			connection = BluetoothConnection.getInstance(context);
		}
		return instance;
	}
	
	
	/**
	 * Description:Builds a command from the header, the param and the command code
	 *  and posts it to the connection for sending.
	 * 
	 * @param param the param value
	 * @param commandCode the command code
	 */	
	private static void sendCommand(String param,String commandCode) {
		StringBuffer command = new StringBuffer();
		//command header
		command.append("a5faaa");
		
		command.append(param);
		command.append("0000");
		command.append(commandCode);
		command.append("0000000000000000");
		// Writing happens later on the connection's worker thread, not on the caller's thread.
		Runnable runnable = connection.createWriteTask(command.toString());
		connection.postTask(runnable);

	}
	
	public final void sendWithCodeC(String param) {
		sendCommand(param, commandCodeC);
	}

	public final void sendWithCodeD(String param) {
		sendCommand(param, commandCodeD);
	}

	public final void sendWithCodeE(String param) {
		sendCommand(param, commandCodeE);
	}
	public final void sendWithCodeF(String param) {
		sendCommand(param, commandCodeF);
	}
	public final void sendWithCodeG(String param) {
		sendCommand(param, commandCodeG);
	}
	public final void sendWithCodeH(String param) {
		sendCommand(param, commandCodeH);
	}

	private static String pressCode(int press) {
		return press == LONG_PRESS ? longPressParam : shortPressParam;
	}

	public final void start(int press) {
		sendWithCodeC(pressCode(press));
	}

	public final void select(int press) {
		sendWithCodeD(pressCode(press));
	}

	public final void release(int press) {
		sendWithCodeE(pressCode(press));
	}

}
