/*
 * Mutable holder for one history entry: an int id, two int counts and six strings covering GPS,
 * date, mode, name, type and sample rate. Accessors store and return values unchanged with no
 * checks; ints default to 0 and strings to null.
 */
package com.Jalrofen.DMM.vo;

public class History {
	private String	gps;				//	gps	
	private int		historyRecordID;	//	历史记录ID	
	/**
	 * Uses the same realySize spelling as EngineerRecord, and the getter and setter names follow
	 * it.
	 */
	private int		realySize;			//	记录量	
	private String	recordDate;			//	记录时间	
	private String	recordMode;			//	记录方式	
	private String	recordName;			//	记录名	
	private String	recordType;			//	记录类型	
	/**
	 * The sample rate is kept as text, unlike the int sampleSize beside it.
	 */
	private String	sampleRate;			//	采样率	
	private int		sampleSize;			//	采样数据量
	
	public String getGps() {
		return gps;
	}
	public int getHistoryRecordID() {
		return historyRecordID;
	}
	public int getRealySize() {
		return realySize;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public String getRecordMode() {
		return recordMode;
	}
	public String getRecordName() {
		return recordName;
	}
	public String getRecordType() {
		return recordType;
	}
	public String getSampleRate() {
		return sampleRate;
	}
	public int getSampleSize() {
		return sampleSize;
	}
	public void setGps(String gps) {
		this.gps = gps;
	}
	public void setHistoryRecordID(int historyRecordID) {
		this.historyRecordID = historyRecordID;
	}
	public void setRealySize(int realySize) {
		this.realySize = realySize;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public void setRecordMode(String recordMode) {
		this.recordMode = recordMode;
	}
	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}
	public void setSampleSize(int sampleSize) {
		this.sampleSize = sampleSize;
	}
}
