// Stand-in for the AChartEngine chart library (not served): draws the dataset's lines on a Canvas
// within the renderer's axis ranges and margins, and finds the point nearest a screen position.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.DecimalFormat;

public class LineChart {
    /** a tap further than this many pixels from every point selects none */
    private static final float SELECT_RADIUS = 30;
    public final XYMultipleSeriesDataset dataset;
    public final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("#.###");

    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public float toScreenX(double x, int width) {
        int[] m = renderer.getMargins();
        double min = renderer.getXAxisMin();
        return (float) (m[1] + (x - min) * (width - m[1] - m[3]) / (renderer.getXAxisMax() - min));
    }

    public float toScreenY(double y, int height) {
        int[] m = renderer.getMargins();
        double min = renderer.getYAxisMin();
        return (float) (height - m[2] - (y - min) * (height - m[0] - m[2]) / (renderer.getYAxisMax() - min));
    }

    public double toRealX(float px, int width) {
        int[] m = renderer.getMargins();
        double min = renderer.getXAxisMin();
        return min + (px - m[1]) * (renderer.getXAxisMax() - min) / (width - m[1] - m[3]);
    }

    public double toRealY(float py, int height) {
        int[] m = renderer.getMargins();
        double min = renderer.getYAxisMin();
        return min + (height - m[2] - py) * (renderer.getYAxisMax() - min) / (height - m[0] - m[2]);
    }

    /**
     * Draws over the whole canvas from its top-left corner with its own Paint, whereas
     * AChartEngine's draw also takes the x and y of the drawing area and the Paint to use.
     */
    public void draw(Canvas canvas, int width, int height) {
        int[] m = renderer.getMargins();
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(16);
        for (int i = 0; i <= 4; i++) {
            double y = renderer.getYAxisMin() + (renderer.getYAxisMax() - renderer.getYAxisMin()) * i / 4;
            double x = renderer.getXAxisMin() + (renderer.getXAxisMax() - renderer.getXAxisMin()) * i / 4;
            float py = toScreenY(y, height);
            float px = toScreenX(x, width);
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(m[1], py, width - m[3], py, paint);
            canvas.drawLine(px, m[0], px, height - m[2], paint);
            paint.setColor(Color.LTGRAY);
            canvas.drawText(labelFormat.format(y), 2, py + 6, paint);
            canvas.drawText(labelFormat.format(x), px - 8, height - m[2] + 20, paint);
        }
        canvas.drawText(renderer.getChartTitle(), m[1], m[0] - 4, paint);
        canvas.save();
        canvas.clipRect(m[1], m[0], width - m[3], height - m[2]);
        paint.setStrokeWidth(2);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
            paint.setColor(r.getColor());
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = toScreenX(series.getX(i), width);
                float py = toScreenY(series.getY(i), height);
                if (i > 0) {
                    canvas.drawLine(toScreenX(series.getX(i - 1), width), toScreenY(series.getY(i - 1), height), px, py, paint);
                }
                if (r.isShowPoints()) {
                    canvas.drawCircle(px, py, 4, paint);
                }
            }
        }
        canvas.restore();
    }

    /** The point nearest (x, y) on a view of the given size, or null if none is close. */
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y, int width, int height) {
        // Takes the position as two floats and keeps only the point's x value and its pixel
        // position, whereas AChartEngine's version takes a Point and its selection also carries
        // the series index, point index and y value.
        SeriesSelection best = null;
        double bestDistance = SELECT_RADIUS;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = toScreenX(series.getX(i), width);
                float py = toScreenY(series.getY(i), height);
                double distance = Math.hypot(px - x, py - y);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new SeriesSelection(series.getX(i), px, py);
                }
            }
        }
        return best;
    }
}
