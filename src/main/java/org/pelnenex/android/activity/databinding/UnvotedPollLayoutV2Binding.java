/*
 * Holds typed references to the views of the unvoted poll layout, so callers reach them without
 * repeated id lookups. inflate creates the layout from R.layout.unvoted_poll_layout_v2, optionally
 * attaches it to a parent, and hands the new root to bind. bind can also be called directly on a
 * root inflated elsewhere. It looks up every required child by id, wraps the shimmer subtree in a
 * PollShimmerLayoutBinding and passes everything to the private constructor, so an instance exists
 * only once every view has been found. A missing view ends in a NullPointerException naming the
 * first absent id.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Every field is final and set once by the constructor, so the references stay fixed for the life
 * of the binding and cannot be pointed at other views.
 */
public final class UnvotedPollLayoutV2Binding implements ViewBinding {
  /**
   * Private layout root, exposed only through getRoot; bind passes the same ConstraintLayout here
   * and as container, so both names reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final LinearLayoutCompat choicesList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * Holds the binding that bind builds from the view with id shimmer_layout rather than that view
   * itself.
   */
  @NonNull
  public final PollShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final ConstraintLayout optionsLayout;

  /**
   * Filled from the view with id optionsRecycler; the constructor parameter keeps that id's name
   * while the field adds a suffix.
   */
  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView voteIcon;

  @NonNull
  public final AppCompatImageView collapsedViewPollUpDownCarrotIcon;

  @NonNull
  public final AppCompatTextView collapsedVoteTimeTv;

  @NonNull
  public final ConstraintLayout commentCountLayout;

  @NonNull
  public final AppCompatImageView expandedViewPollUpDownCarrotIcon;

  /**
   * Typed as plain View, so any view class carrying the footer id satisfies bind.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final ConstraintLayout unVotedPollDetailsLayout;

  @NonNull
  public final AppCompatTextView voteCountTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. Arguments are positional and many share a type, such as the eight text views,
   * so swapping two compiles without warning and points fields at the wrong views.
   */
  private UnvotedPollLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commentIcon, @NonNull LinearLayoutCompat choicesList,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatTextView questionText, @NonNull AppCompatImageView shareIcon,
      @NonNull PollShimmerLayoutBinding shimmerLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageButton moreButton, @NonNull ConstraintLayout optionsLayout,
      @NonNull RecyclerView optionsRecycler, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatImageView voteIcon, @NonNull AppCompatImageView collapsedViewPollUpDownCarrotIcon, @NonNull AppCompatTextView collapsedVoteTimeTv, @NonNull ConstraintLayout commentCountLayout, @NonNull AppCompatImageView expandedViewPollUpDownCarrotIcon, @NonNull View footer, @NonNull AppCompatButton shareButton, @NonNull ConstraintLayout unVotedPollDetailsLayout, @NonNull AppCompatTextView voteCountTv) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.choicesList = choicesList;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.questionText = questionText;
    this.shareIcon = shareIcon;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.moreButton = moreButton;
    this.optionsLayout = optionsLayout;
    // The field name differs from the parameter: optionsRecycler lands in optionsRecyclerView.
    this.optionsRecyclerView = optionsRecycler;
    this.container = container;
    this.statusText = statusText;
    this.countText = countText;
    this.voteIcon = voteIcon;
    this.collapsedViewPollUpDownCarrotIcon = collapsedViewPollUpDownCarrotIcon;
    this.collapsedVoteTimeTv = collapsedVoteTimeTv;
    this.commentCountLayout = commentCountLayout;
    this.expandedViewPollUpDownCarrotIcon = expandedViewPollUpDownCarrotIcon;
    this.footer = footer;
    this.shareButton = shareButton;
    this.unVotedPollDetailsLayout = unVotedPollDetailsLayout;
    this.voteCountTv = voteCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
   * parent, and bind needs that root. The root is then added by hand only when asked. When
   * attachToParent is true, parent must be non-null because addView is called on it. When it is
   * false, parent only supplies layout params.
   */
  @NonNull
  public static UnvotedPollLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unvoted_poll_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains every id below. Lookups run in the written
   * order, which is not the constructor's order. When several views are missing, only the earliest
   * one checked is reported: with both titleText and voteCountTv absent, the message names
   * titleText.
   */
  @NonNull
  public static UnvotedPollLayoutV2Binding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed;
      // findChildViewById returns null when no view below rootView has that id.
      id = R.id.commentIcon;
      // The lookup is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      AppCompatImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.questionText;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.voteIcon;
      AppCompatImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.choicesList;
      LinearLayoutCompat choicesList = ViewBindings.findChildViewById(rootView, id);
      if (choicesList == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Found as a plain View because it is only handed to PollShimmerLayoutBinding.bind next,
      // never stored directly.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      PollShimmerLayoutBinding binding_shimmerLayout = PollShimmerLayoutBinding.bind(shimmerLayout);

      // The cast runs only after the lookups above succeed, and it is not checked; a root that is
      // not a ConstraintLayout fails here with ClassCastException, and later missing views go
      // unreported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.collapsedViewPollUpDownCarrotIcon;
      AppCompatImageView collapsedViewPollUpDownCarrotIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapsedViewPollUpDownCarrotIcon == null) {
        break missingId;
      }

      id = R.id.collapsedVoteTimeTv;
      AppCompatTextView collapsedVoteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (collapsedVoteTimeTv == null) {
        break missingId;
      }

      id = R.id.commentCountLayout;
      ConstraintLayout commentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentCountLayout == null) {
        break missingId;
      }

      id = R.id.expandedViewPollUpDownCarrotIcon;
      AppCompatImageView expandedViewPollUpDownCarrotIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewPollUpDownCarrotIcon == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.unVotedPollDetailsLayout;
      ConstraintLayout unVotedPollDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unVotedPollDetailsLayout == null) {
        break missingId;
      }

      id = R.id.voteCountTv;
      AppCompatTextView voteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voteCountTv == null) {
        break missingId;
      }

      // container appears twice, once as the root and once for the container field; the argument
      // order follows the constructor, not the lookup order above.
      return new UnvotedPollLayoutV2Binding(container, commentIcon, choicesList,
          footerLayout, headerLayout, questionText, shareIcon, binding_shimmerLayout, subtitleText,
          timeText, titleText, moreButton, optionsLayout, optionsRecycler, container,
          statusText, countText, voteIcon, collapsedViewPollUpDownCarrotIcon, collapsedVoteTimeTv, commentCountLayout, expandedViewPollUpDownCarrotIcon, footer, shareButton, unVotedPollDetailsLayout, voteCountTv);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null;
    // getResourceName turns the integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block; an incomplete layout fails at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
