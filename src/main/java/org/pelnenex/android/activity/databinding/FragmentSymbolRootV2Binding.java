/*
 * Wraps the fragment_symbol_root_v2 layout, whose root is a CoordinatorLayout, with typed handles
 * to eleven children. These are a collapsing toolbar, a corporate-action container, a full-screen
 * video view, a swipe-refresh layout, chat and compose buttons, a custom toolbar, tabs, a text
 * view, a ViewPager2 and a blocking wait indicator. Both inflate overloads end in bind, which
 * resolves the eleven ids in field order. The binding is built only when all of them are found;
 * otherwise bind throws and names the first id absent. Pairing the tabs with the pager and every
 * other piece of wiring is left to the caller.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.symbol.SymbolToolbarV2;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

/**
 * View binding for fragment_symbol_root_v2.xml. The symbol page: toolbar, collapsing header, tabs and pager, compose and chat buttons.
 */
public final class FragmentSymbolRootV2Binding implements ViewBinding {
  /**
   * Private root returned by getRoot. Unlike most bindings shown here it is a CoordinatorLayout,
   * and bind casts to that type, so the layout must keep it as its root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up by id under the root like the other children, so it may be nested at any depth.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout corporateActionContainer;

  /**
   * Custom full-screen video view. Its class is fixed by this field's type, so a view of another
   * class under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final FullScreenVideoView fullScreenVideoView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatImageButton symbolChatButton;

  /**
   * Material FloatingActionButton, distinct from symbolChatButton, which is an
   * AppCompatImageButton.
   */
  @NonNull
  public final FloatingActionButton symbolFabComposeBtn;

  /**
   * Typed as the custom SymbolToolbarV2 class, so its own methods are reachable without a cast.
   */
  @NonNull
  public final SymbolToolbarV2 symbolToolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Generic name taken from its layout id. Only its AppCompatTextView type is fixed here.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * ViewPager2 handle. Attaching it to tabLayout is not done in this class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Custom wait indicator. bind only checks that it is present.
   */
  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private FragmentSymbolRootV2Binding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout corporateActionContainer, @NonNull FullScreenVideoView fullScreenVideoView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatImageButton symbolChatButton, @NonNull FloatingActionButton symbolFabComposeBtn, @NonNull SymbolToolbarV2 symbolToolbar, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textView, @NonNull ViewPager2 viewPager, @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.corporateActionContainer = corporateActionContainer;
    this.fullScreenVideoView = fullScreenVideoView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbolChatButton = symbolChatButton;
    this.symbolFabComposeBtn = symbolFabComposeBtn;
    this.symbolToolbar = symbolToolbar;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolRootV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolRootV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout params and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_symbol_root_v2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolRootV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so the code after the block can name it.
    int id;
    // Each of the eleven steps stores its id, searches under the root and breaks out on null. The
    // search order is the field order, so with several views missing, the first one in that order
    // is reported. Adding a child to this binding means adding a field, a constructor parameter
    // and a step here.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.corporateActionContainer;
      ConstraintLayout corporateActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (corporateActionContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenVideoView;
      FullScreenVideoView fullScreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.symbolChatButton;
      AppCompatImageButton symbolChatButton = ViewBindings.findChildViewById(rootView, id);
      if (symbolChatButton == null) {
        break missingId;
      }

      id = R.id.symbolFabComposeBtn;
      FloatingActionButton symbolFabComposeBtn = ViewBindings.findChildViewById(rootView, id);
      if (symbolFabComposeBtn == null) {
        break missingId;
      }

      id = R.id.symbolToolbar;
      SymbolToolbarV2 symbolToolbar = ViewBindings.findChildViewById(rootView, id);
      if (symbolToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Arguments follow the constructor's parameter
      // order, so a swap between two views of the same type would not fail to compile.
      return new FragmentSymbolRootV2Binding((CoordinatorLayout) rootView, collapsingToolbar, corporateActionContainer, fullScreenVideoView, swipeRefreshLayout, symbolChatButton, symbolFabComposeBtn, symbolToolbar, tabLayout, textView, viewPager, waitIndicator);
    }
    // Only reachable through a break. Converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
