// Stand-in for the wheel picker library's WheelView: a vertical list of an adapter's items with
// the current one in the middle; dragging up or down moves it one item per row height.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private static final int ROWS = 5;
    private ArrayWheelAdapter adapter;
    private int current;
    private OnWheelChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (32 * density);
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the items; the current index is kept. */
    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /** Sets the listener told of each change of the current item (one listener; null clears it). */
    public void setChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    /** Moves to an item; a change is told to the listener. */
    public void setCurrentItem(int index) {
        // No range check here: any index is kept and rows beyond the items stay blank; the wheel
        // library ignores an out-of-range index unless the wheel is cyclic.
        if (index == current) {
            return;
        }
        current = index;
        invalidate();
        if (listener != null) {
            listener.onChanged(index);
        }
    }

    /** The current item's index. */
    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(rowHeight * ROWS, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, middle - rowHeight / 2, getWidth(), middle + rowHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        for (int i = -ROWS / 2; i <= ROWS / 2; i++) {
            int index = current + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(adapter.getItem(index), getWidth() / 2f,
                        middle + i * rowHeight - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && adapter != null) {
            int steps = (int) ((lastY - event.getY()) / rowHeight);
            if (steps != 0) {
                lastY -= steps * rowHeight;
                setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, current + steps)));
            }
        }
        return true;
    }
}
