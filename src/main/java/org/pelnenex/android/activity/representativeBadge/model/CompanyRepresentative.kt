/*
 * Holds a nullable symbol, kept through code shrinking and exposed as a plain Java field.
 */
package org.pelnenex.android.activity.representativeBadge.model

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class CompanyRepresentative(@JvmField val symbol: String?)
