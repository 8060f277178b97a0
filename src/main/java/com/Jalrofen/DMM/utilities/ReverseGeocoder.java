/*
 * Turns a latitude and longitude into address text. It fetches an XML reply from the geocoding
 * server with HttpClient, parses it with GeoResultParser, and returns the formatted address. Any
 * failure on the way leaves the result as the empty string. getInstance must be called first,
 * because the URL is built from the string resource read through the stored context.
 */
package com.Jalrofen.DMM.utilities;

import android.content.Context;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.vo.RMapGeoResultXml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Geocode. Using json or xml for result.
 */
public final class ReverseGeocoder
{
	private static Context context;
	private static ReverseGeocoder instance;
	
	private ReverseGeocoder() {
		
	}
	
	/**
	 * The context is replaced on every call, not just the first.
	 */
	public static ReverseGeocoder getInstance(Context con){
		context = con;
		if(instance == null){
			instance = new ReverseGeocoder();
		}
		
		return instance;
	}
	
	/**
	 * Only simplified Chinese and English (any region) build a URL; for other locales the URL stays
	 * null and the request fails inside the try, giving "".
	 */
	private static String requestGeocode(String latitude,String longitude,String outputFormat,Locale language){
		
		String googleMapAPI = null;
		// The geocoding server's address is the string resource settings_geocoder_url.
		String server = context.getString(R.string.settings_geocoder_url);
		// Locale.SIMPLIFIED_CHINESE matches only zh_CN exactly, while the English branch accepts
		// any region because it compares only the language.
		if(language.equals(Locale.SIMPLIFIED_CHINESE)){
			googleMapAPI = server + outputFormat + "?latlng="+latitude+","+longitude+"&language=zh-CN&sensor=false";
		}else if(language.getLanguage().equals(Locale.ENGLISH.getLanguage())){
			googleMapAPI = server + outputFormat + "?latlng="+latitude+","+longitude+"&language=en&sensor=false";
		}
		
		
		HttpClient httpClient = new DefaultHttpClient();
	       
		String restResult = "";
		String line = "";
		try 
		{    
			HttpGet httpGet = new HttpGet(googleMapAPI);
	        HttpResponse httpResponse = httpClient.execute(httpGet);
	        HttpEntity httpEntity= httpResponse.getEntity();
	        BufferedReader reader = new BufferedReader(new InputStreamReader(httpEntity.getContent())); 
	        // readLine drops line breaks, so the reply is joined into one line. That does not
	        // affect XML parsing.
	        while ((line=reader.readLine()) != null) 
	        {
	        	restResult += line;
	        } 
	        reader.close();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	// The connection manager is shut down whether or not the request succeeded.
    	httpClient.getConnectionManager().shutdown();
    	return restResult;
	}
	
	public static String getAddress(String latitude,String longitude,Locale language){
		// Asks for "xml" output because GeoResultParser reads XML.
		String responseData =requestGeocode(latitude,longitude,"xml",language);
		String address = "";
		
		try{
			System.out.println("responseData:" + responseData);
			GeoResultParser parser = new GeoResultParser(new ByteArrayInputStream(responseData.getBytes()));
	    
			List results = parser.parse();
			System.out.println("results:" + results.size());
			if(results.size()>0){
				// Index 1 is the entry added when formatted_address closes, if a status element
				// came first in the reply. Any exception here, including an out-of-range index, is
				// caught and leaves the address as "".
				RMapGeoResultXml result = (RMapGeoResultXml) results.get(1);
				address = result.getFormatted_address().toString();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return address;
   	}
	
}
