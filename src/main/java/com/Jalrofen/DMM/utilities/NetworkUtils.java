/*
 * Reports whether the mobile or Wi-Fi network is connected, from the NetworkInfo state that
 * ConnectivityManager gives for that type. Both checks use the static context stored by
 * getInstance, so getInstance must be called first. Each call replaces that context.
 */
package com.Jalrofen.DMM.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Check network connection status.
 */
public final class NetworkUtils 
{
	private static Context context;
	private static NetworkUtils instance;
	
	private NetworkUtils() {
		
	}
	
	public static NetworkUtils getInstance(Context con){
		if(instance == null){
			instance = new NetworkUtils();
		}
		context = con;
		return instance;
	}
	
	public static boolean isMobileConnected() {
		ConnectivityManager conn = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A device with no network of this type gives false.
		if(netInfo == null){
			return false;
		}
		String status = netInfo.getState().toString();
		// Only the CONNECTED state, whose name is "CONNECTED", matches. States such as CONNECTING
		// give false.
		return status.equalsIgnoreCase("connected");
	}
	
	public static boolean isWifiConnected(){
		ConnectivityManager conn = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(wifiInfo == null){
			return false;
		}
		String status = wifiInfo.getState().toString();		
		return status.equalsIgnoreCase("connected");
	}
	
	
}
