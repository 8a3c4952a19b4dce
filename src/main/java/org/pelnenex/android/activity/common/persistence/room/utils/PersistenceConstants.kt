package org.pelnenex.android.activity.common.persistence.room.utils
