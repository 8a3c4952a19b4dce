package org.pelnenex.android.activity.symbol.earnings.utils
