/*
 * Binds symbol_poll_component, whose only required child is a PollViewV2 under a
 * LinearLayoutCompat root. inflate builds the tree and passes it to bind, which either returns the
 * binding or throws NullPointerException naming the poll view's id when it is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.poll.view.PollViewV2;

public final class SymbolPollComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PollViewV2 pollView;

  private SymbolPollComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PollViewV2 pollView) {
    this.rootView = rootView;
    this.pollView = pollView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolPollComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.symbol_poll_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolPollComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pollView;
      PollViewV2 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only once pollView has been found.
      return new SymbolPollComponentBinding((LinearLayoutCompat) rootView, pollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
