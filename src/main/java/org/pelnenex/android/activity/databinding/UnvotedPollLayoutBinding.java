/*
 * Wraps the unvoted_poll_layout in typed fields. inflate builds the layout detached, adds it to
 * the parent only when asked, and passes it to bind. bind looks up fourteen children by ID in
 * order, passes the shimmer child to PollShimmerLayoutBinding.bind, and takes footerContainer from
 * the root itself. The first view not found ends the lookups and causes an exception naming its
 * ID. Several fields come from IDs that differ from their names, so the bind code, not the field
 * name, shows which view each one holds.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class UnvotedPollLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view under R.id.username_text.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout pollContainer;

  /**
   * Filled from R.id.badgeIcon, while optionsIcon comes from R.id.badgeIcon3.
   */
  @NonNull
  public final AppCompatImageView pollIcon;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * Filled from the view under R.id.titleText15.
   */
  @NonNull
  public final AppCompatTextView optionsTitle;

  @NonNull
  public final AppCompatImageView optionsIcon;

  /**
   * Filled from R.id.recyclerView3; the constructor parameter is named recyclerView.
   */
  @NonNull
  public final RecyclerView optionsRecyclerView;

  /**
   * Built by PollShimmerLayoutBinding.bind on the child under R.id.shimmer_binding; any exception
   * raised there escapes this bind unchanged.
   */
  @NonNull
  public final PollShimmerLayoutBinding shimmer;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * The same object as rootView, because bind takes it from the root by cast rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Filled from the image button under R.id.close_button3.
   */
  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Filled from the view under R.id.textView25.
   */
  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatTextView voteTime;

  /**
   * Private, so instances exist only through bind, after every argument has been found.
   */
  private UnvotedPollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout pollContainer,
      @NonNull AppCompatImageView pollIcon, @NonNull ConstraintLayout optionsContainer,
      @NonNull AppCompatTextView optionsTitle, @NonNull AppCompatImageView optionsIcon,
      @NonNull RecyclerView recyclerView, @NonNull PollShimmerLayoutBinding shimmer,
      @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatImageButton button,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatTextView bottomText, @NonNull AppCompatTextView voteTime) {
    this.rootView = rootView;
    this.title = title;
    this.pollContainer = pollContainer;
    this.pollIcon = pollIcon;
    this.optionsContainer = optionsContainer;
    this.optionsTitle = optionsTitle;
    this.optionsIcon = optionsIcon;
    this.optionsRecyclerView = recyclerView;
    this.shimmer = shimmer;
    this.secondIcon = secondIcon;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.button = button;
    this.bottomContainer = bottomContainer;
    this.bottomText = bottomText;
    this.voteTime = voteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnvotedPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives layout params from the parent without
    // adding the view twice.
    View root = inflater.inflate(R.layout.unvoted_poll_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnvotedPollLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it is the ID of the missing view.
    int id;
    // Example: if optionsContainer is not found, id equals R.id.optionsContainer at the break, the
    // remaining lookups are skipped and the message names that resource.
    missingId: {
      id = R.id.username_text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pollContainer;
      ConstraintLayout pollContainer = ViewBindings.findChildViewById(rootView, id);
      if (pollContainer == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView pollIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollIcon == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.titleText15;
      AppCompatTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.badgeIcon3;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as a plain View; PollShimmerLayoutBinding.bind gets the typed views inside it.
      id = R.id.shimmer_binding;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      PollShimmerLayoutBinding binding = PollShimmerLayoutBinding.bind(shimmer);

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Needs no null check because it is the root; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout footerContainer = (ConstraintLayout) rootView;

      id = R.id.footerText3;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.close_button3;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.textView25;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same R imported at the top.
      id = org.pelnenex.android.activity.R.id.voteTime;
      AppCompatTextView voteTime = ViewBindings.findChildViewById(rootView, id);
      if (voteTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; rootView and footerContainer receive the same
      // root object.
      return new UnvotedPollLayoutBinding((ConstraintLayout) rootView, title, pollContainer,
          pollIcon, optionsContainer, optionsTitle, optionsIcon, recyclerView, binding, secondIcon,
          footerContainer, footerText, button, bottomContainer, bottomText, voteTime);
    }
    // Turns the missing ID into its full resource name and reports the failure as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
