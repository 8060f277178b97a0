/*
 * Mutable holder for a title and detail text plus an isType flag and an int type, which no code
 * here ties together. Title and detail start as empty strings, so the no-argument constructor
 * never leaves them null. The other constructors and the setters store null if given it.
 */
package com.Jalrofen.DMM.vo;

public class Tip
{
	
	private String title = "";
	private String detail = "";
	private boolean isType = false;
	private int type;

	public Tip()
	{
	}

	public Tip(String title, String detail)
	{
		this.title = title;
		this.detail = detail;
	}

	/**
	 * isType stays false here even though a type is given.
	 */
	public Tip(String title, String detail, int type)
	{
		this.title = title;
		this.detail = detail;
		this.type = type;
	}

	public Tip(String title, String detail, boolean isType)
	{
		this.title = title;
		this.detail = detail;
		this.isType = isType;
	}

	public Tip(String title, String detail, boolean isType, int type)
	{
		this.title = title;
		this.detail = detail;
		this.isType = isType;
		this.type = type;
	}

	public String getDetail()
	{
		return detail;
	}

	public boolean getIsType()
	{
		return isType;
	}

	public String getTitle()
	{
		return title;
	}

	public int getType()
	{
		return type;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setIsType(boolean isType)
	{
		this.isType = isType;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
