/*
 * Wraps android.util.Log with fixed tags for general, analysis and error output. primisLog picks
 * INFO or DEBUG level from the mutable logInProduction flag. logFunctionDetails writes a class
 * name followed by a method name taken from the current stack.
 */
package tech.welraria.player.utils

import android.util.Log

import kotlin.PublishedApi

@PublishedApi
internal object LoggerUtils {
	private const val PRIMIS_LOG_TAG = "primisLog"
	const val PRIMIS_ANALYSIS_TAG = "primisAnalysis"
	private const val PRIMIS_ERROR_TAG = "primisError"
	
	// If true primisLog messages are printed with level Log.INFO, otherwise with level Log.DEBUG
	var logInProduction = false
	
	fun log(logType: Int, tag: String, text: String) {
		Log.println(logType, tag, text)
	}
	
	fun log(tag: String, text: String) {
		log(Log.DEBUG, tag, text)
	}
	
	fun logFunctionDetails(cls: Class<*>? = null) {
		cls?.let {
			val st: Array<StackTraceElement> = Thread.currentThread().stackTrace
			// Logs the method name three frames up the stack, taken as the caller; nothing is
			// logged when cls is null.
			primisLog("${it.simpleName} ${st[3].methodName}")
		}
	}
	
	fun analysisLog(text: String) = log(Log.DEBUG, PRIMIS_ANALYSIS_TAG, text)
	
	fun error(text: String) = log(Log.ERROR, PRIMIS_ERROR_TAG, text)
	
	fun primisLog(text: String) = if (logInProduction) log(Log.INFO, PRIMIS_LOG_TAG, text)
	else log(Log.DEBUG, PRIMIS_LOG_TAG, text)
}
