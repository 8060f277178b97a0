// Stand-in for the wheel picker library's change listener: told the new current item.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    /**
     * Only the new index here; the wheel library also passes the wheel and the old index.
     */
    void onChanged(int newValue);
}
