/*
 * View binding for a ConstraintLayout-rooted article item that holds a divider, a SimpleDraweeView
 * image, a nested news layout, a share icon and three text views. inflate builds the layout
 * unattached, attaches it only on request and passes it to bind. bind resolves seven children in a
 * fixed order and either returns the finished binding or throws for the first missing ID.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

/**
 * The type Articles component binding.
 */
public final class ArticlesComponentBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The Divider.
     */
    public final View divider;

    /**
     * The Image.
     */
    public final SimpleDraweeView image;

    /**
     * The News layout.
     */
    public final ConstraintLayout newsLayout;

    /**
     * The Share news.
     */
    public final AppCompatImageView shareNews;

    /**
     * The Subtitle.
     */
    public final AppCompatTextView subtitle;

    /**
     * The Time stamp.
     */
    public final AppCompatTextView timeStamp;

    /**
     * The Title.
     */
    public final AppCompatTextView title;

    private ArticlesComponentBinding(ConstraintLayout root,
            ConstraintLayout rootLayout, View divider,
            SimpleDraweeView image, ConstraintLayout newsLayout,
            AppCompatImageView shareNews, AppCompatTextView subtitle,
            AppCompatTextView timeStamp, AppCompatTextView title) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.image = image;
        this.newsLayout = newsLayout;
        this.shareNews = shareNews;
        this.subtitle = subtitle;
        this.timeStamp = timeStamp;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflate articles component binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the articles component binding
     */
    public static ArticlesComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the parent supply layout parameters while the
        // call still returns the item root that bind expects. That root is then added to the
        // parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.articles_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind articles component binding.
     *
     * @param rootView the root view
     * @return the articles component binding
     */
    public static ArticlesComponentBinding bind(View rootView) {
        int id;
        // All lookups share one exit. A null result breaks out of the labeled block with id
        // holding the failing ID, so the exception below reports the first missing child. For
        // example, if the divider exists but the image does not, it reports R.id.image.
        missingId:
        {
            // The root is cast here, before any lookup, unlike the bindings that cast at the end.
            // A root that is not a ConstraintLayout throws ClassCastException before any child
            // check runs, and the same object is later stored as both root and rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // findChildViewById searches below rootView and not rootView itself, so an ID placed
            // on the root element would be reported as missing.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.news_layout;
            ConstraintLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsLayout == null) {
                break missingId;
            }

            id = R.id.share_news;
            AppCompatImageView shareNews = ViewBindings.findChildViewById(rootView, id);
            if (shareNews == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.timeStamp;
            AppCompatTextView timeStamp = ViewBindings.findChildViewById(rootView, id);
            if (timeStamp == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ArticlesComponentBinding((ConstraintLayout) rootView, rootLayout, divider, image,
                    newsLayout, shareNews, subtitle, timeStamp, title);
        }
        // The message joins the fixed prefix with the resource name of the failing ID, for example
        // the name of R.id.share_news when only the share icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
