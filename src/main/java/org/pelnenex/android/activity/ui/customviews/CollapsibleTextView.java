/*
 * Wraps a FadedTextView with a toggle TextView. When the faded text reports overflow, the toggle
 * is made visible on the main thread and a CollapsibleFadedTextViewListener, held weakly in
 * listener, is told. A click on the toggle flips the faded text between expanded and collapsed and
 * switches the label between Show More and Show Less.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Composite view that contains a FadedTextView + show more/less toggle button
 */
public class CollapsibleTextView extends RelativeLayout implements FadedTextView.FadedTextViewListener {

    FadedTextView fadedTextView;
    TextView      textView;
    boolean       expanded;
    String        text;

    /**
     * Held weakly so this view does not keep the listener alive; showExpandToggle casts its
     * referent to CollapsibleFadedTextViewListener.
     */
    public WeakReference listener;

    protected CollapsibleTextView() {
        super(null);
    }

    @Override
    public void onOverflowChanged(boolean show) {
        // Overflow alone does nothing without a listener. The visibility change is queued on the
        // main looper rather than made inside the layout callback.
        if (show && listener != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(this::showExpandToggle);
        }
    }

    private void showExpandToggle() {
        TextView textView = this.textView;

        textView.setVisibility(VISIBLE);

        CollapsibleFadedTextViewListener toggleListener = (CollapsibleFadedTextViewListener) listener.get();
        if (toggleListener != null) {
            toggleListener.onToggleShown();
        }
    }

    public void setText(String text) {
        this.text = text;

        // The text is stored even when the inner view is absent; only non-null text reaches
        // fadedTextView.
        if (fadedTextView != null && text != null) {
            fadedTextView.setText(text);
        }
    }

    public interface CollapsibleFadedTextViewListener {
        void onToggleShown();
    }

    static class ToggleClickListener implements View.OnClickListener {

        final CollapsibleTextView collapsibleTextView;

        ToggleClickListener(CollapsibleTextView collapsibleTextView) {
            this.collapsibleTextView = collapsibleTextView;
        }

        @Override
        public void onClick(View v) {
            this.collapsibleTextView.fadedTextView.toggleExpanded();
            // Starting from false, the first click sets expanded to true and shows Show Less.
            this.collapsibleTextView.expanded = !this.collapsibleTextView.expanded;
            this.collapsibleTextView.textView.setText(this.collapsibleTextView.expanded ? "Show Less" : "Show More");
        }
    }
}
