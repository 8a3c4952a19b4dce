/*
 * Gives typed, non-null references to the views of R.layout.fragment_conversation_page, with the
 * include at R.id.shimmerLayout wrapped in its own CommunityShimmerLayoutBinding. inflate builds
 * the tree unattached, optionally adds it to parent, and passes the root to bind. bind checks five
 * ids in order and either returns a complete binding or throws a NullPointerException naming the
 * first missing one.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentConversationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding made from the included view, not the view itself; its children are reached through
   * it.
   */
  @NonNull
  public final CommunityShimmerLayoutBinding shimmerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The conversationList argument is stored in conversationRecyclerView; bind supplies it from
   * R.id.conversationList.
   */
  private FragmentConversationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityShimmerLayoutBinding shimmerLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull RecyclerView conversationList,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.conversationRecyclerView = conversationList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_conversation_page, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The add happens before bind, so a bind failure can leave root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported under
      // R.id.shimmerLayout.
      CommunityShimmerLayoutBinding binding_shimmerLayout = CommunityShimmerLayoutBinding.bind(shimmerLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class throws ClassCastException here instead
      // of the missing-view exception.
      return new FragmentConversationPageBinding((ConstraintLayout) rootView,
          binding_shimmerLayout, progressBar, toolbar, conversationList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
