package org.pelnenex.android.activity.discussable.adapter
