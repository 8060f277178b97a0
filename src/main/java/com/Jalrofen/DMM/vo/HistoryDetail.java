/*
 * Mutable holder for one detail row of a history record. Int ids tie it to a project, a project
 * record and a history record, and it also holds a float value with its name, unit and time, plus
 * a fun string. Every field has a plain getter and setter that store values unchanged.
 */
package com.Jalrofen.DMM.vo;

public class HistoryDetail {
	private int		engineerID;				//	工程ID
	private int		engineerRecordID;		//	工程记录id	
	/**
	 * Free text with no note or check, stored and returned as given.
	 */
	private String	fun;
	private int		historyDetailRecordID;	//	历史细节记录id	
	private int		historyRecordID;		//	历史记录id	
	private int		recordNumber;			//	记录量	
	private String	recordTime;				//	时间	
	private String	recordUnit;
	/**
	 * An unset value reads as 0.0f, the same as a real zero reading, so a zero alone does not
	 * prove the value was set.
	 */
	private float	value;
	private String	valueName;
	
	public int getEngineerID() {
		return engineerID;
	}
	public int getEngineerRecordID() {
		return engineerRecordID;
	}
	public String getFun() {
		return fun;
	}
	public int getHistoryDetailRecordID() {
		return historyDetailRecordID;
	}
	public int getHistoryRecordID() {
		return historyRecordID;
	}
	public int getRecordNumber() {
		return recordNumber;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public String getRecordUnit() {
		return recordUnit;
	}
	public float getValue() {
		return value;
	}
	public String getValueName() {
		return valueName;
	}
	public void setEngineerID(int engineerID) {
		this.engineerID = engineerID;
	}
	public void setEngineerRecordID(int engineerRecordID) {
		this.engineerRecordID = engineerRecordID;
	}
	public void setFun(String fun) {
		this.fun = fun;
	}
	public void setHistoryDetailRecordID(int historyDetailRecordID) {
		this.historyDetailRecordID = historyDetailRecordID;
	}
	public void setHistoryRecordID(int historyRecordID) {
		this.historyRecordID = historyRecordID;
	}
	public void setRecordNumber(int recordNumber) {
		this.recordNumber = recordNumber;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	public void setRecordUnit(String recordUnit) {
		this.recordUnit = recordUnit;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public void setValueName(String valueName) {
		this.valueName = valueName;
	}
}
