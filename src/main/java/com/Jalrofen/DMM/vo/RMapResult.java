/*
 * Holds a formatted address and a types array. getTypes hands back the same array, and toString
 * lists its elements, printing null when types is unset.
 */
package com.Jalrofen.DMM.vo;

import java.util.Arrays;

public class RMapResult {

	private String myFormattedAddress;
	private String[] types;	
	
	public String getMyFormattedAddress() {
		return myFormattedAddress;
	}
	public String[] getTypes() {
		return types;
	}
	public void setMyFormattedAddress(String myFormattedAddress) {
		this.myFormattedAddress = myFormattedAddress;
	}
	public void setTypes(String[] types) {
		this.types = types;
	}
	@Override
	public String toString() {
		return "RMapResult [types=" + Arrays.toString(types)
				+ ", myFormattedAddress=" + myFormattedAddress + "]";
	}	
}
