/*
 * Turns a WVCommData message into a PlayerApiEvent and hands it to the held listener inside a
 * coroutine on the IO dispatcher. It returns a Deferred that tells whether a listener received the
 * event. After destruct clears the listener, dispatches resolve to false without notifying anyone.
 */
package tech.welraria.player.playerApi.eventManagers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.playerApi.PrimisPlayerEventListener
import tech.welraria.player.playerApi.model.PlayerApiEvent
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.webview.models.WVCommData

class PlayerEventBackgroundDispatcher(var eventListener: PrimisPlayerEventListener?) :
	Destructible {
	override fun destruct() {
		LoggerUtils.primisLog("Destructing: $this")
		eventListener = null
		LoggerUtils.primisLog("Destructed: $this")
	}
	
	// Dispatches the event on an IO thread
	fun dispatch(wvCommData: WVCommData): Deferred<Boolean> {
		// Each call makes a new scope with no parent job, so nothing ties these coroutines
		// together or cancels them as a group.
		return CoroutineScope(Dispatchers.IO).async(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
			CoroutineExceptionHandler {
			override fun handleException(context: CoroutineContext, exception: Throwable) {
				LoggerUtils.primisLog("PlayerEventBackgroundDispatcher CoroutineExceptionHandler got $exception")
			}
		}) {
			// The casts require value to be a String and data to be a WVCommData list or null; a
			// non-String value throws inside the coroutine.
			val event = PlayerApiEvent(
				eventType = wvCommData.value as String,
				paramsArray = wvCommData.data as ArrayList<WVCommData>?
			)
			// The listener is read when the coroutine runs, not when dispatch is called, so a
			// destruct in between yields false.
			return@async eventListener?.let {
				it.onPrimisPlayerApiEvent(event = event)
				true
			} ?: false
		}
	}
}
