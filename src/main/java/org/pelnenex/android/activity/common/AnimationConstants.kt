package org.pelnenex.android.activity.common
