/*
 * Mutable holder for one saved measurement record under a project. It has an int project id, a
 * record id and two counts, plus text for GPS, name, note, picture, sample rate, time, type, and
 * the stored value with its name. Every field has a plain getter and setter with no checks; ints
 * default to 0 and strings to null.
 */
package com.Jalrofen.DMM.vo;

public class EngineerRecord {
	
	/**
	 * Plain int with the same name as the id field in Engineer; nothing here links or checks the
	 * two.
	 */
	private int		engineerID;					//	工程ID
	/**
	 * Position is one String, so the coordinate format is left to callers.
	 */
	private String	engineerRecordGps;						//	GPS位置	
	private int		engineerRecordID;						//	ID	
	private String	engineerRecordName;						//	记录名	
	private String	engineerRecordNote;						//	备注	
	private String	engineerRecordPicture;					//	图片	
	/**
	 * The getter and setter names follow this exact field spelling, so renaming the field changes
	 * the public accessor names.
	 */
	private int		engineerRecordRealySize;				//	数据量	
	/**
	 * The rate is text while the sample size below is an int, so callers must convert the rate
	 * themselves.
	 */
	private String	engineerRecordSampleRate;				//	采集速度	
	private int		engineerRecordSampleSize;				//	采集数量	
	private String	engineerRecordTime;						//	时间	
	private String	engineerRecordType;						//	记录类型	
	/**
	 * The value is stored as a String, not a number, and its name sits in a separate field.
	 */
	private String	engineerRecordValue;					//	保存值	
	private String	engineerRecordValueName;					//	保存值名称	
	public int getEngineerID() {
		return engineerID;
	}
	public String getEngineerRecordGps() {
		return engineerRecordGps;
	}
	public int getEngineerRecordID() {
		return engineerRecordID;
	}
	public String getEngineerRecordName() {
		return engineerRecordName;
	}
	public String getEngineerRecordNote() {
		return engineerRecordNote;
	}
	public String getEngineerRecordPicture() {
		return engineerRecordPicture;
	}
	public int getEngineerRecordRealySize() {
		return engineerRecordRealySize;
	}
	public String getEngineerRecordSampleRate() {
		return engineerRecordSampleRate;
	}
	public int getEngineerRecordSampleSize() {
		return engineerRecordSampleSize;
	}
	public String getEngineerRecordTime() {
		return engineerRecordTime;
	}
	public String getEngineerRecordType() {
		return engineerRecordType;
	}
	public String getEngineerRecordValue() {
		return engineerRecordValue;
	}
	public String getEngineerRecordValueName() {
		return engineerRecordValueName;
	}
	public void setEngineerID(int engineerID) {
		this.engineerID = engineerID;
	}
	public void setEngineerRecordGps(String engineerRecordGps) {
		this.engineerRecordGps = engineerRecordGps;
	}
	public void setEngineerRecordID(int engineerRecordID) {
		this.engineerRecordID = engineerRecordID;
	}
	public void setEngineerRecordName(String engineerRecordName) {
		this.engineerRecordName = engineerRecordName;
	}
	public void setEngineerRecordNote(String engineerRecordNote) {
		this.engineerRecordNote = engineerRecordNote;
	}
	public void setEngineerRecordPicture(String engineerRecordPicture) {
		this.engineerRecordPicture = engineerRecordPicture;
	}
	public void setEngineerRecordRealySize(int engineerRecordRealySize) {
		this.engineerRecordRealySize = engineerRecordRealySize;
	}
	public void setEngineerRecordSampleRate(String engineerRecordSampleRate) {
		this.engineerRecordSampleRate = engineerRecordSampleRate;
	}
	public void setEngineerRecordSampleSize(int engineerRecordSampleSize) {
		this.engineerRecordSampleSize = engineerRecordSampleSize;
	}
	public void setEngineerRecordTime(String engineerRecordTime) {
		this.engineerRecordTime = engineerRecordTime;
	}
	public void setEngineerRecordType(String engineerRecordType) {
		this.engineerRecordType = engineerRecordType;
	}
	public void setEngineerRecordValue(String engineerRecordValue) {
		this.engineerRecordValue = engineerRecordValue;
	}
	public void setEngineerRecordValueName(String engineerRecordValueName) {
		this.engineerRecordValueName = engineerRecordValueName;
	}
}
