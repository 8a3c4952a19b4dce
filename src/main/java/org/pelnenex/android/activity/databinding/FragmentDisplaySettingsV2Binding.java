package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.settings.displaysettings.view.DisplaySettingToggleView;

/**
 * Holds the root and six required child views of one layout. Every field is non-null once built,
 * because bind throws rather than leave one empty.
 */
public final class FragmentDisplaySettingsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DisplaySettingToggleView toggleView1;

  @NonNull
  public final DisplaySettingToggleView toggleView2;

  @NonNull
  public final DisplaySettingToggleView toggleView3;

  @NonNull
  public final DisplaySettingToggleView toggleView4;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDisplaySettingsV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull DisplaySettingToggleView toggleView1, @NonNull DisplaySettingToggleView toggleView2,
      @NonNull DisplaySettingToggleView toggleView3, @NonNull DisplaySettingToggleView toggleView4,
      @NonNull RecyclerView settingsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toggleView1 = toggleView1;
    this.toggleView2 = toggleView2;
    this.toggleView3 = toggleView3;
    this.toggleView4 = toggleView4;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplaySettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root itself. Attaching is done
    // by hand just below.
    View root = inflater.inflate(2131558632, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplaySettingsV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception below names the first view that was
    // missing.
    int id;
    // Any missing view breaks out of this block to the throw. The lookup order decides which
    // missing id is reported.
    missingId: {
      id = 2131362656;
      DisplaySettingToggleView toggleView1 = ViewBindings.findChildViewById(rootView, id);
      if (toggleView1 == null) {
        break missingId;
      }

      id = 2131362657;
      DisplaySettingToggleView toggleView2 = ViewBindings.findChildViewById(rootView, id);
      if (toggleView2 == null) {
        break missingId;
      }

      id = 2131362658;
      DisplaySettingToggleView toggleView3 = ViewBindings.findChildViewById(rootView, id);
      if (toggleView3 == null) {
        break missingId;
      }

      id = 2131362659;
      DisplaySettingToggleView toggleView4 = ViewBindings.findChildViewById(rootView, id);
      if (toggleView4 == null) {
        break missingId;
      }

      id = 2131362661;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = 2131363387;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentDisplaySettingsV2Binding((LinearLayoutCompat) rootView, toggleView1,
          toggleView2, toggleView3, toggleView4, settingsList, toolbar);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
