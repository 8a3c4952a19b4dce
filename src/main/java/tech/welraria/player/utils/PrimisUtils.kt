package tech.welraria.player.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.safedk.android.utils.Logger

class PrimisUtils {
	companion object {
		fun getScreenSize(): IntArray {
			// Returns [width, height] in pixels from the system display metrics, not from any
			// particular window.
			return intArrayOf(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
		}
		
		/**
		 * 16:9 aspect ratio - 9/16 = 0.5625
		 * @param width
		 */
		fun getHeightByAspectRatio(width: Float): Double = (width * 9.0f / 16.0f).toDouble()
		
		/**
		 * React Native is detected by whether its bridge class loads. A missing class gives false,
		 * and any other exception is rethrown.
		 */
		fun isInReactNative(): Boolean {
			try {
				Class.forName("com.facebook.react.bridge.ReactApplicationContext")
			} catch (e: Throwable) {
				if (e is ClassNotFoundException ||
					e is ExceptionInInitializerError ||
					e is LinkageError
				) {
					LoggerUtils.primisLog("Not in React native: ${e.message}")
					return false
				}
				throw e
			}
			return true
		}
		
		fun imaSdkVersion(): String {
			return "3.28.2"
		}
		
		fun isImaSdkInstalled(): Boolean {
			return true
		}
		
		// Starts the activity through ContextCompat, skipping a null intent
		@JvmStatic
		fun safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context: Context, intent: Intent?, options: Bundle?) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V")
			if (intent == null) {
				return
			}
			ContextCompat.startActivity(context, intent, options)
		}
		
		/**
		 *_openUrl - Open Url in external web browser (in OS default web browser - Chrome, Firefox or some other)
		 * @param context
		 * @param {string} url - Url to open in external web browser
		 * @param {string} packageName - Example: "com.android.chrome".
		 * 						  null will open url in default web browser on the device
		 */
		fun openUrl(context: Context, url: String?, packageName: String? = null) {
			var safeUrl = url ?: ""
			
			if (!safeUrl.startsWith("http://") && !safeUrl.startsWith(("https://"))) {
				safeUrl = "https://$safeUrl"
			}
			
			LoggerUtils.primisLog("openUrl(): safeUrl: $safeUrl")
			
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(safeUrl)).apply {
				// This flag is needed because context need not be an Activity.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK
			}
			
			// In case a package name is provided try it first; if it fails, clear the package and retry without it
			packageName?.let {
				// setPackage returns the intent, so this block always runs when a package is
				// given. On failure the package is cleared so the fallback below can pick any
				// handler.
				intent.setPackage(it)?.run {
					try {
						safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context, intent, null)
						return
					} catch (e: ActivityNotFoundException) {
						LoggerUtils.primisLog("openUrl(): ActivityNotFoundException - failed to resolve activity for url: $safeUrl")
						intent.setPackage(null)
					}
				}
			}
			
			// If no app handles the url, the failure is only logged and the caller gets no signal.
			try {
				safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(context, intent, null)
			} catch (e: ActivityNotFoundException) {
				LoggerUtils.primisLog("openUrl(): ActivityNotFoundException - failed to resolve activity for url: $safeUrl")
			}
		}
	}
}
