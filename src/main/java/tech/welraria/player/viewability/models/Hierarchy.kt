/*
 * Collects the chain of ViewGroups above a view and logs it. The walk stops at the window root,
 * which it detects when the toString of a parent contains ViewRootImpl or DecorView. HierarchyItem
 * and HierarchyTree wrap a view so its children can be counted or its enclosing ViewGroup found.
 */
package tech.welraria.player.viewability.models

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import tech.welraria.player.utils.LoggerUtils

class Hierarchy {

    class HierarchyItem(val view: View) {
        var level = 0

        /**
         * Returns 0 when the view is not a ViewGroup, because the failed cast is caught.
         */
        fun getNumOfChild(): Int {
            var num = 0
            try {
                num = (view as ViewGroup).childCount
            } catch (e: Exception) {
            }
            return num
        }
    }

    class HierarchyTree(firstView: View) {
        val firstView: View
        var tree = ArrayList<HierarchyItem>()
        var mainView: ViewGroup? = null

        init {
            this.firstView = firstView
            var parent: ViewParent? = firstView as? ViewParent
            // Walk up until the window root, keeping the last parent as the main view
            while (parent != null && !parent.toString().contains("android.view.ViewRootImpl") && !parent.toString().contains("DecorView")) {
                parent = parent.parent
                mainView = try {
                    parent as ViewGroup
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    companion object {
        fun getViewHierarchy(view: View?): List<ViewGroup> {
            if (view != null) {
                val hierarchyTree = HierarchyTree(view)
            }
            var parent: ViewParent?

            try {
                // Only a view that is itself a ViewParent starts the walk; any other view leaves
                // parent null and yields an empty list.
                parent = view as ViewParent
            } catch (e: Exception) {
                parent = null
            }
            var logHierarchy = ""
            val result = ArrayList<ViewGroup>()
            // The list runs outward from the start view and leaves out the root that stops the
            // walk. For example, a FrameLayout inside a LinearLayout gives [FrameLayout,
            // LinearLayout].
            while (parent != null && !parent.toString().contains("android.view.ViewRootImpl") && !parent.toString().contains("DecorView")) {
                if (parent is ViewGroup) {
                    result += parent
                    logHierarchy += "$parent -- \n"
                }
                parent = parent.parent
            }
            LoggerUtils.primisLog("getViewHierarchy() - hierarchy:\n $logHierarchy")

            return result

        }
    }

}
