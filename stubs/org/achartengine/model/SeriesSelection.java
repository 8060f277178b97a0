// Stand-in for the AChartEngine chart library (not served): the chart point nearest a tap.
package org.achartengine.model;

public class SeriesSelection {
    private final double xValue;
    private final float pointX;
    private final float pointY;

    public SeriesSelection(double xValue, float pointX, float pointY) {
        this.xValue = xValue;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    /** the point's x in data units */
    public double getXValue() {
        return xValue;
    }

    /** the point's x on the view, in pixels */
    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }
}
