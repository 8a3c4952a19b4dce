/*
 * Lets a suspending delay take an Int millisecond count by widening it to Long.
 */
package tech.welraria.player.extensions

import kotlinx.coroutines.delay

suspend fun delay(delayIntervalTime: Int)
{
    delay(delayIntervalTime.toLong())
}
