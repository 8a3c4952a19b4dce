package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.pelnenex.android.activity.R;

import java.lang.ref.WeakReference;

/**
 * A text view that fades out its text towards the bottom when it has more than
 * <code>MAX_LINES</code> lines. The fade is a vertical linear gradient from
 * <code>fadeColor</code> to transparent, applied to the text paint.
 * <p>
 * The gradient is created once on the first draw with a measured height; setting
 * gradientCreated = false forces it to be created again.
 */
public class FadedTextView extends AppCompatTextView {

    boolean         fadeEnabled;
    LinearGradient  gradient;
    Paint            paint        = new Paint();
    boolean         gradientCreated = false;
    int             fadeColor       = ContextCompat.getColor(getContext(), R.color.plain_white);
    boolean         expanded        = false;

    public WeakReference listener;

    public FadedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleExpanded() {
        if (!expanded) {
            expanded    = true;
            fadeEnabled = false;

            // 1000 lines acts as no practical limit once expanded.
            setMaxLines(1000);
        } else {
            expanded    = false;
            fadeEnabled = true;

            setMaxLines(MAX_LINES);
        }
    }

    @Override
    public void onDraw(Canvas c) {

        // Waits for a measured height and builds the gradient only once; a later height change
        // keeps the old gradient until gradientCreated is reset.
        if (!gradientCreated && getMeasuredHeight() > 0 && fadeEnabled) {

            int height = getMeasuredHeight();

            // Fade runs from 71% of the height to the bottom: with height 200 the text is solid
            // fadeColor down to y = 142 and fully transparent at y = 200.
            gradient = new LinearGradient(
                    0,
                    0.71f * height,
                    0,
                    height,
                    new int[]{
                            fadeColor,
                            0
                    },
                    null,
                    Shader.TileMode.CLAMP
            );

            paint.setShader(gradient);

            gradientCreated = true;

        }

        if (fadeEnabled) {
            // The shader is set on every draw because the expanded state can change between draws.
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }

        super.onDraw(c);

    }

    /**
     * Number of lines shown while collapsed, and the threshold for reporting overflow.
     */
    static int MAX_LINES = 8;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // getLineCount gives the lines that have actually been laid out
        int lineCount = getLineCount();

        // Overflow is reported on every layout pass, not only when it changes.
        if (listener != null) {
            ((FadedTextViewListener) listener.get()).onOverflowChanged(lineCount > MAX_LINES);
        }

        // Short text, or expanded text, gets no fade and has its line limit lifted.
        if (lineCount > MAX_LINES && !expanded) {
            fadeEnabled = true;
        } else {
            setMaxLines(1000);
            fadeEnabled = false;
        }
    }

    public interface FadedTextViewListener {
        void onOverflowChanged(boolean show);
    }

}
