// Stand-in for the AChartEngine chart library (not served): the view that shows a LineChart,
// pans it on drag, zooms it in and out by ZOOM_RATE (telling the ZoomListeners), finds the point
// under the last touch and renders itself to a Bitmap.
package org.achartengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.LineChart;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.tools.ZoomEvent;
import org.achartengine.tools.ZoomListener;

import java.util.ArrayList;
import java.util.List;

public class GraphicalView extends View {
    /**
     * Fixed here; AChartEngine's view takes the zoom rate from the renderer.
     */
    public static final float ZOOM_RATE = 1.5f;
    private final LineChart chart;
    private final List<ZoomListener> zoomListeners = new ArrayList<ZoomListener>();
    private float downX, downY, lastX, lastY;

    public GraphicalView(Context context, LineChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        chart.draw(canvas, getWidth(), getHeight());
    }

    public void repaint() {
        postInvalidate();
    }

    public void addZoomListener(ZoomListener listener) {
        zoomListeners.add(listener);
    }

    public void zoomIn() {
        zoom(ZOOM_RATE);
    }

    public void zoomOut() {
        zoom(1 / ZOOM_RATE);
    }

    /** Shrinks (rate above 1) or widens the enabled axes' ranges about their centres. */
    private void zoom(float rate) {
        XYMultipleSeriesRenderer r = chart.renderer;
        if (r.isZoomXEnabled()) {
            double c = (r.getXAxisMin() + r.getXAxisMax()) / 2, half = (r.getXAxisMax() - r.getXAxisMin()) / 2 / rate;
            r.setXAxisMin(c - half);
            r.setXAxisMax(c + half);
        }
        if (r.isZoomYEnabled()) {
            double c = (r.getYAxisMin() + r.getYAxisMax()) / 2, half = (r.getYAxisMax() - r.getYAxisMin()) / 2 / rate;
            r.setYAxisMin(c - half);
            r.setYAxisMax(c + half);
        }
        for (ZoomListener l : new ArrayList<ZoomListener>(zoomListeners)) {
            l.zoomApplied(new ZoomEvent(rate));
        }
        repaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // drag pans: the data under the finger follows it
            XYMultipleSeriesRenderer r = chart.renderer;
            // Pans on every drag here; AChartEngine pans only when the renderer enables panning.
            double dx = chart.toRealX(lastX, getWidth()) - chart.toRealX(event.getX(), getWidth());
            double dy = chart.toRealY(lastY, getHeight()) - chart.toRealY(event.getY(), getHeight());
            r.setXAxisMin(r.getXAxisMin() + dx);
            r.setXAxisMax(r.getXAxisMax() + dx);
            r.setYAxisMin(r.getYAxisMin() + dy);
            r.setYAxisMax(r.getYAxisMax() + dy);
            repaint();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The point nearest where the last touch went down, or null. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        return chart.getSeriesAndPointForScreenCoordinate(downX, downY, getWidth(), getHeight());
    }

    /** Data x and y of where the last touch went down; the chart has a single scale. */
    public double[] toRealPoint(int scale) {
        // scale is ignored; AChartEngine uses it to pick the y-axis scale.
        return new double[] { chart.toRealX(downX, getWidth()), chart.toRealY(downY, getHeight()) };
    }

    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap), getWidth(), getHeight());
        return bitmap;
    }
}
