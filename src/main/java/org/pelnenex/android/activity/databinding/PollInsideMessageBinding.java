/*
 * Builds or wraps the poll_inside_message tree and exposes its text views, a RecyclerView of
 * options, and a nested PollShimmerLayoutBinding for an included sub-tree. bind finds each child
 * by id. For shimmer_binding it first finds the included view, then passes that view to
 * PollShimmerLayoutBinding.bind, which does its own lookups. The ConstraintLayout root fills both
 * rootView and layout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class PollInsideMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  /**
   * Built from the view with id shimmer_binding, so its root is that child, not this tree's root.
   */
  @NonNull
  public final PollShimmerLayoutBinding shimmerBinding;

  /**
   * Same instance as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView voteTime;

  /**
   * The recyclerView parameter is stored in optionsRecyclerView.
   */
  private PollInsideMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView1, @NonNull RecyclerView recyclerView,
      @NonNull PollShimmerLayoutBinding shimmerBinding, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView voteTime) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.optionsRecyclerView = recyclerView;
    this.shimmerBinding = shimmerBinding;
    this.layout = layout;
    this.textView2 = textView2;
    this.descriptionText = descriptionText;
    this.voteTime = voteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollInsideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_inside_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollInsideMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // textView1 comes from id textView12.
      id = R.id.textView12;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_binding;
      // Kept as a plain View here; the nested bind casts it to ConstraintLayout.
      View shimmerBinding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBinding == null) {
        break missingId;
      }
      // If the included view lacks shimmerLayout4, or is not a ConstraintLayout, the nested bind
      // throws first, naming its own id, and the later lookups never run.
      PollShimmerLayoutBinding binding_shimmerBinding = PollShimmerLayoutBinding.bind(shimmerBinding);

      // The cast root is not a lookup, so a wrong type throws ClassCastException rather than
      // reaching the missing-id message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // textView2 comes from id textView25.
      id = R.id.textView25;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.voteTime;
      AppCompatTextView voteTime = ViewBindings.findChildViewById(rootView, id);
      if (voteTime == null) {
        break missingId;
      }

      // layout fills both the root and layout arguments, and the nested binding is passed in place
      // of a raw view.
      return new PollInsideMessageBinding(layout, textView1, recyclerView,
          binding_shimmerBinding, layout, textView2, descriptionText, voteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
