/*
 * Binds the autocomplete_people_item resource: an avatar image, name and username texts, and
 * several status and badge icons under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind finds seven children by ID in a fixed order and throws, naming the first
 * missing ID. Otherwise the constructor stores them in final fields, and getRoot returns the root.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class AutocompletePeopleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SimpleDraweeView from the Fresco library, so the avatar image is set through that view's own
   * API rather than as a plain image view.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final AppCompatImageView officialBadge;

  @NonNull
  public final AppCompatImageView representativeBadge;

  /**
   * Arguments are positional and several share a type, so the five AppCompatImageView values must
   * be passed in exactly this order or the fields cross silently.
   */
  private AutocompletePeopleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatImageView verifiedIcon,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView usernameText, @NonNull AppCompatImageView officialBadge, @NonNull AppCompatImageView representativeBadge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.verifiedIcon = verifiedIcon;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.usernameText = usernameText;
    this.officialBadge = officialBadge;
    this.representativeBadge = representativeBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompletePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView only on request keeps bind working
    // on the inflated root in both cases.
    View root = inflater.inflate(R.layout.autocomplete_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompletePeopleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID in id before searching, so a break leaves the first missing ID,
      // avatar2 if nothing is found.
      id = R.id.avatar2;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.nameText5;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.username_text4;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The two badge lookups come last, so a layout lacking only these still passes every earlier
      // check before failing.
      id = org.pelnenex.android.activity.R.id.officialBadge;
      AppCompatImageView officialBadge = ViewBindings.findChildViewById(rootView, id);
      if (officialBadge == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.representativeBadge;
      AppCompatImageView representativeBadge = ViewBindings.findChildViewById(rootView, id);
      if (representativeBadge == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new AutocompletePeopleItemBinding((ConstraintLayout) rootView, avatar, verifiedIcon,
          nameText, statusIcon, usernameText, officialBadge, representativeBadge);
    }
    // Reached only after a break; getResourceName makes the message name the absent view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
