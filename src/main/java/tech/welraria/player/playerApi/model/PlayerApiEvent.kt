/*
 * Event made of a type name and an optional WVCommData list flattened into an id-to-value map.
 */
package tech.welraria.player.playerApi.model

import tech.welraria.player.webview.models.WVCommData

open class PlayerApiEvent(val eventType: String, paramsArray: ArrayList<WVCommData>?) {
	/**
	 * Stays uninitialized when paramsArray is null, so reading data, including through toString,
	 * then throws.
	 */
	lateinit var data: HashMap<String, Any>
	
	init {
		paramsArray?.let { array ->
			data = HashMap()
			array.forEach {
				// Entries with a null value are skipped, and for duplicate ids the last value
				// wins.
				it.value?.let { value ->
					data[it.id] = value
				}
			}
		}
	}
	
	override fun toString(): String = "PlayerApiEvent: eventType: $eventType, data: $data"
}
