/*
 * Lists the analysis points and turns each one into a new AnalyzeTask subclass, which receives an
 * optional params map.
 */
package tech.welraria.player.analysis.utils

import tech.welraria.player.analysis.tasks.AnalyzeTask
import tech.welraria.player.analysis.tasks.DependenciesTask
import tech.welraria.player.analysis.tasks.FloatingParentTask
import tech.welraria.player.analysis.tasks.HierarchyTask
import tech.welraria.player.analysis.tasks.ImaAdTask
import tech.welraria.player.analysis.tasks.ImplementationTypeTask
import tech.welraria.player.analysis.tasks.PermissionsTask
import tech.welraria.player.analysis.tasks.TagValidationTask
import tech.welraria.player.analysis.tasks.WebConfigValidationTask

enum class CriticalAnalysisPoints {
    PERMISSIONS_CHECK,
    DEPENDENCIES_CHECK,
    TAG_DATA_VALIDATION,
    IMPLEMENTATION_TYPE,
    WEB_CONFIG_DATA_VALIDATION,
    FLOATING_PARENT_CHECK,
    HIERARCHY_CHECK,
    /**
     * This semicolon ends the constant list, which is needed because members follow it.
     */
    IMA_AD_TASK;


    /**
     * Each call builds a fresh task, so fields such as report or taskExecuted are never shared
     * between calls. The `when` over `this` is exhaustive, so a new constant without a branch here
     * will not compile.
     */
    fun getTaskByPoint(params: HashMap<String, Any?>? = null): AnalyzeTask {
        return when (this) {
            PERMISSIONS_CHECK -> PermissionsTask(params)
            DEPENDENCIES_CHECK -> DependenciesTask(params)
            TAG_DATA_VALIDATION -> TagValidationTask(params)
            IMPLEMENTATION_TYPE -> ImplementationTypeTask(params)
            WEB_CONFIG_DATA_VALIDATION -> WebConfigValidationTask(params)
            FLOATING_PARENT_CHECK -> FloatingParentTask(params)
            HIERARCHY_CHECK -> HierarchyTask(params)
            IMA_AD_TASK -> ImaAdTask(params)
        }
    }

}
