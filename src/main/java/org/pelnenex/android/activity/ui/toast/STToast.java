/*
 * Shows a short text toast inside a given view group, fading it in and then out. showToast reuses
 * the toast view already in the root, or inflates one, and restarts both fades; the view is hidden
 * when the fade-out ends. cancelToast stops any running fades and makes an existing toast
 * transparent. The enum has a single instance, so the two animators are shared by every root, and
 * a call for one root cancels fades started for another.
 */
package org.pelnenex.android.activity.ui.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.pelnenex.android.activity.R;

public enum STToast {

    INSTANCE;

    ObjectAnimator animation1 = null;
    ObjectAnimator animation2 = null;

    public void cancelToast(ViewGroup root) {
        RelativeLayout toast = root.findViewById(R.id.toast);
        if (toast != null) {

            if (animation1 != null) {
                animation1.cancel();
            }

            if (animation2 != null) {
                animation2.cancel();
            }

            animation1 = null;
            animation2 = null;

            // Only alpha is reset here and visibility is left as it is, so the next showToast
            // fades the same view back in.
            toast.setAlpha(0f);
        }
    }

    public void showToast(ViewGroup root, String toastText) {
        if (toastText == null || root == null) return;

        // Cancel animations
        if (animation1 != null) {
            // Cancelling a started fade-out also runs its end listener, which sets the old toast
            // GONE. That is why VISIBLE is set again only after these cancels.
            animation1.cancel();
        }

        if (animation2 != null) {
            animation2.cancel();
        }

        RelativeLayout toast = root.findViewById(R.id.toast);

        TextView message;
        if (toast != null) {
            message = toast.findViewById(R.id.message);
        } else {
            // When a root is passed, inflate attaches the layout to that root and returns the root
            // itself, so the new toast is then looked up again by id.
            ViewGroup toastContainer = (ViewGroup) LayoutInflater.from(root.getContext()).inflate(R.layout.partial_simple_toast, root);
            toast = root.findViewById(R.id.toast);
            message = toast.findViewById(R.id.message);
            TextView messageFinal = message;
            message.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    TextView toastView = v.findViewById(R.id.message);

                    // The radius is half the message height, which gives round ends: a message 60
                    // px tall gets a 30 px radius.
                    int ninetyPercentHeight = (toastView.getHeight());

                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(0xE3CCCCCC);
                    gd.setCornerRadius(ninetyPercentHeight / 2);

                    messageFinal.setBackground(gd);

                    toastContainer.removeOnLayoutChangeListener(this);
                }
            });
            // A freshly inflated toast starts fully transparent so that the fade-in below begins
            // from zero.
            toast.setAlpha(0f);
        }

        message.setText(toastText);
        toast.setVisibility(View.VISIBLE);

        // Timeline: the toast fades to opaque over 0–400 ms, the fade-out starts at 3000 ms and
        // ends at 3400 ms, and then the listener sets the toast GONE.
        animation1 = ObjectAnimator.ofFloat(toast, "alpha", 1f);
        animation1.setDuration(400);
        animation1.start();

        animation2 = ObjectAnimator.ofFloat(toast, "alpha", 0f);
        animation2.setDuration(400);
        animation2.setStartDelay(3000);
        animation2.start();

        RelativeLayout finalToast = toast;
        animation2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (finalToast != null) {
                    finalToast.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
