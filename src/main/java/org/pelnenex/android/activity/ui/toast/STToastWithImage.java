/*
 * Shows a tappable toast with an avatar and a message inside a view group, fades it in and out,
 * and on tap opens either a direct-message overview or the notifications screen in the main
 * activity. showToast finds or inflates the toast, styles it, installs the click handler and
 * starts the fade-in, then hands the fade-out to startAnimation2. The click handler also calls
 * startAnimation2, with no delay. The single enum instance keeps the animators, the toast layout
 * and its inner container as shared state. cancelToast clears the click handler and stops both
 * fades.
 */
package org.pelnenex.android.activity.ui.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.DirectMessageNotification;
import org.pelnenex.android.activity.model.SocketNotification;
import org.pelnenex.android.activity.util.GeneralUtils;

public enum STToastWithImage {

    INSTANCE;

    ObjectAnimator animation1 = null;
    ObjectAnimator animation2 = null;

    /**
     * This is the last toast layout found or inflated by showToast, and startAnimation2 does
     * nothing while it is null.
     */
    RelativeLayout toastLayout;
    /**
     * This is the inner clickable part of the toast. It is what becomes GONE when a fade-out ends
     * or is cancelled, while the alpha animations act on toastLayout.
     */
    RelativeLayout container;

    public void cancelToast(ViewGroup root) {
        if (container != null) {
            container.setOnClickListener(null);
        }

        RelativeLayout toast = root.findViewById(R.id.toast_image_different_id);
        if (toast != null) {
            if (animation1 != null) {
                animation1.cancel();
            }

            if (animation2 != null) {
                animation2.cancel();
            }

            animation1 = null;
            animation2 = null;

            toast.setAlpha(0f);
        }
    }

    public void showToast(ViewGroup root, String toastText, String url, DirectMessageNotification message, SocketNotification socketMessage, int maxLines, WeakReference<MainActivity> activityWeakReference) {
        MainActivity mainActivity = activityWeakReference.get();

        // Nothing is shown once the activity has been collected, because both the inflater and the
        // click handler need it.
        if (toastText == null || root == null || mainActivity == null) return;

        // Cancel animations
        if (animation1 != null) {
            animation1.cancel();
        }

        if (animation2 != null) {
            // This cancel still runs the old fade-out's listener, which hides the container and
            // clears its click handler. Both are set again further down, so this step must stay
            // before them.
            animation2.cancel();
        }

        toastLayout = root.findViewById(R.id.toast_image_different_id);

        TextView messageTextView;
        SimpleDraweeView avatarImageView;
        if (toastLayout != null) {
            container = toastLayout.findViewById(R.id.container);
            messageTextView = toastLayout.findViewById(R.id.message);
            avatarImageView = toastLayout.findViewById(R.id.image);
        } else {
            ViewGroup toastContainer = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.partial_image_toast, root);
            toastLayout = toastContainer.findViewById(R.id.toast_image_different_id);
            container = toastLayout.findViewById(R.id.container);
            messageTextView = container.findViewById(R.id.message);
            avatarImageView = container.findViewById(R.id.image);

            toastLayout.setAlpha(0f);
        }

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xE300ADFF);
        // The container corners use 2.5 times the icon size, while the avatar corners below use
        // the icon size itself.
        gd.setCornerRadius(GeneralUtils.iconSizePixels * 2.5f);
        container.setBackground(gd);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = activityWeakReference.get();

                // A direct message wins when both kinds are given. If neither is set, the tap does
                // nothing and the toast keeps its timed fade-out.
                if (message != null && activity != null) {

                    activity.openDirectOverview(message);

                    // The toast fades out at once and the handler is dropped, so a second tap
                    // during the fade cannot open the screen again.
                    startAnimation2(0);
                    container.setOnClickListener(null);
                } else if (socketMessage != null && activity != null) {
                    activity.openNotifications(socketMessage.notification);

                    startAnimation2(0);
                    container.setOnClickListener(null);
                }
            }
        });

        avatarImageView.setImageURI(url);
        avatarImageView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.iconSizePixels));

        // Long text is cut to maxLines and ends with an ellipsis.
        messageTextView.setMaxLines(maxLines);
        messageTextView.setEllipsize(TextUtils.TruncateAt.END);
        messageTextView.setText(toastText);
        container.setVisibility(View.VISIBLE);
        animation1 = ObjectAnimator.ofFloat(toastLayout, "alpha", 1f);
        animation1.setDuration(400);
        animation1.start();

        startAnimation2(3000);
    }

    void startAnimation2(int startDelay) {
        if (toastLayout == null) return;

        if (animation2 != null) {
            // Listeners are removed before cancelling, so the replaced fade-out cannot hide the
            // container or clear its handler as it is cancelled.
            animation2.removeAllListeners();
            animation2.cancel();
        }

        animation2 = ObjectAnimator.ofFloat(toastLayout, "alpha", 0f);
        animation2.setDuration(400);
        animation2.setStartDelay(startDelay);
        animation2.start();

        animation2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The container is hidden and its handler cleared on both end and cancel, so a
                // faded toast cannot be tapped.
                if (container != null) {
                    container.setOnClickListener(null);
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (container != null) {
                    container.setOnClickListener(null);
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
