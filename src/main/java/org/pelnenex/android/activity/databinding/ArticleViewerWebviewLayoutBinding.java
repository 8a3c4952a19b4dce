/*
 * Binds the article_viewer_webview_layout resource: a toolbar, a WebView with a progress bar, and
 * a two-button row under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind finds the six children by ID in a fixed order, throws on the first missing one, and
 * otherwise stores them in final fields that getRoot complements with the root itself.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Fields are final and set only by the private constructor, so instances come only from bind or
 * inflate.
 */
public final class ArticleViewerWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ArticleViewerWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull LinearLayout buttonLayout, @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonLayout = buttonLayout;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is allowed to be null here, but only together with attachToParent false, since the true
   * branch calls addView on parent.
   */
  @NonNull
  public static ArticleViewerWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned root the
    // inflated view rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.article_viewer_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewerWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are searched first, then the layout around them, the toolbar, the progress bar
      // and the WebView; if several are absent the error names the earliest in this order.
      id = R.id.primaryButton2;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton2;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without checking, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ArticleViewerWebviewLayoutBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, buttonLayout, toolbar, progressBar, webView);
    }
    // Runs only after a break; the resource name of the stored id identifies which of the six
    // views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
