/*
 * Twitter login button that uses the app's own Twitter drawable as both its icon and its
 * background, skipping that in the layout editor. It also passes every touch to
 * DetectTouchUtils.viewOnTouch under the tag com.twitter before normal dispatch.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import org.pelnenex.android.activity.R;

public class CustomTwitterLoginButton extends TwitterLoginButton {
    public CustomTwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDrawables();
    }

    private void setupDrawables() {
        // Edit mode skips resource loading, so the layout preview renders the base button.
        if (isInEditMode()) {
            return;
        }
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_twitter), null, null, null);
        setBackgroundResource(R.drawable.btn_twitter);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called before super, so it sees each event whatever the button does with it.
        DetectTouchUtils.viewOnTouch("com.twitter", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    protected Activity getActivity() {
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
