/*
 * Shows a web page in a WebView, with a toolbar and back and forward menu items. The URL and an
 * optional title come from the setters or the saved state. A null title makes the action bar
 * follow each loaded page's title; otherwise the given title stays. Both WebViewClient variants
 * send URLs ending in pdf to another app and refresh the menu arrows after every page. The menu
 * field and isClosing keep updateNavigationButtons from touching the menu while the view is being
 * torn down.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.safedk.android.utils.Logger;

import org.pelnenex.android.activity.R;

public class BrowserFragment extends Fragment {

    WebView webView;
    ProgressBar progressBar;
    String url;
    String title;
    private Toolbar toolbar;
    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated.
     */
    private final String titleKey = "title";
    private final String urlKey = "url";
    /**
     * Set by onCreateMenu through setMenu; null before the provider builds the menu and again
     * after onDestroyView.
     */
    private Menu menu;
    /**
     * True while leaving, so menu updates are skipped; reset to false in onViewCreated.
     */
    boolean isClosing;

    /**
     * Call this before the view is created, because onViewCreated loads url and uses title to
     * choose the client and toolbar text.
     */
    public void setUrlAndTitle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
        // A null title makes the toolbar show each page's own title.
        this.title = null;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, container, false);
    }

    @Override
    public void onDestroyView() {
        // Stops any page load in progress before the view is torn down.
        webView.stopLoading();
        // Set before the menu is cleared, so updateNavigationButtons does nothing until the view is
        // created again.
        isClosing = true;
        menu = null;
        clearToolbar();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving both values lets onViewCreated reload the same page with the same title mode
        // after recreation.
        outState.putString(titleKey, title);
        outState.putString(urlKey, url);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored values override whatever the setters stored. A saved null title stays null, so
        // after recreation the toolbar still follows the title of each page.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(titleKey);
            url = savedInstanceState.getString(urlKey, "");
        }
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.llStreamProgress);
        toolbar = view.findViewById(R.id.toolbar);
        isClosing = false;
        // The title chooses the client: without a title the page title is copied to the action bar
        // when each page finishes, and with one the action bar keeps it.
        if (title == null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    String lower = url.toLowerCase();
                    if (lower.endsWith("pdf")) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivitySafely(BrowserFragment.this, intent);
                        }
                        return false;
                    } else if (lower.contains("http:")) {
                        return false;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    String title = view.getTitle();
                    updateTitle(BrowserFragment.this, title);

                    progressBar.setVisibility(View.INVISIBLE);
                    updateMenuState(BrowserFragment.this);
                }
            });
        } else {
            // Same URL routing as the no-title client, but onPageFinished leaves the fixed title
            // alone.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    String lower = url.toLowerCase();
                    if (lower.endsWith("pdf")) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivitySafely(BrowserFragment.this, intent);
                        }
                        return false;
                    } else if (lower.contains("http:")) {
                        return false;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.INVISIBLE);
                    updateMenuState(BrowserFragment.this);
                }
            });
        }

        // JavaScript and DOM storage are enabled before the first loadUrl, so the first page gets
        // them as well.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(url);
        // With a null title, the action bar shows title_browser until the first page finishes.
        setupToolbar(title);
        attachMenu();
    }

    /**
     * Removes the navigation listener and clears the activity's action bar so that it does not
     * keep this view's toolbar.
     */
    private void clearToolbar() {
        toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null)
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
    }

    private void navigateBack(View view) {
        if (getActivity() != null) {
            // Set before popping, so a page that finishes during the exit does not update the
            // menu.
            isClosing = true;
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void updateNavigationButtons() {
        // Does nothing until onCreateMenu has stored a menu, and nothing while closing.
        if (menu != null && !isClosing) {
            boolean canForward = webView.canGoForward();
            boolean canBack = webView.canGoBack();

            // The night bits of uiMode choose between white and dark arrow icons.
            int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isDark = mode == Configuration.UI_MODE_NIGHT_YES;
            // Positions 0 and 1 are used as back and forward, so the menu must hold at least two
            // items in that order; an empty menu is skipped.
            if (menu.size() > 0) {
                menu.getItem(0).setVisible(canBack);
                menu.getItem(1).setVisible(canForward);
                Context context = getContext();
                // Icons are set only for arrows being shown and only with a context; a hidden
                // arrow keeps its last icon.
                if (canForward && context != null) {
                    if (isDark)
                        menu.getItem(1).setIcon(ContextCompat.getDrawable(context, R.drawable.icon_webkit_forward_filled_white));
                    else
                        menu.getItem(1).setIcon(ContextCompat.getDrawable(context, R.drawable.icon_webkit_forward_filled));
                }
                if (canBack && context != null) {
                    menu.getItem(0).setVisible(true);
                    if (isDark)
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(context, R.drawable.icon_webkit_back_filled_white));
                    else
                        menu.getItem(0).setIcon(ContextCompat.getDrawable(context, R.drawable.icon_webkit_back_filled));
                }
            }
        }
    }

    /**
     * Called from the no-title client; it does nothing without an activity or action bar.
     */
    private void setActionBarTitle(String title) {
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    private void setupToolbar(String title) {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                if (title != null)
                    actionBar.setTitle(title);
                else
                    actionBar.setTitle(R.string.title_browser);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }

        // The up arrow listener is set even when there is no activity; navigateBack then does
        // nothing.
        toolbar.setNavigationOnClickListener(view -> navigateBack(view));
    }

    private void attachMenu() {
        if (getActivity() != null) {
            // Adding the provider with the view lifecycle owner and RESUMED means the arrows
            // appear only while the view is resumed and are removed when it is destroyed.
            getActivity().addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menuitem, @NonNull MenuInflater menuInflater) {
                    // Stores the menu, inflates the arrows into it and sets their visibility for
                    // the page that is showing.
                    setMenu(BrowserFragment.this, menuitem);
                    menuInflater.inflate(R.menu.menu_browser, menuitem);
                    updateMenuState(BrowserFragment.this);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    // Back and forward step through the WebView history only when a step is
                    // possible. Any other item returns false, so the activity or another provider
                    // can handle it.
                    int itemId = menuItem.getItemId();
                    if (itemId == R.id.action_back_browser) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    } else if (itemId == R.id.action_forward_browser) {
                        if (webView.canGoForward()) {
                            webView.goForward();
                        }
                    } else {
                        return false;
                    }
                    return true;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    /**
     * Static helpers let the anonymous client and menu provider reach private members of the
     * fragment.
     */
    static void setMenu(BrowserFragment fragment, Menu menu) {
        fragment.menu = menu;
    }

    static void updateMenuState(BrowserFragment fragment) {
        fragment.updateNavigationButtons();
    }

    static void updateTitle(BrowserFragment fragment, String title) {
        fragment.setActionBarTitle(title);
    }

    /**
     * Starts the intent only when it is not null, after writing a debug log line about the call.
     */
    private static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
