/*
 * Holds one company's fundamentals snapshot as read from a JSON payload, with one nullable
 * property per key. Gson fills the properties by reflection: each @SerializedName pairs a
 * camelCase property with its snake_case key, while symbol, timestamp, name and beta match their
 * keys by property name alone. Nothing is parsed or checked here, so dates stay strings and
 * callers must handle any field being null.
 */
package org.pelnenex.android.activity.symbol.fundamentals.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FundamentalsResponseV2(
    val symbol: String?,
    val timestamp: String?,
    val name: String?,
    @SerializedName("business_description")
    val businessDescription: String?,
    @SerializedName("industry_name")
    val industryName: String?,
    @SerializedName("sector_name")
    val sectorName: String?,
    @SerializedName("instrument_class")
    val instrumentClass: String?,
    @SerializedName("fiscal_period_end_date")
    val fiscalPeriodEndDate: String?,
    @SerializedName("total_assets")
    val totalAssets: Double?,
    @SerializedName("total_debt")
    val totalDebt: Double?,
    @SerializedName("book_value_per_share")
    val bookValuePerShare: Double?,
    @SerializedName("total_expenses")
    val totalExpenses: Double?,
    @SerializedName("total_liabilities")
    val totalLiabilities: Double?,
    @SerializedName("revenue_per_employee")
    val revenuePerEmployee: Double?,
    @SerializedName("gross_income_margin")
    val grossIncomeMargin: Double?,
    @SerializedName("number_of_employees")
    val numberOfEmployees: Int?,
    @SerializedName("revenue_to_assets")
    val revenueToAssets: Double?,
    @SerializedName("dividends_per_share_security")
    val dividendsPerShareSecurity: Double?,
    @SerializedName("dividend_ex_date")
    val dividendExDate: String?,
    @SerializedName("dividend_yield_security")
    val dividendYieldSecurity: Double?,
    @SerializedName("price_to_book")
    val priceToBook: Double?,
    @SerializedName("sales_or_revenue")
    val salesOrRevenue: Double?,
    @SerializedName("total_cash")
    val totalCash: Double?,
    @SerializedName("shares_outstanding")
    val sharesOutstanding: Double?,
    @SerializedName("eps")
    val eps: Double?,
    @SerializedName("market_capitalization")
    val marketCapitalization: Double?,
    @SerializedName("peg_ratio")
    val pegRatio: Double?,
    @SerializedName("pe_ratio")
    val peRatio: Double?,
    @SerializedName("float_current")
    val floatCurrent: Double?,
    @SerializedName("average_daily_volume_last_month")
    val averageDailyVolumeLastMonth: Double?,
    @SerializedName("fifty_day_moving_average")
    val fiftyDayMovingAverage: Double?,
    val beta: Double?,
    @SerializedName("average_daily_volume_last_3_months")
    val averageDailyVolumeLast3Months: Double?,
    @SerializedName("high_price_last_52_weeks")
    val highPriceLast52Weeks: Double?,
    @SerializedName("low_price_last_52_weeks")
    val lowPriceLast52Weeks: Double?,
    @SerializedName("total_enterprise_value")
    val totalEnterpriseValue: Double?,
    @SerializedName("five_year_average_pe_ratio")
    val fiveYearAveragePeRatio: Double?,
    @SerializedName("shares_held_by_institutions")
    val sharesHeldByInstitutions: Double?,
    @SerializedName("earnings_growth")
    val earningsGrowth: Double?,
    @SerializedName("dividend_rate")
    val dividendRate: Double?,
    @SerializedName("dividend_payout_ratio")
    val dividendPayoutRatio: Double?,
    @SerializedName("enterprise_over_ebitda")
    val enterpriseOverEBITDA: Double?
)
