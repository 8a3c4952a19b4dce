/*
 * Resolves UI colors two ways: fixed app colors read once from color resources into STColors, and
 * theme-dependent window background and text colors that applyThemeColors computes from a
 * MainActivity and keeps in private fields. Callers read the stored colors through
 * windowBackground and textColorById, so applyThemeColors has to run first, since both read 0
 * until then.
 */
package org.pelnenex.android.activity.managers

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication

/**
 * Centralized color resolver for both theme and explicit color usage.
 */
object ColorManager {
    private var primaryColor: Int = 0
    private var windowBackgroundColor: Int = 0
    private var textColor: Int = 0

    /**
     * App specific colors
     */
    enum class STColors(val color: Int) {
        /**
         * Each constant calls ContextCompat.getColor once, when the enum class is first
         * initialized. The values then stay fixed for the process, so later configuration or theme
         * changes are not reflected.
         */
        ST_BLUE(ContextCompat.getColor(STApplication.r, R.color.st_blue)),
        ST_GREY(ContextCompat.getColor(STApplication.r, R.color.st_grey)),
        ST_LINK_BLUE(ContextCompat.getColor(STApplication.r, R.color.st_link_blue)),
        NO_DATA_GREY(ContextCompat.getColor(STApplication.r, R.color.no_data_grey)),
        LIKED_MESSAGE_HIGHLIGHT(ContextCompat.getColor(STApplication.r, R.color.liked_message_highlight)),
        GREY_600(ContextCompat.getColor(STApplication.r, R.color.grey_600)),
        STOCK_DOWN_RED(ContextCompat.getColor(STApplication.r, R.color.st_red)),
        STOCK_UP_GREEN(ContextCompat.getColor(STApplication.r, R.color.st_green)),
        STOCK_DOWN_RED_BACKGROUND(ContextCompat.getColor(STApplication.r, R.color.st_red_stock_background)),
        STOCK_UP_GREEN_BACKGROUND(ContextCompat.getColor(STApplication.r, R.color.st_green_stock_background)),
        WHITE(ContextCompat.getColor(STApplication.r, R.color.white)),
        BLACK(ContextCompat.getColor(STApplication.r, R.color.black)),
        PRIMARY_DARK(ContextCompat.getColor(STApplication.r, R.color.primaryDark)),
        PORTFOLIO_TEXT_GREY(ContextCompat.getColor(STApplication.r, R.color.portfolio_text_grey)),
        VIEW_OUTLINE_GREY(ContextCompat.getColor(STApplication.r, R.color.view_outline)),
        LOGIN_BLUE(ContextCompat.getColor(STApplication.r, R.color.login_blue)),
        LOGIN_GREY(ContextCompat.getColor(STApplication.r, R.color.login_grey)),
        GETTING_STARTED_GREY(ContextCompat.getColor(STApplication.r, R.color.getting_start_grey)),
        SIGNUP_INPUT_ERROR_RED(ContextCompat.getColor(STApplication.r, R.color.signup_input_error_red)),
        BUTTON_BLUE(ContextCompat.getColor(STApplication.r, R.color.button_blue)),
        CRYPTO_GREEN(ContextCompat.getColor(STApplication.r, R.color.crypto_green)),
        ST_TRADE_BLUE(ContextCompat.getColor(STApplication.r, R.color.st_trade_blue))
    }

    /**
     * Returns whatever applyThemeColors last stored, or 0 if it has not run yet.
     */
    val windowBackground: Int
        get() = windowBackgroundColor

    val textColorById: Int
        get() = textColor

    /**
     * Resolve theme-dependent app colors.
     */
    fun applyThemeColors(activity: MainActivity) {
        // Requests a single attribute, colorPrimary, so index 0 in the returned array refers to
        // it.
        val array = activity.obtainStyledAttributes(
            TypedValue().data,
            intArrayOf(android.R.attr.colorPrimary)
        )

        primaryColor = array.getColor(0, 0)

        // One TypedValue is reused, and each resolveAttribute call overwrites it, so data must be
        // read right after each call, as done below.
        val value = TypedValue()
        val theme: Resources.Theme = activity.theme

        // Theme modes 1 and 2 use a fixed black background with white text
        if (STApplication.k == 2 || STApplication.k == 1) {
            windowBackgroundColor = Color.BLACK
            textColor = Color.WHITE
        } else {
            // resolveRefs is true so attribute references are followed to their final value before
            // data is read.
            theme.resolveAttribute(android.R.attr.windowBackground, value, true)
            windowBackgroundColor = value.data

            theme.resolveAttribute(android.R.attr.textColor, value, true)
            textColor = value.data
        }
    }
}
