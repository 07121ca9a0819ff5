package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import ba.klix.android.ui.drawer.CheckableDrawerItem;

/**
 * Root of a drawer row (list_item_drawer); checkable like the category rows.
 */
public class CheckableDrawerItemLayout extends CheckableDrawerItem {

    public CheckableDrawerItemLayout(Context context) {
        super(context);
    }

    public CheckableDrawerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
