/*
 * Binds the sentiment dialog layout, exposing as final fields its three buttons, close image,
 * content layout, meter, four text views and three plain View controls. inflate creates the tree
 * and passes its root to bind. bind looks up thirteen ids in a fixed order and builds the binding
 * only when all of them are found. The first absent id stops the lookups and produces an exception
 * carrying its resource name, so no partly bound instance is ever returned.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentMeter;

public final class FragmentDialogSentimentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Looked up by R.id.contentLayout10.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * findChildViewById is generic, so if the view at R.id.sentimentMeter is not a SentimentMeter,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SentimentMeter sentimentMeter;

  /**
   * The four text fields come from ids firstText4, secondText4, thirdText3 and fourthText2, not
   * from ids matching their names.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * buttonClose, buttonCloseBlue and buttonLearnMore are typed as plain View, so any view class in
   * the layout satisfies them; setting click listeners needs no cast.
   */
  @NonNull
  public final View buttonClose;

  @NonNull
  public final View buttonCloseBlue;

  @NonNull
  public final View buttonLearnMore;

  /**
   * Called only from bind, with every lookup result non-null. Argument order must match the
   * parameter list, since several parameters share a type and a swap would still compile.
   */
  private FragmentDialogSentimentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatImageView closeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull SentimentMeter sentimentMeter,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull View buttonClose, @NonNull View buttonCloseBlue, @NonNull View buttonLearnMore) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.sentimentMeter = sentimentMeter;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.buttonClose = buttonClose;
    this.buttonCloseBlue = buttonCloseBlue;
    this.buttonLearnMore = buttonLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and attaches the root itself only when attachToParent is true;
   * that path needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogSentimentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_sentiment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written; if both closeImage and sentimentMeter are missing, only
   * closeImage is reported.
   */
  @NonNull
  public static FragmentDialogSentimentV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentLayout10;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sentimentMeter;
      SentimentMeter sentimentMeter = ViewBindings.findChildViewById(rootView, id);
      if (sentimentMeter == null) {
        break missingId;
      }

      id = R.id.firstText4;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText4;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText3;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText2;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // This fully qualified R resolves to the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.buttonClose;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.buttonCloseBlue;
      View buttonCloseBlue = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseBlue == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.buttonLearnMore;
      View buttonLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups succeed.
      return new FragmentDialogSentimentV2Binding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, closeImage, contentLayout, sentimentMeter, firstText,
          secondText, thirdText, fourthText, buttonClose, buttonCloseBlue, buttonLearnMore);
    }
    // id still holds the id of the failed lookup; for example, a missing R.id.buttonCloseBlue
    // gives a message ending in id/buttonCloseBlue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
