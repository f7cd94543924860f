/*
 * Callback for a click on an item, giving its view, position and item.
 */
package app.common.view.adapter;

import android.view.View;

public interface ItemClickListener<T> {

    void onItemClick(View view, int position, T t);
}
