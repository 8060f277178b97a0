package com.Jalrofen.DMM.utilities;

import com.Jalrofen.DMM.vo.RMapGeoResultXml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class GeoResultParser 
{
	private InputStream in = null;

	public GeoResultParser(InputStream inputStream)
	{
		this.in = inputStream;
	}

	/**
	 * Builds one entry per "status" end tag, plus one on the first "formatted_address", where
	 * parsing stops. Entries without a "result" or "status" start tag are null.
	 */
	public List parse() throws IOException, XmlPullParserException
	{
		String type = null;
		boolean keepParser = true;
		List localList = null;
		RMapGeoResultXml msg = null;
		XmlPullParserFactory localXmlPullParserFactory = XmlPullParserFactory.newInstance();
		XmlPullParser localXmlPullParser = localXmlPullParserFactory.newPullParser();
		
		localXmlPullParser.setInput(this.in, "UTF-8");
		
		int i = localXmlPullParser.getEventType();
		
		System.out.println("xpp.getEventType:" + localXmlPullParser.getEventType());
		
		while ((i != XmlPullParser.END_DOCUMENT) && (keepParser))
		{
			switch (i)
			{
			case XmlPullParser.START_DOCUMENT:
				localList = new ArrayList();
				break;
	
			case XmlPullParser.START_TAG:
			
				// type holds the last tag seen, so text after a closing tag is still credited to
				// it.
				type = localXmlPullParser.getName();
				System.out.println("在tag Name:" + type);
				if (("result".equals(type)) || ("status".equals(type))){
					msg = new RMapGeoResultXml();
				}
				if ("formatted_address".equals(type)){
				}
				break;
			case XmlPullParser.END_TAG:
				type = localXmlPullParser.getName();
	
				if ("result".equals(type)){
					
				}
				if ("status".equals(type)){
					localList.add(msg);
					msg = null;
				}
				
				if ("formatted_address".equals(type))
				{
					System.out.println("有formatted_address");
					localList.add(msg);
					keepParser = false;
					msg = null;
				}
				break;
			
			// Only the text "OK" sets the status. This case falls through to default with no
			// effect.
			case XmlPullParser.TEXT:
				if ("formatted_address".equals(type)){
					// Throws when no "result" or "status" opened before the address.
					msg.setFormatted_address(localXmlPullParser.getText().toString());
					
				}else if ("OK".equals(localXmlPullParser.getText()))
				{					
					msg.setStatues(localXmlPullParser.getText());
				}
	
			default:
				
				break;
			}
			i = localXmlPullParser.next();
		}
		
		System.out.println("结束后xpp.getEventType:" + localXmlPullParser.getEventType());

		// Returns null when the document never reported START_DOCUMENT.
		return localList;
	}
}
