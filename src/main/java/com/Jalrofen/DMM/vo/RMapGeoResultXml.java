/*
 * Holds a status string and a formatted address. toString prints them under the label
 * MapGeoResult, not the class name, which matters when searching logs.
 */
package com.Jalrofen.DMM.vo;

public class  RMapGeoResultXml{

	private String statues;
	private String formatted_address;
	
	public String getFormatted_address() {
		return formatted_address;
	}
	public String getStatues() {
		return statues;
	}
	public void setFormatted_address(String formatted_address) {
		this.formatted_address = formatted_address;
	}
	public void setStatues(String statues) {
		this.statues = statues;
	}
	@Override
	public String toString() {
		return "MapGeoResult [statues=" + statues + ", formatted_address="
				+ formatted_address + "]";
	}
}
