/*
 * Segmented control with left, centre and right text views whose backgrounds and text colours show
 * which of four states is selected. setState repaints all three views for the new state and then
 * notifies a listener held only through a weak reference. Setting the current state again does
 * nothing, not even notify.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.pelnenex.android.activity.managers.ColorManager;

public class ThreeStateSegmentControlFilled extends RelativeLayout {

    /**
     * There are four states over three views: CENTER_LEFT selects the centre view, while
     * CENTER_RIGHT and RIGHT both select the right view.
     */
    public enum SEGMENT_STATE {
        LEFT,
        CENTER_LEFT,
        CENTER_RIGHT,
        RIGHT;
    }

    public interface ThreeStateSegmentFilledControlListener {

        public void onStateChanged(ThreeStateSegmentControlFilled source, ThreeStateSegmentControlFilled.SEGMENT_STATE state);
    }

    TextView leftView;
    TextView centerView;
    TextView rightView;
    /**
     * Text colour for the selected view; setState gives the unselected views ST_BLUE.
     */
    int selectedTextColor;

    GradientDrawable leftActiveBackground;
    GradientDrawable leftInactiveBackground;

    GradientDrawable middleActiveBackground;
    GradientDrawable middleInactiveBackground;

    GradientDrawable rightActiveBackground;
    GradientDrawable rightInactiveBackground;

    SEGMENT_STATE state;
    /**
     * Weak reference to the listener, so the control does not keep it alive; once it has been
     * collected, state changes are not reported.
     */
    WeakReference listenerRef;

    protected ThreeStateSegmentControlFilled() {
        super(null);
    }

    public void setState(ThreeStateSegmentControlFilled.SEGMENT_STATE state) {

        // Repainting and the callback run only on a real change. A first call with a non-null
        // state always proceeds, since state starts as null.
        if(this.state == state) {
            return;
        }

        this.state = state;

        // Each case sets a background and a text colour on all three views, so no view keeps the
        // look of the previous state.
        switch(state) {
            case LEFT: {

                this.leftView.setBackground(this.leftActiveBackground);
                this.centerView.setBackground(this.leftInactiveBackground);
                this.rightView.setBackground(this.rightInactiveBackground);

                this.leftView.setTextColor(selectedTextColor);
                this.centerView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.rightView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());

                break;
            }
            case CENTER_LEFT: {

                this.leftView.setBackground(this.middleActiveBackground);
                this.centerView.setBackground(this.middleInactiveBackground);
                this.rightView.setBackground(this.rightInactiveBackground);

                this.leftView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.centerView.setTextColor(selectedTextColor);
                this.rightView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());

                break;
            }
            case CENTER_RIGHT: {

                this.leftView.setBackground(this.middleActiveBackground);
                this.centerView.setBackground(this.leftInactiveBackground);
                this.rightView.setBackground(this.rightActiveBackground);

                this.leftView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.centerView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.rightView.setTextColor(selectedTextColor);

                break;
            }
            // Reached only by RIGHT, the one enum value not matched above.
            default: {

                this.leftView.setBackground(this.leftInactiveBackground);
                this.centerView.setBackground(this.middleInactiveBackground);
                this.rightView.setBackground(this.rightActiveBackground);

                this.leftView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.centerView.setTextColor(ColorManager.STColors.ST_BLUE.getColor());
                this.rightView.setTextColor(selectedTextColor);
            }
        }

        // The listener runs after all views are repainted and receives this control and the new
        // state.
        if (listenerRef != null && listenerRef.get() != null) {

            ((ThreeStateSegmentFilledControlListener) listenerRef.get()).onStateChanged(this, state);
        }
    }

    public void setThreeStateSegmentControlFilledListener(ThreeStateSegmentFilledControlListener listener) {

        // Replaces any earlier listener; passing null makes get() return null, so no callbacks
        // fire.
        listenerRef = new WeakReference(listener);
    }
}
