/*
 * Binds the views of the fragment_sentiment_popup layout to typed fields, so callers reach each
 * child without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an existing root straight to bind. bind resolves thirteen
 * children in a fixed order and builds an instance only when all of them are found. The first
 * missing child ends the search and raises an exception naming its id. The root must be a
 * ConstraintLayout, since bind casts it to that type.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Every field is final and set once by the private constructor, so an instance holds exactly the
 * views found during the bind call that created it; binding another root needs a new instance.
 */
public final class FragmentSentimentPopupBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final AppCompatButton dismissBtn;

  @NonNull
  public final AppCompatButton dismissFilledBtn;

  @NonNull
  public final AppCompatTextView exampleMessageTv;

  @NonNull
  public final AppCompatImageView exampleSentimentIv;

  @NonNull
  public final AppCompatTextView exampleTitleTv;

  @NonNull
  public final AppCompatButton learnMoreBtn;

  @NonNull
  public final ConstraintLayout learnMoreView;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private FragmentSentimentPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerView, @NonNull AppCompatTextView disclaimer,
      @NonNull AppCompatButton dismissBtn, @NonNull AppCompatButton dismissFilledBtn,
      @NonNull AppCompatTextView exampleMessageTv, @NonNull AppCompatImageView exampleSentimentIv,
      @NonNull AppCompatTextView exampleTitleTv, @NonNull AppCompatButton learnMoreBtn,
      @NonNull ConstraintLayout learnMoreView, @NonNull AppCompatTextView messageTv,
      @NonNull ScrollView scrollView, @NonNull View separator, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.disclaimer = disclaimer;
    this.dismissBtn = dismissBtn;
    this.dismissFilledBtn = dismissFilledBtn;
    this.exampleMessageTv = exampleMessageTv;
    this.exampleSentimentIv = exampleSentimentIv;
    this.exampleTitleTv = exampleTitleTv;
    this.learnMoreBtn = learnMoreBtn;
    this.learnMoreView = learnMoreView;
    this.messageTv = messageTv;
    this.scrollView = scrollView;
    this.separator = separator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentimentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached so attachment happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_sentiment_popup, parent, false);
    if (attachToParent) {
      // This runs before bind, so a root attached here stays in parent even if bind then throws
      // for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentimentPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below with id still holding the id that failed.
    missingId: {
      id = R.id.centerView;
      // findChildViewById searches the children of rootView, and its generic result is assigned to
      // the declared type, so a child of another class fails with ClassCastException here instead
      // of reaching the null check.
      ConstraintLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      AppCompatTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      AppCompatButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.dismissFilledBtn;
      AppCompatButton dismissFilledBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissFilledBtn == null) {
        break missingId;
      }

      id = R.id.exampleMessageTv;
      AppCompatTextView exampleMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleMessageTv == null) {
        break missingId;
      }

      id = R.id.exampleSentimentIv;
      AppCompatImageView exampleSentimentIv = ViewBindings.findChildViewById(rootView, id);
      if (exampleSentimentIv == null) {
        break missingId;
      }

      id = R.id.exampleTitleTv;
      AppCompatTextView exampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitleTv == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      AppCompatButton learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.learnMoreView;
      ConstraintLayout learnMoreView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreView == null) {
        break missingId;
      }

      id = R.id.messageTv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all thirteen children were found.
      return new FragmentSentimentPopupBinding((ConstraintLayout) rootView, centerView, disclaimer,
          dismissBtn, dismissFilledBtn, exampleMessageTv, exampleSentimentIv, exampleTitleTv,
          learnMoreBtn, learnMoreView, messageTv, scrollView, separator, titleTv);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if every view up
    // to scrollView is found but separator is absent, id still equals R.id.separator and the
    // message ends in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that lacks a required child, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
