/*
 * Holds one laid-out line for ImageTextView: its text, left x, baseline y and owning view.
 */
package com.Jalrofen.DMM.views;

final class TextLine
{
	int baseline;
	int startX;
	String text;
	final ImageTextView view;

	TextLine(ImageTextView imagetextview)
	{
		view = imagetextview;
	}

	public final String toString()
	{
		return "TextLine [text=" + text + ", x=" + startX + ", y=" + baseline + "]";
	}
}
