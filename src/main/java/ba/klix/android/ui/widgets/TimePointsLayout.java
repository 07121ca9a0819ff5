/*
 * Shows a row of tappable time labels, one per TimePoint, and keeps one of them highlighted as
 * selected. setTimePoints rebuilds the labels and selects the first one. onClick moves the
 * highlight to the tapped label and passes that label's TimePoint, stored as its view tag, to the
 * listener. The listener has to be set before any label is tapped, because it is called without a
 * null check.
 */
package ba.klix.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.klix.android.R;
import ba.klix.android.model.TimePoint;

import java.util.List;

public class TimePointsLayout extends LinearLayout implements View.OnClickListener {
    private List<TimePoint> mTimePoints;
    private OnTimePointSelectedListener mOnTimePointSelectedListener;

    public TimePointsLayout(Context context) {
        super(context);
    }

    public TimePointsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimePointSelectedListener(OnTimePointSelectedListener listener) {
        this.mOnTimePointSelectedListener = listener;
    }

    /**
     * Drops the old labels, so repeated calls replace rather than append. An empty list leaves no
     * labels and nothing selected.
     */
    public void setTimePoints(List<TimePoint> timePoints) {
        mTimePoints = timePoints;
        removeAllViews();
        for(TimePoint timePoint: timePoints) {
            TextView timePointTextView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.view_timepoint_text, this, false);
            timePointTextView.setText(timePoint.getTime());
            timePointTextView.setTag(timePoint);
            timePointTextView.setOnClickListener(this);
            addView(timePointTextView);
        }
        // select first timepoint by default
        if(getChildCount() > 0) {
            getChildAt(0).setBackgroundColor(getContext().getResources().getColor(R.color.drawer_item_selected));
            getChildAt(0).setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Every label is cleared first, so only the tapped label ends up highlighted, including
        // when it was already selected.
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
            getChildAt(i).setSelected(false);
        }
        v.setBackgroundColor(getContext().getResources().getColor(R.color.drawer_item_selected));
        v.setSelected(true);
        TimePoint timePoint = (TimePoint) v.getTag();
        this.mOnTimePointSelectedListener.onTimePointSelected(timePoint);
    }

    public interface OnTimePointSelectedListener {
        void onTimePointSelected(TimePoint timePoint);
    }
}
