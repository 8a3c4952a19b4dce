/*
 * Binds the direct message detail layout, whose root is a RelativeLayout. inflate creates the tree
 * and hands the root to bind, which looks up seven children by id. bind also uses the root itself
 * as rootLayout, so getRoot and rootLayout return the same object. If any of the seven is absent,
 * bind throws with that id's resource name instead of building the binding.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;

public final class FragmentDirectMessageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Looked up by R.id.divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText messageInput;

  /**
   * Looked up by R.id.recyclerView6.
   */
  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final PelnenexToolbar toolbar;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Both rootView and rootLayout receive the same instance from bind.
   */
  private FragmentDirectMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout contentLayout,
      @NonNull View dividerView, @NonNull EditText messageInput,
      @NonNull RecyclerView messagesRecycler, @NonNull ImageView attachImage,
      @NonNull PelnenexToolbar toolbar, @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.messageInput = messageInput;
    this.messagesRecycler = messagesRecycler;
    this.attachImage = attachImage;
    this.toolbar = toolbar;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and attaches the root by hand only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentDirectMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_direct_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from contentLayout6 to waitIndicator2 in order and stops at the first one that
   * is absent; later ids are not checked.
   */
  @NonNull
  public static FragmentDirectMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentLayout6;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, after the contentLayout6 lookup has passed, so a root that is
      // not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = R.id.attachImage;
      ImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waitIndicator2;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      return new FragmentDirectMessageDetailBinding((RelativeLayout) rootView, rootLayout,
          contentLayout, dividerView, messageInput, messagesRecycler, attachImage, toolbar,
          waitIndicator);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
