package tech.welraria.player.analysis.tasks

import tech.welraria.player.interfaces.Destructible

internal interface Task : Destructible{

    var isTaskActive: Boolean
    var taskExecuted: Boolean

    /**
     * Set from the "idForAnalysis" param before any validation runs.
     */
    var idForAnalysis: Int

    // states
    var isTaskCancelling: Boolean
    // hash map are generic, first is string
    // second could be any kind of object
    var params: HashMap<String, Any>?

    // functions
    fun execute()
    fun cancel()

    /**
     * The caller chooses T; a null result is treated as a missing param.
     */
    fun <T> getParamForKey(key: String) : T?

}
