package org.pelnenex.android.activity.earningscall.model.transcripts
