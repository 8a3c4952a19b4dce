/*
 * Binds an already inflated earnings history layout. There is no inflate method, so callers pass a
 * root view to bind. bind finds the list, the title, the tab layout and an included header, wraps
 * the header in its own LayoutEpsTableHeaderBinding, and throws naming the first id it cannot
 * find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import org.pelnenex.android.activity.R;

public final class EarningsHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds a nested binding built from the view at R.id.tableHeader, not that view itself.
   */
  @NonNull
  public final LayoutEpsTableHeaderBinding tableHeader;

  @NonNull
  public final TabLayout tabLayout;

  private EarningsHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyList, @NonNull AppCompatTextView titleText,
      @NonNull LayoutEpsTableHeaderBinding tableHeader, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.titleText = titleText;
    this.tableHeader = tableHeader;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsHistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.titleText8;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      // Fetched as a plain View, so any view class passes this step. Checks on its contents are
      // left to LayoutEpsTableHeaderBinding.bind.
      View tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }
      // Runs before tabLayout4 is looked up. An exception from this call propagates as it is,
      // without the missing-id message below, and the tab layout is never checked.
      LayoutEpsTableHeaderBinding binding_tableHeader = LayoutEpsTableHeaderBinding.bind(tableHeader);

      id = R.id.tabLayout4;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Passes the nested header binding, not the raw header view, into the constructor. The root
      // must be a ConstraintLayout for the cast to succeed.
      return new EarningsHistoryLayoutBinding((ConstraintLayout) rootView, historyList, titleText,
          binding_tableHeader, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
