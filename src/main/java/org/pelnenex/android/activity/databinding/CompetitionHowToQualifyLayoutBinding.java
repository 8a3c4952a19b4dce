/*
 * Binds competition_how_to_qualify_layout: five ConstraintLayout sections, two icons, seven texts,
 * and two plain views named getStarted and transferFunds. inflate and bind follow the same path as
 * the other bindings. bind resolves all sixteen children in a fixed order and passes them to the
 * private constructor, or throws a NullPointerException naming the first id not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionHowToQualifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOne;

  /**
   * Only sections one and three have icon fields (iconOne and iconThree); the other sections bind
   * no icon.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  /**
   * textOne through textSeven are all AppCompatTextView and are looked up in numeric order after
   * layoutFour.
   */
  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final ConstraintLayout layoutFive;

  /**
   * Typed as a plain View, so any widget class under this id is accepted; a caller needing more
   * than View methods must cast.
   */
  @NonNull
  public final View getStarted;

  /**
   * Also a plain View, found by id transferFunds and checked last, so it is reported only when
   * every other child is present.
   */
  @NonNull
  public final View transferFunds;

  /**
   * Sixteen positional parameters, many sharing a type; two swapped arguments of the same type
   * would compile silently, so bind's call must stay aligned with this order.
   */
  private CompetitionHowToQualifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOne, @NonNull AppCompatImageView iconOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull AppCompatImageView iconThree, @NonNull ConstraintLayout layoutFour,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull ConstraintLayout layoutFive, @NonNull View getStarted, @NonNull View transferFunds) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.iconOne = iconOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.iconThree = iconThree;
    this.layoutFour = layoutFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.layoutFive = layoutFive;
    this.getStarted = getStarted;
    this.transferFunds = transferFunds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionHowToQualifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets this layout's own root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.competition_how_to_qualify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionHowToQualifyLayoutBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id.
    int id;
    missingId: {
      // The ids mix snake_case (layout_one, text_four) and camelCase (iconOne, textSeven), so each
      // one must match the layout resource exactly.
      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // text_four, text_five and text_six use snake_case ids, while textOne to textThree and
      // textSeven do not.
      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      // These two ids use the fully qualified R class, which is the same class as the import.
      id = org.pelnenex.android.activity.R.id.getStarted;
      View getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.transferFunds;
      View transferFunds = ViewBindings.findChildViewById(rootView, id);
      if (transferFunds == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires a ConstraintLayout root.
      return new CompetitionHowToQualifyLayoutBinding((ConstraintLayout) rootView, layoutOne,
          iconOne, layoutTwo, layoutThree, iconThree, layoutFour, textOne, textTwo, textThree,
          textFour, textFive, textSix, textSeven, layoutFive, getStarted, transferFunds);
    }
    // getResourceName gives the package:type/entry form of the failed id, and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
