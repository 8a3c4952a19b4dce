/*
 * Binds the views of the crypto info layout into one object of typed fields, so callers never look
 * views up by id themselves. inflate builds the view tree and hands its root to bind. bind
 * resolves twenty-six child views in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup comes back null, bind throws instead of returning a partly filled
 * binding, so every public field is set whenever an instance exists. All fields are final, so a
 * binding stays tied to the tree it was built from.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.Chip;
import org.pelnenex.android.activity.ui.customviews.ExpandableTextView;

public final class FragmentCryptoInfoBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the view bind was called with, cast to
   * ConstraintLayout, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  @NonNull
  public final FlexboxLayout chipsFlex;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final Chip firstChip;

  /**
   * Holds the ViewStub found at bind time; under standard ViewStub behavior, inflating the stub
   * removes it from the tree, and this field still points at the detached stub, so the inflated
   * content is reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub statsStub;

  /**
   * Looked up by R.id.scrollView2, not by an id matching this field's name.
   */
  @NonNull
  public final NestedScrollView cryptoInfoScrollView;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final LinearLayoutCompat marketLayout;

  @NonNull
  public final AppCompatTextView marketText;

  /**
   * Looked up by R.id.contentLayout15.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat supplyLayout;

  @NonNull
  public final FlexboxLayout supplyFlex;

  @NonNull
  public final AppCompatTextView supplyText;

  @NonNull
  public final Chip secondChip;

  /**
   * Looked up by R.id.linksLayout, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayoutCompat linksContainer;

  @NonNull
  public final AppCompatTextView linksText;

  @NonNull
  public final Chip thirdChip;

  @NonNull
  public final ConstraintLayout categoriesContainer;

  @NonNull
  public final Chip claimProjectChip;

  @NonNull
  public final ConstraintLayout representativesClaimProjectContainer;

  @NonNull
  public final ConstraintLayout representativesContainer;

  @NonNull
  public final ConstraintLayout sourceCodeContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * scrollView feeds cryptoInfoScrollView and linksLayout feeds linksContainer, and since many
   * parameters share a type, a swapped argument would still compile.
   */
  private FragmentCryptoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ExpandableTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat tagsLayout,
      @NonNull FlexboxLayout chipsFlex, @NonNull AppCompatTextView labelText,
      @NonNull Chip firstChip, @NonNull ViewStub statsStub, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat detailsLayout, @NonNull AppCompatTextView detailsText,
      @NonNull LinearLayoutCompat marketLayout, @NonNull AppCompatTextView marketText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat supplyLayout,
      @NonNull FlexboxLayout supplyFlex, @NonNull AppCompatTextView supplyText,
      @NonNull Chip secondChip, @NonNull LinearLayoutCompat linksLayout,
      @NonNull AppCompatTextView linksText, @NonNull Chip thirdChip, @NonNull ConstraintLayout categoriesContainer, @NonNull Chip claimProjectChip, @NonNull ConstraintLayout representativesClaimProjectContainer, @NonNull ConstraintLayout representativesContainer, @NonNull ConstraintLayout sourceCodeContainer) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.chipsFlex = chipsFlex;
    this.labelText = labelText;
    this.firstChip = firstChip;
    this.statsStub = statsStub;
    this.cryptoInfoScrollView = scrollView;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.marketLayout = marketLayout;
    this.marketText = marketText;
    this.contentLayout = contentLayout;
    this.supplyLayout = supplyLayout;
    this.supplyFlex = supplyFlex;
    this.supplyText = supplyText;
    this.secondChip = secondChip;
    this.linksContainer = linksLayout;
    this.linksText = linksText;
    this.thirdChip = thirdChip;
    this.categoriesContainer = categoriesContainer;
    this.claimProjectChip = claimProjectChip;
    this.representativesClaimProjectContainer = representativesClaimProjectContainer;
    this.representativesContainer = representativesContainer;
    this.sourceCodeContainer = sourceCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so the parent can still supply layout parameters for the root,
   * then adds the root by hand only when attachToParent is true; a null parent with attachToParent
   * true fails with a NullPointerException at addView. Attaching happens before bind, so a missing
   * view throws after the root is already in the parent.
   */
  @NonNull
  public static FragmentCryptoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id under rootView in the listed order and stops at the first one not found, so a
   * layout missing both titleText and chipsFlex reports only titleText. The cast of rootView to
   * ConstraintLayout comes after all lookups succeed, so a root of another type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentCryptoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.chipsFlex;
      FlexboxLayout chipsFlex = ViewBindings.findChildViewById(rootView, id);
      if (chipsFlex == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.statsStub;
      // A ViewStub is found here only while it is still in the tree, so bind must run before the
      // stub is inflated.
      ViewStub statsStub = ViewBindings.findChildViewById(rootView, id);
      if (statsStub == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detailsText;
      AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.marketLayout;
      LinearLayoutCompat marketLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketLayout == null) {
        break missingId;
      }

      id = R.id.marketText;
      AppCompatTextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.contentLayout15;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.supplyLayout;
      LinearLayoutCompat supplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplyLayout == null) {
        break missingId;
      }

      id = R.id.supplyFlex;
      FlexboxLayout supplyFlex = ViewBindings.findChildViewById(rootView, id);
      if (supplyFlex == null) {
        break missingId;
      }

      id = R.id.supplyText;
      AppCompatTextView supplyText = ViewBindings.findChildViewById(rootView, id);
      if (supplyText == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = R.id.linksLayout;
      LinearLayoutCompat linksLayout = ViewBindings.findChildViewById(rootView, id);
      if (linksLayout == null) {
        break missingId;
      }

      id = R.id.linksText;
      AppCompatTextView linksText = ViewBindings.findChildViewById(rootView, id);
      if (linksText == null) {
        break missingId;
      }

      id = R.id.thirdChip;
      Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      // This fully qualified R names the same class as the imported R, so these ids come from the
      // same resource table as the ones above.
      id = org.pelnenex.android.activity.R.id.categoriesContainer;
      ConstraintLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.claimProjectChip;
      Chip claimProjectChip = ViewBindings.findChildViewById(rootView, id);
      if (claimProjectChip == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.representativesClaimProjectContainer;
      ConstraintLayout representativesClaimProjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (representativesClaimProjectContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.representativesContainer;
      ConstraintLayout representativesContainer = ViewBindings.findChildViewById(rootView, id);
      if (representativesContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.sourceCodeContainer;
      ConstraintLayout sourceCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceCodeContainer == null) {
        break missingId;
      }

      return new FragmentCryptoInfoBinding((ConstraintLayout) rootView, headerLayout,
          descriptionText, titleText, tagsLayout, chipsFlex, labelText, firstChip, statsStub,
          scrollView, detailsLayout, detailsText, marketLayout, marketText, contentLayout,
          supplyLayout, supplyFlex, supplyText, secondChip, linksLayout, linksText, thirdChip, categoriesContainer, claimProjectChip, representativesClaimProjectContainer, representativesContainer, sourceCodeContainer);
    }
    // Runs only after a break, while id still holds the failing lookup's id; getResourceName turns
    // it into a name of the form package:id/entry, so a missing titleText gives a message ending
    // in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so it propagates out of bind and inflate
    // unless a caller catches that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
