package org.pelnenex.android.activity.symbol.feed.views

import androidx.appcompat.widget.LinearLayoutCompat

class SymbolStreamView protected constructor() : LinearLayoutCompat(null)
