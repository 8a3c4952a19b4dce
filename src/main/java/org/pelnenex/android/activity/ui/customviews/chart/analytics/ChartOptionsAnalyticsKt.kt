package org.pelnenex.android.activity.ui.customviews.chart.analytics
