/*
 * Lists the states the create-alert screen can be put into, using singleton objects for fixed
 * outcomes and data classes that carry condition, value or signal lists.
 */
package org.pelnenex.android.activity.pricealert.createalert.uistate

import org.pelnenex.android.activity.common.UIState

sealed class CreateAlertUIState :  UIState {
    object DisableSaveAlert : CreateAlertUIState()
    object EnableSaveAlert : CreateAlertUIState()
    object OtherValue : CreateAlertUIState()
    object SaveAlertSuccess : CreateAlertUIState()
    object SaveAlertSuccessWithLimitReached : CreateAlertUIState()
    object AlertLimitReached : CreateAlertUIState()
    object SaveAlertFailed : CreateAlertUIState()
    object NoActionState : CreateAlertUIState()
    object CallAlertSettingsApi : CreateAlertUIState()
    /**
     * As data classes, these states compare by their list contents, so two emissions with equal
     * lists count as the same state.
     */
    data class ConditionSuccess(val conditionList : List<Any?>) : CreateAlertUIState()
    data class ValueSuccess(val valueList : List<Any?>) : CreateAlertUIState()
    data class SignalSuccess(val signalList : List<Any?>) : CreateAlertUIState()
}
