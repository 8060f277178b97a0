/*
 * Mutable holder for one project's id, name, introduction, two times and picture, with a getter
 * and setter for each. Times and picture are kept as raw Strings, so no date format or path is
 * parsed or checked here. An unset id reads as 0 and unset strings as null.
 */
package com.Jalrofen.DMM.vo;

public class Engineer {

	private int engineerID;				//	工程ID
	private String engineerName;		//	工程名	
	private String engineerIntroduction;//	简介	
	private String engineerCreateTime;	///	创建时间	
	private String engineerLastTime;	//	结束时间	
	private String engineerPicture;		//	图片

	public int getEngineerID() {
		return engineerID;
	}

	public String getEngineerName() {
		return engineerName;
	}

	public String getEngineerIntroduction() {
		return engineerIntroduction;
	}

	public String getEngineerCreateTime() {
		return engineerCreateTime;
	}

	public String getEngineerLastTime() {
		return engineerLastTime;
	}

	public String getEngineerPicture() {
		return engineerPicture;
	}

	/**
	 * Any int is accepted, including 0, which is also the default.
	 */
	public void setEngineerID(int engineerID) {
		this.engineerID = engineerID;
	}

	public void setEngineerName(String engineerName) {
		this.engineerName = engineerName;
	}

	public void setEngineerIntroduction(String engineerIntroduction) {
		this.engineerIntroduction = engineerIntroduction;
	}

	public void setEngineerCreateTime(String engineerCreateTime) {
		this.engineerCreateTime = engineerCreateTime;
	}

	public void setEngineerLastTime(String engineerLastTime) {
		this.engineerLastTime = engineerLastTime;
	}

	public void setEngineerPicture(String engineerPicture) {
		this.engineerPicture = engineerPicture;
	}

}
