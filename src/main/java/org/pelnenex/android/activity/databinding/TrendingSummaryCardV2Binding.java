/*
 * Caches the child views of the trending_summary_card_v2 layout as typed fields so callers skip
 * repeated lookups. inflate builds the layout detached, adds it to the parent only on request,
 * then hands it to bind. bind looks up fourteen children by ID in a fixed order and returns a
 * binding that holds all of them, or throws naming the first ID it could not find. Every field is
 * final and is set once in the private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class TrendingSummaryCardV2Binding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Filled from the view found under R.id.symbolText5, not from an ID that matches the field name.
   */
  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final SimpleDraweeView ivCompanyLogo;

  @NonNull
  public final AppCompatTextView tvTrendingPosition;

  @NonNull
  public final AppCompatImageView ivLiveEventDot;

  @NonNull
  public final AppCompatImageView ivFlameIcon;

  @NonNull
  public final AppCompatTextView tvSummary;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private TrendingSummaryCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull SimpleDraweeView ivCompanyLogo, @NonNull AppCompatTextView tvTrendingPosition, @NonNull AppCompatImageView ivLiveEventDot, @NonNull AppCompatImageView ivFlameIcon, @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvTrendingPosition = tvTrendingPosition;
    this.ivLiveEventDot = ivLiveEventDot;
    this.ivFlameIcon = ivFlameIcon;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingSummaryCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent supplies
    // layout params while the root is added by hand below.
    View root = inflater.inflate(R.layout.trending_summary_card_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingSummaryCardV2Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // Example: if avatar4 and firstImage2 resolve but secondImage2 returns null, the break leaves
    // id as R.id.secondImage2, later lookups are skipped and the message ends with that resource's
    // full name.
    missingId: {
      id = R.id.avatar4;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.firstImage2;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage2;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.container10;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstText5;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText5;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText4;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The fourthText field comes from R.id.symbolText5.
      id = R.id.symbolText5;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText2;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // From here the IDs are written with the fully qualified R class, which is the same R
      // imported above.
      id = org.pelnenex.android.activity.R.id.ivCompanyLogo;
      SimpleDraweeView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.tvTrendingPosition;
      AppCompatTextView tvTrendingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingPosition == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.ivLiveEventDot;
      AppCompatImageView ivLiveEventDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveEventDot == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.ivFlameIcon;
      AppCompatImageView ivFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameIcon == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new TrendingSummaryCardV2Binding((ConstraintLayout) rootView, avatar, firstImage,
          secondImage, container, firstText, secondText, thirdText, fourthText, fifthText, ivCompanyLogo, tvTrendingPosition, ivLiveEventDot, ivFlameIcon, tvSummary);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
