/*
 * Holds a status string and a raw List of results; getResults returns that same list, so changes
 * by callers show here.
 */
package com.Jalrofen.DMM.vo;

import java.util.List;

public class RMapParseResult {
	
	private List results;
	private String status;
	
	public List getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setResults(List results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
