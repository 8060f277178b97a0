// Stand-in for the AChartEngine chart library (not served): a zoom step of GraphicalView.
package org.achartengine.tools;

public class ZoomEvent {
    private final float zoomRate;

    /** rate above 1 zooms in, below 1 zooms out */
    public ZoomEvent(float zoomRate) {
        this.zoomRate = zoomRate;
    }

    public float getZoomRate() {
        return zoomRate;
    }
}
