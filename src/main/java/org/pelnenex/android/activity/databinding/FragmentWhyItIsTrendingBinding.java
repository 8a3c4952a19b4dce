package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Typed views of fragment_why_it_is_trending. Every field is assigned by bind and is non-null.
 */
public final class FragmentWhyItIsTrendingBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public final AppCompatButton primaryButton;

    public final AppCompatTextView titleText, bodyText, timeText, countText;

    public final AppCompatImageView trendIcon;

    public final AppCompatTextView symbolText, percentText;

    public final AppCompatButton secondaryButton;

    private FragmentWhyItIsTrendingBinding(ConstraintLayout root, AppCompatImageView iconLeft,
                                           AppCompatImageView iconRight, AppCompatButton primaryButton,
                                           AppCompatTextView titleText, AppCompatTextView bodyText,
                                           AppCompatTextView timeText, AppCompatTextView countText,
                                           AppCompatImageView trendIcon, AppCompatTextView symbolText,
                                           AppCompatTextView percentText, AppCompatButton secondaryButton) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.countText = countText;
        this.trendIcon = trendIcon;
        this.symbolText = symbolText;
        this.percentText = percentText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Checks views in a fixed order and throws on the first one missing. id is reassigned before
     * each lookup, so notFound reports the view that actually failed. The root must be a
     * ConstraintLayout for the final cast to succeed.
     */
    public static FragmentWhyItIsTrendingBinding bind(View rootView) {
        int id = 2131361975;
        AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, 2131361975);
        if (iconLeft == null) throw notFound(rootView, id);

        id = 2131362295;
        AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, 2131362295);
        if (iconRight == null) throw notFound(rootView, id);

        id = 2131362297;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362297);
        if (primaryButton == null) throw notFound(rootView, id);

        id = 2131362635;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362635);
        if (titleText == null) throw notFound(rootView, id);

        id = 2131364529;
        AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, 2131364529);
        if (bodyText == null) throw notFound(rootView, id);

        id = 2131364703;
        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, 2131364703);
        if (timeText == null) throw notFound(rootView, id);

        id = 2131364791;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, 2131364791);
        if (countText == null) throw notFound(rootView, id);

        id = 2131364792;
        AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, 2131364792);
        if (trendIcon == null) throw notFound(rootView, id);

        id = 2131364794;
        AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, 2131364794);
        if (symbolText == null) throw notFound(rootView, id);

        id = 2131364798;
        AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, 2131364798);
        if (percentText == null) throw notFound(rootView, id);

        id = 2131365062;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131365062);
        if (secondaryButton == null) throw notFound(rootView, id);

        return new FragmentWhyItIsTrendingBinding(
                (ConstraintLayout) rootView,
                iconLeft, iconRight, primaryButton,
                titleText, bodyText, timeText, countText,
                trendIcon, symbolText, percentText,
                secondaryButton
        );
    }

    /**
     * Inflates detached so the returned view is the layout root, not parent. It is added manually
     * only when attach is true, which then requires a non-null parent.
     */
    public static FragmentWhyItIsTrendingBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.fragment_why_it_is_trending, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns the exception instead of throwing it, so call sites write "throw notFound(...)" and
     * the compiler treats each failed branch as terminal. getResourceName throws
     * Resources.NotFoundException for an id absent from the app's resources.
     */
    private static NullPointerException notFound(View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
