/*
 * Binds the extended_radio_button_item layout, whose LinearLayoutCompat root holds a radio button
 * and four text views. inflate creates the view unattached, optionally adds it to the parent and
 * calls bind. bind finds each child by id in field order and throws a NullPointerException naming
 * the first one missing, and the private constructor just stores what bind found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class ExtendedRadioButtonItemBinding implements ViewBinding {
   private final LinearLayoutCompat rootView;

   public final AppCompatRadioButton radioButton;

   /**
    * Bound to id titleText19, and subtitleText to subtitleText7; radioButtonTitleTv and
    * radioButtonSubTitleTv are looked up under their own ids.
    */
   public final AppCompatTextView titleText;

   public final AppCompatTextView subtitleText;

   @NonNull
   public final AppCompatTextView radioButtonSubTitleTv;

   @NonNull
   public final AppCompatTextView radioButtonTitleTv;

  private ExtendedRadioButtonItemBinding(LinearLayoutCompat rootView,
      AppCompatRadioButton radioButton, AppCompatTextView titleText, AppCompatTextView subtitleText, @NonNull AppCompatTextView radioButtonSubTitleTv, @NonNull AppCompatTextView radioButtonTitleTv) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.radioButtonSubTitleTv = radioButtonSubTitleTv;
    this.radioButtonTitleTv = radioButtonTitleTv;
  }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
    return rootView;
  }

   /**
    * The root must be a LinearLayoutCompat, or the final cast throws ClassCastException. Example:
    * with radioButton present but no titleText19 view, the block exits with id set to
    * R.id.titleText19 and no binding is built.
    */
   @NonNull
   public static ExtendedRadioButtonItemBinding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    missingId: {
    id = R.id.radioButton;
    AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    if (radioButton == null) {
      break missingId;
    }

    id = R.id.titleText19;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText19);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.subtitleText7;
    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText7);
    if (subtitleText == null) {
      break missingId;
    }

    // The fully qualified R names the same class as the import, and the lookup passes id, which
    // already holds that constant.
    id = org.pelnenex.android.activity.R.id.radioButtonSubTitleTv;
    AppCompatTextView radioButtonSubTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (radioButtonSubTitleTv == null) {
      break missingId;
    }

    id = org.pelnenex.android.activity.R.id.radioButtonTitleTv;
    AppCompatTextView radioButtonTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (radioButtonTitleTv == null) {
      break missingId;
    }

    return new ExtendedRadioButtonItemBinding((LinearLayoutCompat) rootView, radioButton, titleText,
        subtitleText, radioButtonSubTitleTv, radioButtonTitleTv);
  }
  // Reached only through a break; converts the failing id into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * Inflates unattached so parent only supplies layout parameters, adds the root to parent when
    * attachToParent is true (parent must then be non-null), and binds the result.
    */
   @NonNull
   public static ExtendedRadioButtonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extended_radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
