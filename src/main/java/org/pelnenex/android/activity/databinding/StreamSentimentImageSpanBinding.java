package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the stream_sentiment_image_span.xml layout file.
 * To view this layout, refer to the `stream_sentiment_image_span.xml` layout file
 */
public final class StreamSentimentImageSpanBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of stream_sentiment_image_span; getRoot hands back this field as
     * is, with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
