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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

/**
 * Binds the fragment_referrals layout, a ConstraintLayout root holding thirty-seven required
 * children: four containers, thirteen images, a list, sixteen texts, one button, a wait indicator
 * and a no-referrals text. inflate builds the tree and hands it to bind, which looks each child up
 * by id in a fixed order. bind passes every child to the private constructor only when all of them
 * are found. If one is missing, bind throws a NullPointerException naming the first missing id.
 */
public final class FragmentReferralsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four containers are looked up first in bind, so a missing layout_first is reported ahead
   * of any image or text.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  /**
   * Thirteen image views share one type and sit side by side in both the constructor and bind's
   * call, so two swapped arguments still compile and bind the wrong image.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  @NonNull
  public final AppCompatImageView imageEight;

  @NonNull
  public final AppCompatImageView imageNine;

  @NonNull
  public final AppCompatImageView imageTen;

  @NonNull
  public final AppCompatImageView imageEleven;

  @NonNull
  public final AppCompatImageView imageTwelve;

  @NonNull
  public final AppCompatImageView imageThirteen;

  /**
   * Filled from the id recyclerView5 through the constructor parameter recyclerView; the field
   * name matches neither.
   */
  @NonNull
  public final RecyclerView recyclerReferrals;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * The layout's only button is looked up between text_second and text_third in bind, matching its
   * place in the constructor's parameter list.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textNinth;

  @NonNull
  public final AppCompatTextView textTenth;

  @NonNull
  public final AppCompatTextView textEleventh;

  @NonNull
  public final AppCompatTextView textTwelfth;

  @NonNull
  public final AppCompatTextView textThirteenth;

  @NonNull
  public final AppCompatTextView textFourteenth;

  @NonNull
  public final AppCompatTextView textFifteenth;

  @NonNull
  public final AppCompatTextView textSixteenth;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * This is the last parameter and the last lookup in bind, yet the constructor assigns it first;
   * the order has no effect, because every field is set before the object is returned.
   */
  @NonNull
  public final AppCompatTextView textNoReferredUsers;

  /**
   * Takes thirty-eight parameters, the root plus thirty-seven children, all marked NonNull; bind
   * calls it only after all thirty-seven lookups have returned non-null.
   */
  private FragmentReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull ConstraintLayout layoutThird, @NonNull ConstraintLayout layoutFourth,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull AppCompatImageView imageSeven, @NonNull AppCompatImageView imageEight,
      @NonNull AppCompatImageView imageNine, @NonNull AppCompatImageView imageTen,
      @NonNull AppCompatImageView imageEleven, @NonNull AppCompatImageView imageTwelve,
      @NonNull AppCompatImageView imageThirteen, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textSeventh,
      @NonNull AppCompatTextView textEighth, @NonNull AppCompatTextView textNinth,
      @NonNull AppCompatTextView textTenth, @NonNull AppCompatTextView textEleventh,
      @NonNull AppCompatTextView textTwelfth, @NonNull AppCompatTextView textThirteenth,
      @NonNull AppCompatTextView textFourteenth, @NonNull AppCompatTextView textFifteenth,
      @NonNull AppCompatTextView textSixteenth, @NonNull BlockingWaitIndicator waitIndicator, @NonNull AppCompatTextView textNoReferredUsers) {
    this.textNoReferredUsers = textNoReferredUsers;
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    // Stores the view found under recyclerView5 as recyclerReferrals, the only field whose name
    // differs from its parameter.
    this.recyclerReferrals = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.button = button;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.textFifteenth = textFifteenth;
    this.textSixteenth = textSixteenth;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own ConstraintLayout root, not
    // parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    // With attachToParent true, parent must be non-null; the root is added as parent's child
    // before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout. Each call builds a new binding, so
   * two calls on the same root give two bindings that share the same view objects.
   */
  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A break skips the return, so control reaches the code after this block only with id holding
    // the first missing view's id.
    missingId: {
      id = R.id.layout_first;
      // Assignment casts the generic lookup result, so a view found under this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // The images are checked from image_one through image_thirteen, and that order decides which
      // one is reported when several are missing.
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_seven;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_eight;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_nine;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.image_ten;
      AppCompatImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.image_eleven;
      AppCompatImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = R.id.image_twelve;
      AppCompatImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = R.id.image_thirteen;
      AppCompatImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      // The list lives under recyclerView5; if the layout's id is renamed, this constant must
      // change, while the field name can stay.
      id = R.id.recyclerView5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The text lookups run text_first and text_second, then the button, then text_third through
      // text_sixteenth, mirroring the constructor so each local lands in its matching parameter.
      id = R.id.text_first;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.text_tenth;
      AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.text_eleventh;
      AppCompatTextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.text_twelfth;
      AppCompatTextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.text_thirteenth;
      AppCompatTextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = R.id.text_fourteenth;
      AppCompatTextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = R.id.text_fifteenth;
      AppCompatTextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      id = R.id.text_sixteenth;
      AppCompatTextView textSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (textSixteenth == null) {
        break missingId;
      }

      // R.id.wait_indicator is also looked up by the ranking and search results bindings; each
      // lookup searches only below the rootView passed to that bind.
      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // Unlike most ids here, this one is camelCase; the constant must match the layout's id
      // exactly or the lookup returns null and bind throws.
      id = R.id.textNoReferredUsers;
      AppCompatTextView textNoReferredUsers = ViewBindings.findChildViewById(rootView, id);
      if (textNoReferredUsers == null) {
        break missingId;
      }

      // Arguments are positional: the recycler and the button are the only type changes inside the
      // long runs of images and texts, so the compiler catches few misorderings here.
      return new FragmentReferralsBinding((ConstraintLayout) rootView, layoutFirst, layoutSecond,
          layoutThird, layoutFourth, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix,
          imageSeven, imageEight, imageNine, imageTen, imageEleven, imageTwelve, imageThirteen,
          recyclerView, textFirst, textSecond, button, textThird, textFourth, textFifth, textSixth,
          textSeventh, textEighth, textNinth, textTenth, textEleventh, textTwelfth, textThirteenth,
          textFourteenth, textFifteenth, textSixteenth, waitIndicator, textNoReferredUsers);
    }
    // getResourceName turns the numeric id into its package:type/entry string, so a missing first
    // container gives a message ending in id/layout_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
