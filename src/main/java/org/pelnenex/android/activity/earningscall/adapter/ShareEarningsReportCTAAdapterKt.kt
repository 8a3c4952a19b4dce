package org.pelnenex.android.activity.earningscall.adapter
