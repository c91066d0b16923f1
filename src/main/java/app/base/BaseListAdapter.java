/*
 * Stores the items in a list and reports their count as the item count, and each added item is
 * announced as a single insertion.
 */
package app.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import d.n.b.e_2;

/** A list adapter holding its items (the template's AppAdapter). */
public abstract class BaseListAdapter<T> extends e_2<e_2<?>.e_3> {

    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
        // With two items already held, the new one sits at index 2, and only that position is
        // reported as inserted.
        notifyItemInserted(items.size() - 1);
    }
}
