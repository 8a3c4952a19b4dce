/*
 * Wraps an existing ConstraintLayout view tree, holding four image views and two inner
 * ConstraintLayout containers, into a binding. Only bind is provided: it resolves the six children
 * by id one after another. It calls the private constructor once all are found; otherwise it
 * throws naming the first id that was missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class SplashScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final AppCompatImageView thirdImage;

  /**
   * Parameter order (firstImage, secondImage, firstContainer, image, thirdImage, secondContainer)
   * differs from the field order. The image parameters share a type, so swapped arguments would
   * still compile and silently mix up the images.
   */
  private SplashScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout firstContainer, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView thirdImage, @NonNull ConstraintLayout secondContainer) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstContainer = firstContainer;
    this.image = image;
    this.thirdImage = thirdImage;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is firstImage, secondImage, firstContainer, image, third_image,
      // secondContainer. The exception reports the earliest absent id in that sequence.
      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id is spelled third_image, unlike the camel-case ids around it, while the field is
      // named thirdImage.
      id = R.id.third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SplashScreenLayoutBinding((ConstraintLayout) rootView, firstImage, secondImage,
          firstContainer, image, thirdImage, secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
