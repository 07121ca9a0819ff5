package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: a horizontal row of equally wide tab views, of which at most one
 * is selected (View.setSelected, so selector drawables in the tab show it). A tap on another tab
 * selects it; a tap on the selected tab reports a reselect.
 */
public class BottomTabBar extends LinearLayout {
    private final List<View> tabs = new ArrayList<>();
    private int selectedPosition = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public BottomTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab; its position is the number of tabs added before it.
     */
    public void addTab(View tabView) {
        final int position = tabs.size();
        tabs.add(tabView);
        tabView.setSelected(false);
        tabView.setOnClickListener(v -> {
            if (position == selectedPosition) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabReselected(position);
                }
            } else {
                selectTab(position);
            }
        });
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * Marks the tab at position selected (and every other tab not selected) and calls
     * onTabSelected, also when it already was the selected tab. Positions without a tab are
     * ignored.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) return;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        selectedPosition = position;
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
    }

    /**
     * The selected tab's position, or -1 before any tab was selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }
}
