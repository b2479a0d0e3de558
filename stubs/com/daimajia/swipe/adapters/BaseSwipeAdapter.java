// Stand-in for the unserved com.daimajia.swipe library: a list adapter whose rows are made once by
// generateView and bound by fillValues on every getView; no swipe gesture, the row is shown as laid out.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** Id of the swipe container view inside a row. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Creates a new row view; called only when there is no view to recycle. */
    public abstract View generateView(int position, ViewGroup parent);

    /** Binds the data at position to the (new or recycled) row view. */
    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        }
        // Unlike the library, no swipe open state is bound here.
        fillValues(position, view);
        return view;
    }
}
