/*
 * Wraps the inflated fragment_display_settings_v2 layout in an object that holds direct references
 * to its four DisplaySettingToggleView toggles, its settings RecyclerView and its Toolbar. inflate
 * builds the view tree and hands it to bind. bind looks each child up once by id and fails fast
 * with a NullPointerException naming the first id it cannot find; otherwise it constructs the
 * binding. Callers then read the public final fields instead of calling findViewById repeatedly.
 */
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

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.settings.displaysettings.view.DisplaySettingToggleView;

public final class FragmentDisplaySettingsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DisplaySettingToggleView logosToggle;

  @NonNull
  public final DisplaySettingToggleView pollsToggle;

  @NonNull
  public final DisplaySettingToggleView earningsToggle;

  @NonNull
  public final DisplaySettingToggleView sentimentToggle;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private FragmentDisplaySettingsV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull DisplaySettingToggleView logosToggle, @NonNull DisplaySettingToggleView pollsToggle,
      @NonNull DisplaySettingToggleView earningsToggle, @NonNull DisplaySettingToggleView sentimentToggle,
      @NonNull RecyclerView settingsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logosToggle = logosToggle;
    this.pollsToggle = pollsToggle;
    this.earningsToggle = earningsToggle;
    this.sentimentToggle = sentimentToggle;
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
    // Inflated with attachToParent false so the inflater can still use parent for layout params
    // without attaching; attaching is done separately below. A null parent with attachToParent
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_display_settings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplaySettingsV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id
    // holding the id that failed and jumps to the error code after the block. Field names do not
    // follow the ids, e.g. logosToggle comes from R.id.toggleView1 and toolbar from R.id.toolbar2.
    missingId: {
      id = R.id.toggleView1;
      DisplaySettingToggleView logosToggle = ViewBindings.findChildViewById(rootView, id);
      if (logosToggle == null) {
        break missingId;
      }

      id = R.id.toggleView2;
      DisplaySettingToggleView pollsToggle = ViewBindings.findChildViewById(rootView, id);
      if (pollsToggle == null) {
        break missingId;
      }

      id = R.id.toggleView3;
      DisplaySettingToggleView earningsToggle = ViewBindings.findChildViewById(rootView, id);
      if (earningsToggle == null) {
        break missingId;
      }

      id = R.id.toggleView4;
      DisplaySettingToggleView sentimentToggle = ViewBindings.findChildViewById(rootView, id);
      if (sentimentToggle == null) {
        break missingId;
      }

      id = R.id.settingsList;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new FragmentDisplaySettingsV2Binding((LinearLayoutCompat) rootView, logosToggle,
          pollsToggle, earningsToggle, sentimentToggle, settingsList, toolbar);
    }
    // Turns the numeric id into its package:type/name resource name, so the message names the view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
