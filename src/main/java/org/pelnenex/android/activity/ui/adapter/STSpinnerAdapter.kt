/*
 * Array adapter showing each string in text_view of st_spinner_layout, for spinner rows.
 */
package org.pelnenex.android.activity.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import org.pelnenex.android.R

class STSpinnerAdapter(context: Context, objects: Array<String>) :
    ArrayAdapter<String>(context, R.layout.st_spinner_layout, R.id.text_view, objects)
