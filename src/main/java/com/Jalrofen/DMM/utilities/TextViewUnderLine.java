package com.Jalrofen.DMM.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextViewUnderLine extends TextView
{
	private Paint paint = new Paint();
	private float leftPadding;
	private int backgroundColor;
	private Context context;
	
	public TextViewUnderLine(Context context, AttributeSet attrs){
		super(context, attrs);
		paint.setColor(Color.WHITE);
		this.context = context;
				
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		canvas.drawColor(backgroundColor);
		
		int lineCount = getLineCount();
		int height = getHeight();
		int lineHeight = getLineHeight();
		// Enough lines to fill the view plus one, or the real line count if larger: height 200
		// with line height 40 gives 6.
		int underlineCount = height/lineHeight + 1;
		if(lineCount >= underlineCount){
			underlineCount = lineCount;
		}
		
		int top = getCompoundPaddingTop();
		
		Log.i("height", ""+lineHeight);
		
		// One underline at the foot of each line, from the top padding down.
		for(int position =0; position<underlineCount; position++){
			
			int y = top + lineHeight * (position + 1);
			canvas.drawLine(0, y, getWidth(), y, paint);
		}
		
		// Keeps the padding set in the layout, with at least leftPadding on the left; unchanged
		// values cause no new layout.
		setPadding(Math.max((int)leftPadding, getPaddingLeft()), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		canvas.save();
		super.onDraw(canvas);
		canvas.restore();
		
		
	}
	
}
