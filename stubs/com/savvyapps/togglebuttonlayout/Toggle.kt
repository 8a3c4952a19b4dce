// Stand-in for ToggleButtonLayout's Toggle (com.savvyapps:togglebuttonlayout, not served here): one
// button of the layout, taken from an item of the layout's menu.
package com.savvyapps.togglebuttonlayout

data class Toggle(val id: Int, val title: CharSequence?)
