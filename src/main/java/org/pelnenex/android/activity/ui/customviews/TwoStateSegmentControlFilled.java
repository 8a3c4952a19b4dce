/*
 * Two-segment control whose left and right text views swap backgrounds and active/inactive text
 * colours to show the selected side. Click listeners call setState, which repaints both views and
 * then tells a weakly held listener, but only when the state really changes.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TwoStateSegmentControlFilled extends RelativeLayout {

    public enum SEGMENT_STATE {
        LEFT,
        RIGHT;
    }

    public interface SegmentControlListener {

        public void onStateChanged(TwoStateSegmentControlFilled source, SEGMENT_STATE state);
    }

    TextView leftView;
    TextView rightView;
    int inactiveTextColor;
    int activeTextColor;
    GradientDrawable leftActiveBackground;
    GradientDrawable leftInactiveBackground;
    GradientDrawable rightActiveBackground;
    GradientDrawable rightInactiveBackground;

    SEGMENT_STATE state;
    /**
     * Weak reference, so the control does not keep the listener alive; once it has been collected,
     * changes go unreported.
     */
    WeakReference listenerRef;

    protected TwoStateSegmentControlFilled() {
        super(null);
    }

    public void setSegmentControlListener(SegmentControlListener listener) {

        listenerRef = new WeakReference(listener);
    }

    public void setState(TwoStateSegmentControlFilled.SEGMENT_STATE state) {

        // Same-state calls return here, so tapping the side that is already selected neither
        // repaints nor notifies.
        if(this.state == state) {
            return;
        }

        this.state = state;

        switch(state) {
            case LEFT: {

                this.leftView.setBackground(this.leftActiveBackground);
                this.rightView.setBackground(this.leftInactiveBackground);

                this.leftView.setTextColor(activeTextColor);
                this.rightView.setTextColor(inactiveTextColor);

                break;
            }
            case RIGHT: {

                this.leftView.setBackground(this.rightActiveBackground);
                this.rightView.setBackground(this.rightInactiveBackground);

                this.leftView.setTextColor(inactiveTextColor);
                this.rightView.setTextColor(activeTextColor);

                break;
            }
            default: {

            }
        }

        // Fires after both views are repainted, passing this control and the new state.
        if (listenerRef != null && listenerRef.get() != null) {

            ((SegmentControlListener) listenerRef.get()).onStateChanged(this, state);
        }
    }

    /**
     * owner must be assigned before clicks arrive, since onClick calls setState on it.
     */
    static class LeftClickListener implements View.OnClickListener {

        TwoStateSegmentControlFilled owner;

        @Override
        public void onClick(View v) {

            owner.setState(TwoStateSegmentControlFilled.SEGMENT_STATE.LEFT);
        }
    }

    /**
     * Mirror of LeftClickListener for the right side; owner must likewise be set first.
     */
    static class RightClickListener implements View.OnClickListener {

        TwoStateSegmentControlFilled owner;

        @Override
        public void onClick(View v) {

            owner.setState(TwoStateSegmentControlFilled.SEGMENT_STATE.RIGHT);
        }
    }
}
