/*
 * Binds a small chip whose LinearLayoutCompat root holds an image and a text view. inflate
 * inflates R.layout.representative_chip_layout, adds it to the parent only when asked, and calls
 * bind. bind looks up avatar2 and then txtSymName. It throws a NullPointerException naming the
 * first ID not found, and otherwise returns a binding with both views stored.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class RepresentativeChipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the view with ID avatar2.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final AppCompatTextView txtSymName;

  /**
   * The constructor is private, so bind, directly or through inflate, is the only way to obtain an
   * instance.
   */
  private RepresentativeChipLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView img, @NonNull AppCompatTextView txtSymName) {
    this.rootView = rootView;
    this.img = img;
    this.txtSymName = txtSymName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RepresentativeChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.representative_chip_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepresentativeChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the text, so if both are missing, the exception names
      // avatar2.
      id = R.id.avatar2;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtSymName;
      AppCompatTextView txtSymName = ViewBindings.findChildViewById(rootView, id);
      if (txtSymName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new RepresentativeChipLayoutBinding((LinearLayoutCompat) rootView, img, txtSymName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
