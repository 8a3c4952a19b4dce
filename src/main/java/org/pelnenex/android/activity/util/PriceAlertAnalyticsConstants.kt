/*
 * Holds the strings used as event names, page names, parameter keys and parameter values for price
 * alert analytics, grouped by the screen or action they belong to. Callers use the value property,
 * and some values differ from the constant name, so match on value when checking what is sent.
 */
package org.pelnenex.android.activity.util

enum class PriceAlertAnalyticsConstants(val value: String) {
    //PageView
    ALERT_PAGE_VIEWED("alert_page_viewed"),
    ALERT_PAGE("alert_page"),
    ALERT_TAB_CLICKED("alert_tab_clicked"),
    CREATE_ALERT_PAGE("create_alert_page"),
    MANAGE_ALERT_PAGE("manage_alert_page"),
    ALERT_HISTORY_PAGE("alert_history_page"),
    SELECTED_TAB("selected_tab"),
    ALERT_LIMIT_EXCEEDED("alert_limit_exceeded"),
    CURRENT_ALERTS("current_alerts"),
    HISTORY_ALERTS("history_alerts"),
    CREATE_TAB("create"),
    MANAGE_TAB("manage"),
    HISTORY_TAB("history"),

    //List
    CREATE_ALERT_PAGE_VIEWED("create_alert_page_viewed"),
    ALERT_SETTINGS_PAGE_FAILED("alert_settings_page_failed"),
    MANAGE_ALERT_PAGE_VIEWED("manage_alert_page_viewed"),
    MANAGE_ALERT_PAGE_FAILED("manage_alert_failed"),
    ALERT_HISTORY_PAGE_VIEWED("alert_history_page_viewed"),
    ALERT_HISTORY_FAILED("alert_history_failed"),

    //Switch
    ALERT_SIGNAL_TOGGLED("alert_signal_toggled"),
    SIGNAL("signal"),
    ALERT_CONDITION_TOGGLED("alert_condition_toggled"),
    CONDITION("condition"),
    ALERT_VALUE_TOGGLED("alert_value_toggled"),
    VALUE("value"),
    ALERT_TYPE_TOGGLED("alert_type_toggled"),
    IS_ENABLED("is_enabled"),
    INDICATOR("indicator"),
    OPERATOR("operator"),
    OPERAND("operand"),
    ALERT_TYPE("alert_type"),

    //Create
    SAVE_ALERT_CLICKED("save_alert_clicked"),
    ALERT_CREATED_SUCCESSFULLY("alert_created_successfully"),
    ALERT_CREATED_FAILED("alert_created_failed"),

    //Alert Type
    ALERT_TYPE_ALL("ALL"),
    ALERT_TYPE_EMAIL("EMAIL"),
    ALERT_TYPE_PUSH("PUSH"),

    //Delete
    ALERT_ID("alert_id"),
    DELETE_ALERT_CLICKED("delete_alert_clicked"),
    DELETE_ALERT_CONFIRM("delete_alert_confirm")

}
