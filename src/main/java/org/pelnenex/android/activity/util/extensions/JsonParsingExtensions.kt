package org.pelnenex.android.activity.util.extensions
