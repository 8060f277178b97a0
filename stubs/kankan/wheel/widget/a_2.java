// Stand-in for the wheel picker library's array adapter: the items a WheelView shows.
package kankan.wheel.widget;

public class a_2 {
    final String[] items;

    /** The byte is the marker argument the callers pass; it has no meaning. */
    public a_2(String[] items, byte unused) {
        this.items = items;
    }

    public int a() {
        return items.length;
    }

    public String a(int index) {
        return items[index];
    }
}
