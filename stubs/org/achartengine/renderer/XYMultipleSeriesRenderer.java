// Stand-in for the AChartEngine chart library (not served): visible axis ranges, zoom switches,
// margins, title and the per-line renderers of one chart.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    /**
     * Axis ranges start at 0 to 1 here, whereas AChartEngine leaves an unset range open and fits
     * it to the data.
     */
    private double xMin, xMax = 1, yMin, yMax = 1;
    private boolean zoomX = true, zoomY = true;
    /** top, left, bottom, right in pixels */
    private int[] margins = { 20, 60, 30, 20 };
    private String chartTitle = "";

    public void addSeriesRenderer(XYSeriesRenderer r) {
        renderers.add(r);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public double getXAxisMin() {
        return xMin;
    }

    public void setXAxisMin(double v) {
        xMin = v;
    }

    public double getXAxisMax() {
        return xMax;
    }

    public void setXAxisMax(double v) {
        xMax = v;
    }

    public double getYAxisMin() {
        return yMin;
    }

    public void setYAxisMin(double v) {
        yMin = v;
    }

    public double getYAxisMax() {
        return yMax;
    }

    public void setYAxisMax(double v) {
        yMax = v;
    }

    public void setZoomEnabled(boolean x, boolean y) {
        zoomX = x;
        zoomY = y;
    }

    public boolean isZoomXEnabled() {
        return zoomX;
    }

    public boolean isZoomYEnabled() {
        return zoomY;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }
}
