/*
 * Lays out a text string as lines that flow around a rectangle, bounds, into which an optional
 * bitmap is drawn. onMeasure splits the text into TextLine entries, each with its text, left x and
 * baseline, and stores them in the shared lines list. onDraw then paints the bitmap into bounds
 * and each stored line with the one shared paint. Lines can sit above, left of, right of or below
 * the rectangle, and onDraw only reads lines, so onMeasure must have run first.
 */
package com.Jalrofen.DMM.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

public class ImageTextView extends View
{
	private Bitmap bitmap;
	private final Rect bounds;
	private int densityDpi;
	private ArrayList lines;
	/**
	 * Slot 1 receives the laid-out text height in onMeasure.
	 */
	private final int lineExtents[];
	private final Paint paint;
	private String text;
	private final Rect textBounds;

	public ImageTextView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		textBounds = new Rect();
		bounds = new Rect();
		densityDpi = DisplayMetrics.DENSITY_DEFAULT;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lineExtents = new int[100];
		initView();
	}

	public ImageTextView(Context context, AttributeSet attributeset, int defStyle)
	{
		super(context, attributeset, defStyle);
		textBounds = new Rect();
		bounds = new Rect();
		densityDpi = DisplayMetrics.DENSITY_DEFAULT;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		lineExtents = new int[100];
		initView();
	}

	private void initView()
	{
		densityDpi = getResources().getDisplayMetrics().densityDpi;
		lines = new ArrayList();
		// Size 14 is in pixels, so the text does not scale with densityDpi.
		paint.setTextSize(14F);
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
	}

	protected void onDraw(Canvas canvas)
	{
		if(bitmap != null)
			canvas.drawBitmap(bitmap, null, bounds, null);
		for(int i = 0; i < lines.size(); i++)
		{
			TextLine textline = (TextLine)lines.get(i);
			canvas.drawText(textline.text, textline.startX, textline.baseline, paint);
		}

		System.out.println(lines);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = bounds.width();
		int height = bounds.height();
		int measuredHeight;
		if(text != null && text.length() > 0)
		{
			lines.clear();
			// This is the spec size under EXACTLY or AT_MOST, but under UNSPECIFIED it stays
			// Integer.MAX_VALUE, so full-width lines never break.
			int maxWidth = resolveSize(Integer.MAX_VALUE, widthMeasureSpec);
			String s = text;
			android.graphics.Paint.FontMetrics fontmetrics = paint.getFontMetrics();
			int lineHeight = (int)(fontmetrics.bottom - fontmetrics.top);
			Rect rect = new Rect(bounds);
			int length = s.length();
			int startX = 0;
			// true when the next line's position and width still have to be chosen
			boolean newLine = true;
			int start = 0;
			int end = 0;
			// false while the line sits to the left of the image, beside it
			boolean fullWidth = true;
			int y = 0;
			int lineWidth = maxWidth;
			while(start < length)
			{
				// Grows the tried span one character at a time; text[start, end) is the piece
				// measured for the current line.
				end++;
				if(end != length)
				{
					paint.getTextBounds(s, start, end, textBounds);
					// Placement is chosen once per line, using the first measured span (one or two
					// characters) to test whether it fits beside the image.
					if(newLine)
					{
						// Example with maxWidth 300, rect (100,0,200,50) and lineHeight 20: the
						// first row goes left at width 100 with baseline 20 while y stays 0. The
						// next piece starts at x 200, and its break sets y to 20, so it shares
						// that row. The second row repeats at baseline 40. At y 40 a row would end
						// at 60, past rect.bottom, so y jumps to 50 and a full-width line gets
						// baseline 70.
						int lineBottom = y + lineHeight;
						if(rect.top >= lineBottom)
						{
							startX = 0;
							lineWidth = maxWidth;
							newLine = false;
							fullWidth = true;
						} else
						if(fullWidth && rect.bottom >= lineBottom && rect.left >= textBounds.width())
						{
							lineWidth = rect.left;
							newLine = false;
							startX = 0;
							fullWidth = false;
						} else
						{
							if(rect.bottom >= lineBottom && maxWidth - rect.right >= textBounds.width())
							{
								startX = rect.right;
								lineWidth = maxWidth - rect.right;
							} else
							if(rect.bottom >= lineBottom && maxWidth - rect.right < textBounds.width())
							{
								startX = 0;
								lineWidth = rect.left;
								y += lineHeight;
							} else
							if(y < rect.bottom)
							{
								y = rect.bottom;
								startX = 0;
								lineWidth = maxWidth;
							} else
							{
								startX = 0;
								lineWidth = maxWidth;
							}
							newLine = false;
							fullWidth = true;
						}
					}
					// On overflow the line keeps the text up to the last character that fit, and
					// that character starts the next line.
					if(textBounds.width() > lineWidth)
					{
						TextLine textline = new TextLine(this);
						textline.text = s.substring(start, end - 1);
						textline.startX = startX;
						lines.add(textline);
						// Left-side pieces leave y alone, so the right-side piece that follows
						// shares their row.
						if(fullWidth)
						{
							y += lineHeight;
							textline.baseline = y;
						} else
						{
							textline.baseline = y + lineHeight;
						}
						start = end - 1;
						newLine = true;
					}
					continue;
				}
				// The final piece is added without being measured; its baseline advances like any
				// other line.
				if(start <= length - 1)
				{
					if(fullWidth)
						y += lineHeight;
					TextLine lastLine = new TextLine(this);
					lastLine.text = s.substring(start, end);
					lastLine.startX = startX;
					lastLine.baseline = y;
					lines.add(lastLine);
				}
				break;
			}

			// Measured height is the last baseline, raised to the bounds height if that is larger.
			lineExtents[1] = y;
			int extentWidth = lineExtents[0];
			measuredHeight = lineExtents[1];
			width = extentWidth + width;
			if(height >= measuredHeight)
				measuredHeight = height;
		} else
		{
			measuredHeight = height;
		}
		width = Math.max(width, getSuggestedMinimumWidth());
		measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
	}
}
