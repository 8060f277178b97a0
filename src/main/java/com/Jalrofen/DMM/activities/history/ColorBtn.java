package com.Jalrofen.DMM.activities.history;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * A compare line's swatch: shows the line's record name on the line's colour.
 */
public class ColorBtn extends Button {
	/** the swatch colours by index, as the colour listeners set them; 0 is unused */
	static final String[] COLORS = { null, "#1e90ff", "#7fffd4", "#ffff00", "#ff8c00", "#ff4500", "#00ffff", "#0080ff", "#0000c6" };

	public ColorBtn(Context context) {
		super(context);
	}

	public void setColorIndex(int index) {
		// Valid indexes are 1 to 8, because index 0 holds no colour.
		int color = Color.parseColor(COLORS[index]);
		// Example: yellow #ffff00 gives 255*299 + 255*587 = 225930, which is over 128000, so the
		// text is black.
		setBackgroundColor(color);
		// dark text on light colours, light text on dark ones
		setTextColor(Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000 ? Color.BLACK : Color.WHITE);
	}
}
