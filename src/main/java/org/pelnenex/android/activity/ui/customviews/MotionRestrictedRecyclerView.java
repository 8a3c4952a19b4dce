/*
 * RecyclerView that measures each gesture to decide whether to intercept it. From the down event
 * it sums absolute x and y travel. On any move where x travel leads, it declines interception so
 * children keep the touch; otherwise it defers to normal RecyclerView interception. A weakly held
 * listener is told about every event checked for interception and about each horizontal or
 * vertical verdict.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class MotionRestrictedRecyclerView extends RecyclerView {

    private WeakReference  interceptListener;
    /**
     * Running sums of absolute movement since the last ACTION_DOWN, in pixels; lastX and lastY
     * hold the previous event position.
     */
    private float          totalDx;
    private float          totalDy;
    private float          lastX;
    private float          lastY;


    public MotionRestrictedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        if (interceptListener != null && interceptListener.get() != null) {
            ((InterceptedTouchListener) interceptListener.get()).onInterceptedMotion(e);
        }

        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // Reset here so each gesture is judged only on its own travel.
                totalDy = 0;
                totalDx = 0;

                lastX = e.getX();
                lastY = e.getY();

                break;

            case MotionEvent.ACTION_MOVE:

                float deltaX = e.getX();
                float deltaY = e.getY();

                // Absolute values make back-and-forth motion count fully: moving right 10 then
                // left 10 adds 20 to totalDx.
                totalDx += Math.abs(deltaX - lastX);
                totalDy += Math.abs(deltaY - lastY);

                lastX = deltaX;
                lastY = deltaY;

                // Example: 30 of x travel against 12 of y counts as horizontal. A tie, such as 0
                // and 0, falls to the vertical branch.
                if (totalDx > totalDy) {

                    if (interceptListener != null && interceptListener.get() != null) {
                        ((InterceptedTouchListener) interceptListener.get()).onHorizontalMove();
                    }

                    // Mostly horizontal gesture: leave it to the children
                    return false;
                } else {
                    if (interceptListener != null && interceptListener.get() != null) {
                        ((InterceptedTouchListener) interceptListener.get()).onVerticalMove();
                    }

                }
                break;


        }

        return super.onInterceptTouchEvent(e);

    }

    public void setInterceptedTouchListener(InterceptedTouchListener listener) {
        interceptListener = new WeakReference(listener);
    }

    public interface InterceptedTouchListener {
        void onInterceptedMotion(MotionEvent e);
        void onVerticalMove();
        void onHorizontalMove();
    }

}
