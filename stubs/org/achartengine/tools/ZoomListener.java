// Stand-in for the AChartEngine chart library (not served): told of GraphicalView's zoom steps.
package org.achartengine.tools;

public interface ZoomListener {
    void zoomApplied(ZoomEvent e);

    void zoomReset();
}
