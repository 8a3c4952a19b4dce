/*
 * Dialog that shows partner-supplied HTML in a WebView and reports the user's choice to
 * TradePartnershipViewModel. newInstance packs the partnership type, symbol and HTML into
 * arguments; onCreate copies them into the fragment-scoped view model and reports the trade button
 * click; onViewCreated then loads the HTML. Link taps never navigate inside the WebView: an
 * "st-action" query value decides which CTA is reported, and the URL is otherwise opened by the
 * host activity.
 */
package org.pelnenex.android.activity.tradepartnership.dialog

import android.content.DialogInterface
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentTradePartnershipHtmlDialogBinding
import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipCTA
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.tradepartnership.viewmodel.TradePartnershipViewModel
import org.pelnenex.android.activity.util.viewbinding.viewBinding

@AndroidEntryPoint
class TradePartnershipHTMLDialogFragment : Hilt_TradePartnershipHTMLDialogFragment(R.layout.fragment_trade_partnership_html_dialog) {

    private val binding by viewBinding(FragmentTradePartnershipHtmlDialogBinding::bind)

    private val viewModel: TradePartnershipViewModel by viewModels()

    /**
     * Shared across link taps; each tap parses its own URL into it before reading.
     */
    val urlSanitizer = UrlQuerySanitizer()

    private fun setupWebView() {
        // With no HTML in the view model the WebView is left empty and no link handler is
        // installed.
        viewModel.partnershipHtml?.let { tradePartnershipHtml ->
            binding.webView.run {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest
                    ): Boolean {
                        // Returning true on every path keeps the WebView itself from navigating
                        // away from the loaded HTML.
                        val url: String = request.url.toString()
                        urlSanitizer.apply {
                            // Needed because "st-action" is never registered; unregistered
                            // parameters would otherwise be dropped and getValue would return
                            // null.
                            allowUnregisteredParamaters = true
                            parseUrl(url)
                        }
                        // Links in the partner HTML carry an "st-action" query parameter
                        when (urlSanitizer.getValue("st-action")) {
                            "continue" -> viewModel.tradePartnershipModalClickedEvent(TradePartnershipCTA.CONTINUE)
                            "cancel" -> {
                                // A "cancel" link reports GO_BACK and closes the dialog without
                                // opening the URL; a "continue" link reports CONTINUE and still
                                // falls through to open the URL, as does a link with no or any
                                // other st-action value.
                                viewModel.tradePartnershipModalClickedEvent(TradePartnershipCTA.GO_BACK)
                                // dismiss does not trigger onCancel, so GO_BACK is reported only
                                // once here.
                                dismiss()
                                return true
                            }
                        }

                        (activity as MainActivity?)?.openExternalWebsite(url)

                        return true
                    }
                }
                // The partner HTML may rely on scripts and DOM storage, so both are enabled before
                // loading.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadDataWithBaseURL(null, tradePartnershipHtml, "text/html; charset=utf-8", "UTF-8", null)
            }
        }
    }

    /**
     * Back press or outside touch counts as going back, matching the "cancel" link.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.tradePartnershipModalClickedEvent(TradePartnershipCTA.GO_BACK)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            viewModel.apply {
                // The type travels as its ordinal, so this index must match the order used when
                // newInstance stored it.
                partnershipType =
                    TradePartnershipType.values()[
                        bundle.getInt(PARTNERSHIP_TYPE)
                    ]
                partnershipSymbol = bundle.getString(PARTNERSHIP_SYMBOL).orEmpty()
                partnershipHtml = bundle.getString(PARTNERSHIP_HTML)
            }
        }

        // Reported only on first creation, so recreation after a configuration change does not
        // count the click again.
        if (savedInstanceState == null) {
            viewModel.tradeButtonClickedEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.rounded)
        }
    }

    companion object {
        private const val PARTNERSHIP_TYPE = "partnership_type"
        private const val PARTNERSHIP_SYMBOL = "partnership_symbol"
        private const val PARTNERSHIP_HTML = "partnership_html"

        fun newInstance(
            tradePartnershipType: TradePartnershipType,
            symbol: String,
            html: String
        ) = TradePartnershipHTMLDialogFragment().apply {
            arguments = Bundle().apply {
                // Stored as an ordinal and turned back into the enum through values() in onCreate.
                putInt(PARTNERSHIP_TYPE, tradePartnershipType.ordinal)
                putString(PARTNERSHIP_SYMBOL, symbol)
                putString(PARTNERSHIP_HTML, html)
            }
        }
    }
}
