// Stand-in for the AChartEngine chart library (not served): colour and point marks of one line.
package org.achartengine.renderer;

public class XYSeriesRenderer {
    private int color = 0xff1e90ff;
    private boolean points = true;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isShowPoints() {
        return points;
    }

    public void showPoints(boolean show) {
        points = show;
    }
}
