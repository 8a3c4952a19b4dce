package tech.welraria.player.extensions

import kotlin.reflect.KClass
import tech.welraria.player.utils.LoggerUtils

inline fun <R> (() -> R).multiCatch(
    vararg exceptions: KClass<out Throwable>,
    thanDo: () -> Any
) {
    try {
        invoke()
    } catch (e: Exception) {

        // Matches the exact runtime class only. A subclass of a listed type goes to the else
        // branch, where it is logged and rethrown.
        if (exceptions.contains(e::class)) {
            with(LoggerUtils) {
                e.printStackTrace()

                "${Unit}, message: ${e.message}".primisLog()
            }

            thanDo()
            return
        } else {

            with(LoggerUtils) {
                "The $e was not handled since it has not been caught in multiCatch { }".primisLog()
            }

            throw e
        }
    }
}

/**
 * Returns the fallback's result when the block throws any Exception; other Throwables propagate.
 */
inline fun <R> (() -> R).multiCatch(
    function: () -> R
): R {
    return try {
        invoke()
    } catch (e: Exception) {
        with(LoggerUtils) {
            e.printStackTrace()

            "${Unit}, message: ${e.message}".primisLog()
        }

        function()
    }
}
