// Stand-in for the wheel picker library's array adapter: the items a WheelView shows.
package kankan.wheel.widget;

public class ArrayWheelAdapter {
    final String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return items[index];
    }
}
