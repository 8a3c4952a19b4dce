package org.pelnenex.android.activity.promotecashtag
