/*
 * Shows either the terms document or the privacy document from the app's assets in a scrolling
 * TextView. Known section headings are made bold and larger, and for the privacy document the
 * topic lines are made italic, underlined and smaller. setDocument must run before the view is
 * created, because it sets the title and type and fills the lists that onViewCreated searches the
 * text for. The toolbar becomes the activity's action bar when the view is created and again each
 * time the fragment is shown, and it is released in onDestroyView; its up arrow pops the back
 * stack.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.pelnenex.android.activity.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class TermsRulesFragment extends Fragment {
    /**
     * Owned by the current view; it is set in onViewCreated and released as the action bar in
     * onDestroyView.
     */
    private Toolbar toolbar;
    TextView termsText;
    /**
     * Shown as the action bar title; stays empty if setDocument was never called.
     */
    String title = "";
    /**
     * Any value other than 0 loads privacy.txt, but topic styling runs only when the value is
     * exactly 1.
     */
    int documentType;
    // document types: 0 - terms, 1- privacy
    ArrayList termsSections = new ArrayList();
    /**
     * Privacy headings that get the same bold, 16dp style as the terms headings.
     */
    ArrayList privacySections = new ArrayList();
    /**
     * Privacy topic lines, styled only for the privacy document.
     */
    ArrayList privacyTopics = new ArrayList();

    /**
     * Clears the listener and the activity's action bar so the activity no longer refers to the
     * toolbar of a destroyed view.
     */
    private void clearToolbar() {
        toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
        }
    }

    /**
     * The view argument is unused; the method pops the activity's back stack and does nothing when
     * the fragment is detached.
     */
    private void navigateBack(View view) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    /**
     * Installs this fragment's toolbar with the title from setDocument and an up arrow wired to
     * navigateBack; skipped when there is no activity.
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_rules, container,
            false);
    }

    @Override
    public void onDestroyView() {
        clearToolbar();
        super.onDestroyView();
    }

    /**
     * Reinstalls the toolbar when the fragment is shown again, since another screen may have
     * replaced the action bar while this one was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && getView() != null) {
            setupToolbar();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        termsText = (TextView) v.findViewById(R.id.text);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar2);
        setupToolbar();

        // Lets the TextView scroll its own long content without an enclosing ScrollView.
        termsText.setMovementMethod(new ScrollingMovementMethod());

        try {
            // Set terms text, make headers bold

            InputStream inputStream;
            // Type 0 reads terms.txt and every other type reads privacy.txt.
            if (documentType == 0) {
                inputStream = this.getContext().getAssets().open("terms.txt");
            } else {
                inputStream = this.getContext().getAssets().open("privacy.txt");
            }
            // The buffer is sized from available() and filled with a single read before the text
            // is built from it.
            int size = inputStream.available();
            //byte to be put in
            byte[] buffer = new byte[size];
            //hole byte put in buffer
            inputStream.read(buffer);
            inputStream.close();
            //turn into string
            String text = new String(buffer);
            // Styling spans are added to this copy, while positions are looked up in the plain
            // text, which has the same indices.
            SpannableStringBuilder str = new SpannableStringBuilder(text);
            ArrayList headers;
            if (documentType == 0) {
                headers = termsSections;
            } else {
                headers = privacySections;
            }
            int start;
            // Each heading is found by its first occurrence only. If "II. Access to the Service"
            // starts at index 120, both spans cover 120 to 145, its 25 characters. A heading
            // missing from the asset gives -1, and setSpan then throws, so the list must match the
            // asset text exactly.
            for (Iterator headerIterator = headers.iterator(); headerIterator.hasNext(); ) {
                String header = (String) headerIterator.next();
                start = text.indexOf(header);
                str.setSpan(new StyleSpan(Typeface.BOLD), start, start + header.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The second argument true makes 16 a size in density-independent pixels rather
                // than raw pixels.
                str.setSpan(new AbsoluteSizeSpan(16, true), start, start + header.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Topics get italic, underline and a smaller 13dp size; a topic missing from the text
            // throws in the same way as a missing heading.
            if (documentType == 1) {
                Iterator topicIterator = privacyTopics.iterator();

                while (topicIterator.hasNext()) {
                    String topic = (String) topicIterator.next();
                    start = text.indexOf(topic);
                    str.setSpan(new StyleSpan(Typeface.ITALIC), start, start + topic.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    str.setSpan(new AbsoluteSizeSpan(13, true), start, start + topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new UnderlineSpan(), start, start + topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            termsText.setText(str);
        } catch (IOException e) {
            // Any asset read failure is rethrown unchecked, so the view cannot be created without
            // the document.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call appends every heading and topic again. Repeated entries only re-style the same
     * first occurrence, but the strings must match the asset text exactly, including case and
     * punctuation.
     */
    public void setDocument(String title, int type) {
        this.title = title;
        this.documentType = type;
        this.termsSections.add("Last Revised: July 10, 2019");
        this.termsSections.add("I. Registration Data and Account Security");
        this.termsSections.add("II. Access to the Service");
        this.termsSections.add("III. Regulatory Compliance");
        this.termsSections.add("IV. Paid Products or Services");
        this.termsSections.add("V. Payment Policies");
        this.termsSections.add("VI. Site Content");
        this.termsSections.add("VII. User Content Posted on the Service");
        this.termsSections.add("VIII. Rooms");
        this.termsSections.add("IX. Feedback");
        this.termsSections.add("X. Copyright Complaints");
        this.termsSections.add("XI. Third-Party Services, Other Websites and Content");
        this.termsSections.add("XII. Advertising");
        this.termsSections.add("XIII. Account Information from Third Party Sites");
        this.termsSections.add("XIV. Data and Intellectual Property Ownership");
        this.termsSections.add("XV. Restrictions on Content and Use of Service");
        this.termsSections.add("XVI. House Rules");
        this.termsSections.add("XVII. Privacy");
        this.termsSections.add("XVIII. Securities Disclaimer");
        this.termsSections.add("XIX. Other Disclaimers");
        this.termsSections.add("XX. Limitation on Liability");
        this.termsSections.add("XXI. Suspension; Termination");
        this.termsSections.add("XXII. Arbitration, Class Action Waiver and Governing Law");
        this.termsSections.add("Class Action Waiver");
        this.termsSections.add("XXIII. Governing Law");
        this.termsSections.add("XXIV. Indemnity");
        this.termsSections.add("XXV. Equitable Remedies");
        this.termsSections.add("XXVI. Apple App Use");
        this.termsSections.add("XXVII. Mobile Software from Google Play Store");
        this.termsSections.add("XXVIII. Additional Terms");
        this.privacySections.add("Last Revised: February 3, 2021");
        this.privacySections.add("About Tradeloop Services");
        this.privacySections.add("I. Information Collection and Use");
        this.privacySections.add("II. Cookies and Trackers");
        this.privacySections.add("III. Information Sharing and Disclosure");
        this.privacySections.add("IV. Advertising");
        this.privacySections.add("V. Third Party Data Collection");
        this.privacySections.add("VI. Security");
        this.privacySections.add("VII. Links to Other Websites");
        this.privacySections.add("VIII. Our Policy Towards Children");
        this.privacySections.add("IX. Data Retention");
        this.privacySections.add("X. California Privacy Rights");
        this.privacySections.add("XI. International Users and Data Transfers");
        this.privacySections.add("XII. Contact Us");
        // Topics are matched including their trailing period, so a topic written without the
        // period in the asset would not be found.
        this.privacyTopics.add("Information We Collect.");
        this.privacyTopics.add("Use of Contact Information.");
        this.privacyTopics.add("Log Data.");
        this.privacyTopics.add("Types of Cookies Used.");
        this.privacyTopics.add("Strictly Necessary Cookies.");
        this.privacyTopics.add("Optional Cookies.");
        this.privacyTopics.add("Your Choices.");
        this.privacyTopics.add("Do Not Track.");
        this.privacyTopics.add("Service Providers.");
        this.privacyTopics.add("Compliance with Laws and Law Enforcement.");
        this.privacyTopics.add("Business Transfers.");
        this.privacyTopics.add("Affiliates.");
        this.privacyTopics.add("Other Users.");
        this.privacyTopics.add("Personal Information.");
        this.privacyTopics.add("Ad Serving.");
        this.privacyTopics.add("Advertising and Cookies.");
        this.privacyTopics.add("Affiliate Advertising.");
        this.privacyTopics.add("Opt-out.");
        this.privacyTopics.add("First Party Opt-out.");
        this.privacyTopics.add("Interest-Based Advertising Opt-out");
        this.privacyTopics.add("Text Messages.");
    }
}
