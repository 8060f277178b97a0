/*
 * Pull-parses a geocoding XML reply into a list of RMapGeoResultXml entries. A result or status
 * start tag begins a new entry. The entry is added to the list when a status tag closes and again
 * when a formatted_address tag closes. Parsing stops after the first formatted_address tag closes.
 * For example, with a status element before the first result, the list becomes the status entry
 * followed by the entry that holds the address.
 */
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

	public List parse() throws IOException, XmlPullParserException
	{
		String tagName = null;
		boolean keepParsing = true;
		List results = null;
		RMapGeoResultXml entry = null;
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		
		parser.setInput(this.in, "UTF-8");
		
		// The first event is START_DOCUMENT, which creates the list before any tag is handled.
		int eventType = parser.getEventType();
		
		System.out.println("xpp.getEventType:" + parser.getEventType());
		
		while ((eventType != XmlPullParser.END_DOCUMENT) && (keepParsing))
		{
			switch (eventType)
			{
			case XmlPullParser.START_DOCUMENT:
				results = new ArrayList();
				break;
	
			case XmlPullParser.START_TAG:
			
				// tagName holds the last tag seen, so text after a closing tag is still credited to
				// it.
				tagName = parser.getName();
				System.out.println("在tag Name:" + tagName);
				if (("result".equals(tagName)) || ("status".equals(tagName))){
					entry = new RMapGeoResultXml();
				}
				if ("formatted_address".equals(tagName)){
				}
				break;
			case XmlPullParser.END_TAG:
				tagName = parser.getName();
	
				if ("result".equals(tagName)){
					
				}
				// Setting entry to null here means "OK" text arriving before the next result or
				// status start tag has no entry to write to.
				if ("status".equals(tagName)){
					results.add(entry);
					entry = null;
				}
				
				if ("formatted_address".equals(tagName))
				{
					System.out.println("有formatted_address");
					results.add(entry);
					// Clearing the flag ends the loop, so any later results are not read.
					keepParsing = false;
					entry = null;
				}
				break;
			
			// This case has no break, so it falls into default, which only breaks. Text equal to
			// "OK" sets the status on the current entry, whichever tag it came under.
			case XmlPullParser.TEXT:
				if ("formatted_address".equals(tagName)){
					entry.setFormatted_address(parser.getText().toString());
					
				}else if ("OK".equals(parser.getText()))
				{					
					entry.setStatues(parser.getText());
				}
	
			default:
				
				break;
			}
			eventType = parser.next();
		}
		
		System.out.println("结束后xpp.getEventType:" + parser.getEventType());

		return results;
	}
}
