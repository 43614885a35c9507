// Stand-in for TwoWayView (its published build needs a support library that is not here): a plain
// vertical ListView. Rows, adapter and item clicks are ListView's own; setItemMargin keeps the gap
// between rows as a transparent divider. No horizontal orientation, no layout managers.
package org.lucasr.twowayview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class TwoWayView extends ListView {
    public TwoWayView(Context context) {
        super(context);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Leaves margin pixels of empty space between rows. */
    public void setItemMargin(int margin) {
        // setDivider resets the height to the drawable's own, so the height is set after it.
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        setDividerHeight(margin);
    }
}
