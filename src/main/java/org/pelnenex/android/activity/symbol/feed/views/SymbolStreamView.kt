/*
 * Declares a LinearLayoutCompat subclass built from a Context that adds no behavior of its own.
 */
package org.pelnenex.android.activity.symbol.feed.views

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat

class SymbolStreamView protected constructor(context: Context) : LinearLayoutCompat(context)
