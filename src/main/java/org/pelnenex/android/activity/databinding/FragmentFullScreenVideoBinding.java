/*
 * Binds the full-screen video layout. inflate builds it from R.layout.fragment_full_screen_video
 * and hands the root to bind, which finds the single FullScreenVideoView by R.id.videoView and
 * wraps it with the root.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

public final class FragmentFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullScreenVideoView videoView;

  private FragmentFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is added to parent by hand after inflating with attach off, passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's top view is of
      // another type.
      return new FragmentFullScreenVideoBinding((ConstraintLayout) rootView, videoView);
    }
    // Reached only when the video view lookup returns null; the resource name of R.id.videoView
    // then goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
