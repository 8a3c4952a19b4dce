package org.pelnenex.android.activity.viewmodel
