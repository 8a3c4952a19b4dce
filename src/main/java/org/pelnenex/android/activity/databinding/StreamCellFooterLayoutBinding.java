/*
 * Holds typed references to the views of a stream cell footer whose root is a ConstraintLayout,
 * and can be built only through the static bind because the constructor is private. bind looks up
 * each required child by resource id in a fixed order. It builds a LikesShareMessageLayoutBinding
 * and a PricesLayoutBinding for two included sub-layouts as soon as it reaches them, and stops at
 * the first missing view with a NullPointerException naming that id. Every field is final and set
 * once, so an instance stays tied to the one view tree it was bound from.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import org.pelnenex.android.activity.R;

public final class StreamCellFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.lottieView, the first id bind checks.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Looked up under R.id.textView2, not under an id named textView.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout footerLayoutContainer;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Bound from R.id.secondTextView, so the field name does not match the id.
   */
  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * Wraps the view found under R.id.likesShareMessage; the constructor receives it as
   * likesShareMessage and stores it under this longer name.
   */
  @NonNull
  public final LikesShareMessageLayoutBinding likesShareMessageLayout;

  @NonNull
  public final PricesLayoutBinding pricesLayout;

  /**
   * Bound from R.id.thirdTextView.
   */
  @NonNull
  public final AppCompatTextView reshareCount;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * Bound from R.id.container11.
   */
  @NonNull
  public final LinearLayout fourthLinearLayout;

  /**
   * Bound from R.id.bottomLayout, which bind holds in a local named tradingHubCta before passing
   * it in.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Only bind calls this, and only with views it has already checked for null. Arguments map to
   * fields purely by position, and several share a type (four LinearLayouts, three
   * AppCompatTextViews). A swap in the bind return would therefore compile and point fields at the
   * wrong views.
   */
  private StreamCellFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView textView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout footerLayoutContainer,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView likeCount,
      @NonNull LinearLayout secondLinearLayout,
      @NonNull LikesShareMessageLayoutBinding likesShareMessage,
      @NonNull PricesLayoutBinding pricesLayout, @NonNull AppCompatTextView reshareCount,
      @NonNull LinearLayout thirdLinearLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull LinearLayout fourthLinearLayout, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.footerLayoutContainer = footerLayoutContainer;
    this.imageView = imageView;
    this.likeCount = likeCount;
    this.secondLinearLayout = secondLinearLayout;
    this.likesShareMessageLayout = likesShareMessage;
    this.pricesLayout = pricesLayout;
    this.reshareCount = reshareCount;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondImageView = secondImageView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes the next id into id before its lookup. When a lookup returns null and breaks
   * out of the labeled block, id still holds the failing id for the code after the block; on
   * success the block returns and that code never runs. Example: if lottieView, textView2 and
   * linear_layout are found but imageView3 is not, id is R.id.imageView3 at the break, and the
   * message ends with that resource's name.
   */
  @NonNull
  public static StreamCellFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView LottieView = ViewBindings.findChildViewById(rootView, id);
      if (LottieView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so a missing view among the first three is
      // reported before a non-ConstraintLayout root raises ClassCastException. The same object is
      // passed as both rootView and footerLayoutContainer, so footerLayoutContainer always equals getRoot().
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondlinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondlinearLayout == null) {
        break missingId;
      }

      id = R.id.likesShareMessage;
      View LikesShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (LikesShareMessage == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any exception it throws propagates
      // out of this method before prices and the later ids here are checked.
      LikesShareMessageLayoutBinding binding_LikesShareMessage = LikesShareMessageLayoutBinding.bind(LikesShareMessage);

      id = R.id.prices;
      View Prices = ViewBindings.findChildViewById(rootView, id);
      if (Prices == null) {
        break missingId;
      }
      PricesLayoutBinding binding_Prices = PricesLayoutBinding.bind(Prices);

      id = R.id.thirdTextView;
      AppCompatTextView reshareCount = ViewBindings.findChildViewById(rootView, id);
      if (reshareCount == null) {
        break missingId;
      }

      id = R.id.thirdLinearLayout;
      LinearLayout thirdlinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdlinearLayout == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.container11;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout tradingHubCta = ViewBindings.findChildViewById(rootView, id);
      if (tradingHubCta == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list: linearLayout4 lands in
      // fourthLinearLayout and tradingHubCta in frameLayout.
      return new StreamCellFooterLayoutBinding(constraintLayout, LottieView, textView,
          linearLayout, constraintLayout, imageView, likeCount, secondlinearLayout,
          binding_LikesShareMessage, binding_Prices, reshareCount, thirdlinearLayout,
          secondImageView, linearLayout4, tradingHubCta);
    }
    // Reached only through a break, and every break follows an assignment to id. getResourceName
    // turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
