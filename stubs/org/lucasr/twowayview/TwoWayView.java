// Stand-in for TwoWayView (its published build needs a support library that is not here): a
// horizontal list of one row, built on GridView with a column for every item. Rows, adapter and
// item clicks are GridView's own; setItemMargin keeps the gap between items. No scrolling along
// the row, no layout managers.
package org.lucasr.twowayview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public class TwoWayView extends GridView {
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        setNumColumns(adapter.getCount());
        super.setAdapter(adapter);
    }

    /** Leaves margin pixels of empty space between items. */
    public void setItemMargin(int margin) {
        setHorizontalSpacing(margin);
    }
}
