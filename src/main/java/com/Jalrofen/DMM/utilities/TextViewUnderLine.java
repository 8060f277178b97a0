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
	
	public TextViewUnderLine(Context paramContext, AttributeSet attrs){
		super(paramContext, attrs);
		paint.setColor(Color.rgb(255,255,255));
		context = paramContext;
				
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		canvas.drawColor(backgroundColor);
		
		int lineCount = getLineCount();
		int height = getHeight();
		int lineHeight = getLineHeight();
		// Enough lines to fill the view plus one, or the real line count if larger: height 200
		// with line height 40 gives 6.
		int lineYPosition = height/lineHeight + 1;
		if(lineCount >= lineYPosition){
			lineYPosition = lineCount;
		}
		
		int i = 0;
		i = getCompoundPaddingTop();
		
		Log.i("height", ""+lineHeight);
		
		// One save per line, but only one restore follows.
		for(int position =0; position<lineYPosition; position++){
			
			canvas.save();
		}
		
		// Padding is reset on every draw, so padding set elsewhere is overwritten.
		setPadding((int)leftPadding + 0, 0, 0, 0);
		super.onDraw(canvas);
		canvas.restore();
		
		
	}
	
}
