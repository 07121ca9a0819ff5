/*
 * Extends RecyclerView with a scroll listener that tells an external SwipeRefreshEnabledListener
 * whether pull-to-refresh should be allowed, based on how far the list has scrolled. The listener
 * is optional, and scroll events are ignored until one is set. The check runs on every onScrolled
 * callback and casts the layout manager to LinearLayoutManager.
 */
package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRefreshRecyclerView extends RecyclerView {
    private static final String TAG = "SwipeRefreshRecyclerView";
    private SwipeRefreshEnabledListener mSwipeRefreshEnabledListener;

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setSwipeRefreshEnabledListener(SwipeRefreshEnabledListener listener) {
        this.mSwipeRefreshEnabledListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    private void initView() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(mSwipeRefreshEnabledListener == null) return;
                // Refresh stays on while item 0 or 1 is the first fully visible item; once
                // scrolled to item 5, it turns off. RecyclerView.NO_POSITION (-1), returned when
                // no item is fully visible, also passes the check and enables refresh.
                int position = ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                mSwipeRefreshEnabledListener.setSwipeRefreshEnabled(position <= 1);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    public void refreshSwipeEnabled() {
    }

    public interface SwipeRefreshEnabledListener {
        void setSwipeRefreshEnabled(boolean enabled);
    }
}
