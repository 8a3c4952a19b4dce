/*
 * Shows an onboarding step where the user picks at most one primary profile (Investor, Trader or
 * Both) and any number of markets, all kept in the tag-keyed map selectionStates. onViewCreated
 * restores or seeds that map, finds the toggle views, tags them with the map keys, then calls
 * initInterestViews and setupListeners in that order. Each toggle reports back through onToggled,
 * which keeps the primary profiles mutually exclusive. Continue sends the primary and the selected
 * markets to the view model, and its result LiveData drives the wait indicator, the next step on
 * success and an error toast otherwise.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.OnBoardingManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.onboarding.OnboardingProfileInterestTextView
import org.pelnenex.android.activity.ui.customviews.toolbar.SteppedToolbar
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.viewmodel.onboarding.OnboardingInterestsViewModel

class OnboardingProfilesAndInterestsFragment :Fragment(), OnboardingProfileInterestTextView.OnboardingProfileInterestTextViewListener{

    companion object{
        /**
         * step and maxSteps are set on fields, not in an arguments bundle, so after recreation
         * they come back only through onSaveInstanceState and the restore in onViewCreated.
         */
        fun newInstance(step:Int, maxSteps:Int) :OnboardingProfilesAndInterestsFragment {
            val fragment = OnboardingProfilesAndInterestsFragment();
            fragment.step = step;
            fragment.maxSteps = maxSteps;
            return fragment;
        }
    }

    private lateinit var steppedToolbar :SteppedToolbar;

    private lateinit var investorTV :OnboardingProfileInterestTextView;
    private lateinit var traderTV :OnboardingProfileInterestTextView;
    private lateinit var bothTV :OnboardingProfileInterestTextView;
    private lateinit var americanTV :OnboardingProfileInterestTextView;
    private lateinit var indianTV :OnboardingProfileInterestTextView;
    private lateinit var canadianTV :OnboardingProfileInterestTextView;
    private lateinit var cryptoTV :OnboardingProfileInterestTextView;

    private lateinit var nextTV :TextView;

    private lateinit var waitIndicator :BlockingWaitIndicator;

    private val viewModel: OnboardingInterestsViewModel by viewModels();

    private lateinit var textViews :ArrayList<OnboardingProfileInterestTextView>;

    private var step = 0;
    private var maxSteps = 0;
    /**
     * Keys are the view tags: "Investor", "Trader" and "Both" for the primary profile, and "US",
     * "IN", "CA" and "X" for markets; true means selected.
     */
    private var selectionStates = HashMap<String, Boolean>();

    /**
     * Required by the toggle view listener interface; a new weak reference is built on each call.
     */
    override fun getFragmentRef(): WeakReference<Fragment> {
        return WeakReference(this);
    }

    private fun updateSteppedToolbar(){
        steppedToolbar?.updateStep(activity, step, maxSteps);
    }

    private fun setupListeners() {
        nextTV.setOnClickListener {
            submitInterests(it);
        }

        // Tied to viewLifecycleOwner so the observer goes away with the view and is registered
        // again on the next onViewCreated.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            handleSaveResult(it);
        }
    }

    private fun submitInterests(view :View) {
        val primaryInterest :String?;
        val altInterests = ArrayList<String>();
        // Checked in the fixed order Investor, Trader, Both. onToggled keeps at most one of them
        // true, e.g. {Investor=false, Trader=true, Both=false} gives "Trader". With none selected,
        // null is sent.
        primaryInterest = if (java.lang.Boolean.TRUE == selectionStates["Investor"]) {
            "Investor";
        } else if (java.lang.Boolean.TRUE == selectionStates["Trader"]) {
            "Trader";
        } else if (java.lang.Boolean.TRUE == selectionStates["Both"]) {
            "Both";
        } else {
            null;
        }

        // Every selected market is sent as an additional interest
        for (interest in selectionStates.keys) {
            // Primary keys are skipped; markets are added in HashMap iteration order, which is
            // unspecified. E.g. US=true, IN=false, CA=true, X=true yields US, CA and X.
            if (interest == "Investor") {continue}
            else if (interest == "Trader") {continue}
            else if (interest == "Both") {continue}
            else {
                // Comparing against TRUE makes a missing or null entry count as not selected.
                if (java.lang.Boolean.TRUE == selectionStates[interest]){altInterests.add(interest)};
            }
        }

        // Markets that are not selected are not sent.
        viewModel.setInterests(primaryInterest, altInterests);
        // Logged as soon as the request is handed to the view model, whatever its outcome.
        org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Continue", null)
    }

    /**
     * Any result that is neither Loading nor Success, including null, is treated as a failure.
     */
    private fun handleSaveResult(result:WrappedResult<*>?) {
        when (result) {
            is WrappedResult.Loading -> {
                waitIndicator.setWaiting(result.loading);
            }
            is WrappedResult.Success<*> -> {
                waitIndicator.setWaiting(false);
                // Passes this fragment and its own step number to OnBoardingManager.showStep.
                OnBoardingManager.showStep(this, step);
            }
            else -> {
                waitIndicator.setWaiting(false);
                context.showShortToast("Error setting interests. Please try again");
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_onboarding_profile_interests, container, false);
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The fragment can be shown again before or after its view exists; the check keeps the
        // toolbar update from running before onViewCreated has assigned the views.
        if (!hidden && view != null) {
            updateSteppedToolbar();
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Up pops the parent fragment manager's back stack, returning to the previous
            // onboarding fragment.
            parentFragmentManager.popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("step", step);
        outState.putInt("max_steps", maxSteps);
        // The whole map is stored as one JSON string, e.g. {"Investor":false,"US":true,...}.
        outState.putString("states", Gson().toJson(selectionStates));
        super.onSaveInstanceState(outState);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        org.pelnenex.android.activity.analytics.Analytics.logNavigationEvent("Viewed preference onboarding page", null)
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt("step");
            maxSteps = savedInstanceState.getInt("max_steps");
            savedInstanceState.getString("states")?.let {
                // Gson reads JSON booleans into the raw HashMap as Boolean values, which is what
                // the unchecked cast relies on.
                selectionStates = Gson().fromJson(it, HashMap::class.java) as HashMap<String, Boolean>
            };
        } else {
            // Fresh start: no primary profile and crypto on. In India only IN is preselected;
            // elsewhere US and CA are preselected and IN is off.
            selectionStates["Investor"] = false;
            selectionStates["Trader"] = false;
            selectionStates["Both"] = false;

            selectionStates["US"] = !LocaleManager.isIndia();
            selectionStates["IN"] = LocaleManager.isIndia();
            selectionStates["CA"] = !LocaleManager.isIndia();

            selectionStates["X"] = true;
        }

        // Each tag below must match a selectionStates key, since initInterestViews binds each view
        // by looking up its tag.
        textViews = ArrayList();
        steppedToolbar = view.findViewById(R.id.onboarding_stepped_toolbar);

        investorTV = view.findViewById(R.id.investor_textview);
        investorTV.tag = "Investor"
        textViews.add(investorTV);

        traderTV = view.findViewById(R.id.trader_textview);
        traderTV.tag = "Trader";
        textViews.add(traderTV);

        bothTV = view.findViewById(R.id.both_textview);
        textViews.add(bothTV);
        bothTV.tag = "Both";

        americanTV = view.findViewById(R.id.american_stocks_textview);
        textViews.add(americanTV);
        americanTV.tag = "US";

        indianTV = view.findViewById(R.id.indian_stocks_textview);
        indianTV.tag = "IN";
        textViews.add(indianTV);

        canadianTV = view.findViewById(R.id.canadian_stocks_textview);
        canadianTV.tag = "CA";
        textViews.add(canadianTV);

        cryptoTV = view.findViewById(R.id.crypto_textview);
        cryptoTV.tag = "X";
        textViews.add(cryptoTV);

        nextTV = view.findViewById(R.id.btn_continue);

        waitIndicator = view.findViewById(R.id.onboarding_stocklist_wait_indicator);

        initInterestViews();
        setupListeners();
    }

    private fun initInterestViews() {
        updateSteppedToolbar();

        steppedToolbar.setSkipVisible(false);

        for (textView in textViews) {
            textView.setListener(this);

            // inhibit is true only for the home market view: IN in India, US elsewhere.
            val inhibit: Boolean = if (textView === indianTV) {
                LocaleManager.isIndia();
            } else if(textView === americanTV){
                !LocaleManager.isIndia();
            } else
                false;

            // A key missing from a restored map gives null here.
            textView.bindState(selectionStates[textView.tag as String], inhibit);
        }

        // The home market view also gets inhibitToggle set directly, alongside the inhibit flag
        // passed to bindState.
        if (LocaleManager.isIndia()) {
            indianTV.inhibitToggle = true;
        } else {
            americanTV.inhibitToggle = true;
        }
    }

    /**
     * Turning a primary profile on clears the other two in both the map and their views; turning
     * one off leaves the others as they are. Market tags only log an event. E.g. Trader on while
     * Investor is on gives Investor=false, Both=false, Trader=true.
     */
    override fun onToggled(tag: String, state: Boolean) {

        if (state) {
            when (tag) {
                "Investor" -> {
                    selectionStates["Trader"] = false;
                    selectionStates["Both"] = false;

                    traderTV.setState(false);
                    bothTV.setState(false);
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Investor", null)
                }
                "Trader" -> {
                    selectionStates["Investor"] = false;
                    selectionStates["Both"] = false;

                    investorTV.setState(false);
                    bothTV.setState(false);
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Trader", null)
                }
                "Both" -> {
                    selectionStates["Investor"] = false;
                    selectionStates["Trader"] = false;

                    investorTV.setState(false);
                    traderTV.setState(false);

                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Both", null)
                }
                "US" -> {
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on US Stocks", null)
                }
                "IN" -> {
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Indian Stocks", null)
                }
                "CA" -> {
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Canadian Stocks", null)
                }
                "X" -> {
                    org.pelnenex.android.activity.analytics.Analytics.logPreferencePageEvent("Clicked on Cryptocurrencies", null)
                }
            }
        }

        // Written after the when so the toggled key always holds its new value, for deselection as
        // well as selection.
        selectionStates[tag] = state;
    }
}
