package org.pelnenex.android.activity.symbol.root.news.share
