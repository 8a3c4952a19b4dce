package org.pelnenex.android.activity.ui.customviews;

import android.view.View;

class TwoStateSegmentControlFilled$1 implements View.OnClickListener {

    TwoStateSegmentControlFilled owner;

    /**
     * Selects LEFT. A repeat tap does nothing, since setState ignores the current state.
     */
    @Override
    public void onClick(View v) {

        owner.setState(TwoStateSegmentControlFilled.SEGMENT_STATE.LEFT);
    }
}
