/*
 * Shows a chart for one symbol in a fragment built from intent extras. On first creation it packs
 * the percent change and last price into a SymbolPrices for a new ChartFragment. While alive, it
 * holds the shared STApplication.currentActivity slot and ties in-app messages and toast cleanup
 * to its lifecycle.
 */
package org.pelnenex.android.activity.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

import app.mobile.core.ui.shared.fragment.ChartFragment;
import app.mobile.core.ui.shared.util.ToastHelper;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.model.SymbolPrices;

public class ChartActivity extends AppCompatActivity {

    /**
     * Skips null or empty messages and does nothing when the content view is absent.
     */
    public void showToast(String message) {
        if (message != null && message.length() != 0) {
            ViewGroup rootView = findViewById(android.R.id.content);
            if (rootView != null) {
                ToastHelper.INSTANCE.showToast(rootView, message);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity, since finish() follows the pop.
        getFragmentManager().popBackStack();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart2);
        STApplication.currentActivity = this;
        // Only on first creation: after recreation the fragment manager restores the fragment, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            String symbol = getIntent().getStringExtra("SYMBOL");
            String tempPercentChange = getIntent().getStringExtra("PERCENT_CHANGE");
            // A missing extra gives 0, and a non-numeric one makes Float.valueOf throw
            // NumberFormatException.
            float percentChange = tempPercentChange != null ? Float.valueOf(tempPercentChange): 0;
            String tempStockBullSentiment = getIntent().getStringExtra("LAST_SYMBOL_PRICE");
            float stockBullSentiment = tempStockBullSentiment != null ? Float.valueOf(tempStockBullSentiment): 0;

            SymbolPrices currentSymbolPriceDetails = new SymbolPrices();
            currentSymbolPriceDetails.percentChange = percentChange;
            currentSymbolPriceDetails.last = stockBullSentiment;
            ChartFragment chartFragment = new ChartFragment();
            chartFragment.setSymbolAndPrices(symbol, currentSymbolPriceDetails);

            getSupportFragmentManager().beginTransaction().add(R.id.your_placeholder, chartFragment)
                    .addToBackStack("CHART_FRAGMENT").commit();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewGroup rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            ToastHelper.INSTANCE.cancelToast(rootView);
        }
        // Cleared only if it still points here, so a newer activity holding the slot keeps it.
        if (STApplication.currentActivity == this) {
            STApplication.currentActivity = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so in-app messages appear only while this activity is in the
        // foreground.
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(this);
    }
}
