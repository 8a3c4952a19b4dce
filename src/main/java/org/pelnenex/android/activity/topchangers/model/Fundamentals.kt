/*
 * Holds one security's fundamentals as Gson reads them from a JSON object, with each property tied
 * to its JSON key by @SerializedName. The annotations are needed because several keys start with
 * digits ("50DayMovingAverage", "5YearAveragePERatio"), which Kotlin identifiers cannot, and all
 * keys are capitalized unlike the property names. Every property is a nullable String, so a key
 * absent from the response deserializes to null, and numbers and dates arrive as unparsed text
 * that callers must convert and null-check themselves. Being a data class, equality, hashCode,
 * toString and copy are generated from all the properties.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Fundamentals(
    @SerializedName("PERatio")
    val peRatio: String?,
    @SerializedName("TotalAssets")
    val totalAssets: String?,
    @SerializedName("DividendExDate")
    val dividendExDate: String?,
    @SerializedName("NumberOfEmployees")
    val numberOfEmployees: String?,
    @SerializedName("FloatCurrent")
    val floatCurrent: String?,
    @SerializedName("AverageDailyVolumeLast3Months")
    val averageDailyVolumeLast3Months: String?,
    @SerializedName("SalesOrRevenue")
    val salesOrRevenue: String?,
    @SerializedName("EPS")
    val eps: String?,
    @SerializedName("50DayMovingAverage")
    val fiftyDayMovingAverage: String?,
    @SerializedName("IndustryName")
    val industryName: String?,
    @SerializedName("DividendPayoutRatio")
    val dividendPayoutRatio: String?,
    @SerializedName("TotalDebt")
    val totalDebt: String?,
    @SerializedName("GrossIncomeMargin")
    val grossIncomeMargin: String?,
    @SerializedName("Symbol")
    val symbol: String?,
    @SerializedName("Beta")
    val beta: String?,
    @SerializedName("5YearAveragePERatio")
    val fiveYearAveragePeRatio: String?,
    @SerializedName("SectorName")
    val sectorName: String?,
    @SerializedName("FiscalPeriodEndDate")
    val fiscalPeriodEndDate: String?,
    @SerializedName("EnterpriseOverEBITDA")
    val enterpriseOverEbitda: String?,
    @SerializedName("TotalEnterpriseValue")
    val totalEnterpriseValue: String?,
    @SerializedName("LastUpdated")
    val lastUpdated: String?,
    @SerializedName("LowPriceLast52Weeks")
    val lowPriceLast52Weeks: String?,
    @SerializedName("TotalCash")
    val totalCash: String?,
    @SerializedName("RevenueToAssets")
    val revenueToAssets: String?,
    @SerializedName("SharesOutstanding")
    val sharesOutstanding: String?,
    @SerializedName("TotalExpenses")
    val totalExpenses: String?,
    @SerializedName("BookValuePerShare")
    val bookValuePerShare: String?,
    @SerializedName("SharesHeldByInstitutions")
    val sharesHeldByInstitutions: String?,
    @SerializedName("EBITDA")
    val ebitda: String?,
    @SerializedName("DividendYieldSecurity")
    val dividendYieldSecurity: String?,
    @SerializedName("DividendRate")
    val dividendRate: String?,
    @SerializedName("BusinessDescription")
    val businessDescription: String?,
    @SerializedName("HighPriceLast52Weeks")
    val highPriceLast52Weeks: String?,
    @SerializedName("MarketCapitalization")
    val marketCapitalization: String?,
    @SerializedName("PriceToBook")
    val priceToBook: String?,
    @SerializedName("RevenuePerEmployee")
    val revenuePerEmployee: String?,
    @SerializedName("TotalLiabilities")
    val totalLiabilities: String?,
    @SerializedName("AverageDailyVolumeLastMonth")
    val averageDailyVolumeLastMonth: String?,
    @SerializedName("DividendsPerShareSecurity")
    val dividendsPerShareSecurity: String?,
    @SerializedName("InstrumentClass")
    val instrumentClass: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("EarningsGrowth")
    val earningsGrowth: String?,
    @SerializedName("PEGRatio")
    val pegRatio: String?
)
