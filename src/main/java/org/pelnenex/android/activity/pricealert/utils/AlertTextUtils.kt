/*
 * Turns the first alert trigger of a list into one readable line made of an indicator, an operator
 * label and a value, for both configured triggers and triggered history entries. Both public
 * methods share the operator lookup and the two-decimal format. Each runs inside runCatching, so
 * any exception is logged and yields an empty string. A null Context leaves the localized parts
 * empty.
 */
package org.pelnenex.android.activity.pricealert.utils

import android.content.Context
import java.text.DecimalFormat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.pricealert.alertshistory.model.Triggered
import org.pelnenex.android.activity.pricealert.model.Trigger
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

object AlertTextUtils {

    /**
     * Always prints exactly two decimals, so 1234.5 becomes "1234.50" and 2.456 rounds to "2.46";
     * both describe methods share this one instance.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#.00")

    /**
     * Maps the four known operator codes to localized strings, and an unknown code gives "". A
     * null context makes the let block yield null, which goes to orElseCompute with emptyString as
     * the fallback.
     */
    private fun getOperatorLabel(operator: String, context: Context?): String {
        val wrappedOperatorToStringUsingContext = context?.let {
            when (operator) {
                "CROSSES_ABOVE" -> it.getString(R.string.crosses_above)
                "CROSSES_BELOW" -> it.getString(R.string.crosses_below)
                "IS_ABOVE" -> it.getString(R.string.is_above)
                "IS_BELOW" -> it.getString(R.string.is_below)
                else -> ""
            }
        }
        return wrappedOperatorToStringUsingContext.orElseCompute(this::emptyString)
    }

    private fun logDisplayError() {
        GeneralUtils.logMessage("Error in AlertTextUtil")
    }

    private fun emptyString() = ""

    private fun logTriggerError() {
        GeneralUtils.logMessage("Error in AlertTextUtil")
    }

    /**
     * Only the first entry is described; an empty list reaches orEmpty as null and returns "".
     * With operand CONSTANT_THRESHOLD the threshold is formatted, otherwise the operand code
     * itself follows the operator label.
     */
    fun describeTriggered(symbol: String, triggeredList: List<Triggered>, context: Context?): String {
        return runCatching {
            triggeredList.firstOrNull()?.let { trigger ->
                when (trigger.operand) {
                    "CONSTANT_THRESHOLD" -> {
                        // The one-day percentage indicator uses a localized label and a % suffix,
                        // so threshold 5 with IS_ABOVE reads "<label> <is above text> 5.00%"; any
                        // other indicator prints its raw code.
                        when (trigger.indicator) {
                            "PRICE_PERCENTAGE_CHANGE_1_DAY" -> {
                                "${context?.getString(R.string.filter_24_hr_pct_change).orEmpty()} ${getOperatorLabel(
                                    trigger.operator,
                                    context
                                )} ${decimalFormat.format(trigger.options.threshold)}%"
                            }
                            else -> {
                                // NSE symbols show the bare number and all others get a dollar
                                // sign, so a threshold of 150 becomes "150.00" or "$150.00".
                                val value = if (SymbolUtils.isNseSymbol(symbol)) {
                                    decimalFormat.format(trigger.options.threshold)
                                } else {
                                    "$${decimalFormat.format(trigger.options.threshold)}"
                                }
                                "${trigger.indicator} ${getOperatorLabel(
                                    trigger.operator,
                                    context
                                )} ${value}"
                            }
                        }
                    }
                    else -> {
                        "${trigger.indicator} ${getOperatorLabel(trigger.operator, context)} ${trigger.operand}"
                    }
                }
            }.orEmpty()
        }.onFailure {
            it.printStackTrace()
            // Logs the exception message when there is one, otherwise the generic text from
            // logDisplayError; getOrDefault then returns "", so callers never receive the
            // exception.
            it.message?.let { message -> GeneralUtils.logMessage(message) }.orElseCompute { logDisplayError() }
        }.getOrDefault("")
    }

    /**
     * Builds the same text as describeTriggered, but from a configured Trigger, with the same
     * branches and the same "" on empty input or failure; logTriggerError is the fallback when
     * there is no message.
     */
    fun describeTrigger(symbol: String, triggers: List<Trigger>, context: Context?): String {
        return runCatching {
            triggers.firstOrNull()?.let { triggerProperties ->
                when (triggerProperties.operand) {
                    "CONSTANT_THRESHOLD" -> {
                        when (triggerProperties.indicator) {
                            "PRICE_PERCENTAGE_CHANGE_1_DAY" -> {
                                "${context?.getString(R.string.filter_24_hr_pct_change).orEmpty()} ${getOperatorLabel(
                                    triggerProperties.operator,
                                    context
                                )} ${decimalFormat.format(triggerProperties.options.threshold)}%"
                            }
                            else -> {
                                val value = if (SymbolUtils.isNseSymbol(symbol)) {
                                    decimalFormat.format(triggerProperties.options.threshold)
                                } else {
                                    "$${decimalFormat.format(triggerProperties.options.threshold)}"
                                }
                                "${triggerProperties.indicator} ${getOperatorLabel(
                                    triggerProperties.operator,
                                    context
                                )} ${value}"
                            }
                        }
                    }
                    else -> {
                        "${triggerProperties.indicator} ${getOperatorLabel(
                            triggerProperties.operator,
                            context
                        )} ${triggerProperties.operand}"
                    }
                }
            }.orEmpty()
        }.onFailure {
            it.printStackTrace()
            it.message?.let { message -> GeneralUtils.logMessage(message) }.orElseCompute { logTriggerError() }
        }.getOrDefault("")
    }
}
