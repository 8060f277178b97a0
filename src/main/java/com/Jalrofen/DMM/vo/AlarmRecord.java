/*
 * Mutable holder for one alarm definition: an int id, int min and max limits, and four strings,
 * each reached through a plain getter and setter. No setter checks its input, so null strings,
 * negative limits or a minimum above the maximum are stored as given, and unset ints read as 0.
 */
package com.Jalrofen.DMM.vo;

public class AlarmRecord {
	private String	alarmAcdc;				//	报警交直流	
	private int		alarmID;				//	报警ID	
	private int		alarmMax;				//	报警最大值	
	private int		alarmMin;				//	报警最小值	
	private String	alarmName;				//	报警名	
	private String	alarmType;					//	报警类型
	
	public String getAlarmAcdc() {
		return alarmAcdc;
	}
	public int getAlarmID() {
		return alarmID;
	}
	public int getAlarmMax() {
		return alarmMax;
	}
	public int getAlarmMin() {
		return alarmMin;
	}
	public String getAlarmName() {
		return alarmName;
	}
	public String getAlarmType() {
		return alarmType;
	}
	public void setAlarmAcdc(String alarmAcdc) {
		this.alarmAcdc = alarmAcdc;
	}
	public void setAlarmID(int alarmID) {
		this.alarmID = alarmID;
	}
	public void setAlarmMax(int alarmMax) {
		this.alarmMax = alarmMax;
	}
	public void setAlarmMin(int alarmMin) {
		this.alarmMin = alarmMin;
	}
	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}
	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}

}
