/*
 * Relays each incoming intent to SplashScreenActivity, whether it arrives at creation or is
 * delivered again later. It retargets that same intent, tags it with a true "deeplink" extra and
 * then finishes itself.
 */
package org.pelnenex.android.activity.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class IntentForwardingActivity : AppCompatActivity() {

    private fun forwardToSplashScreen(intent: Intent) {
        Timber.tag("IntentForwardingActivity").i("Start Splash Screen from IntentForwardingActivity")
        // setClass keeps the intent's action, data and extras, so the splash screen receives
        // everything the sender passed.
        intent.setClass(this, SplashScreenActivity::class.java)
        intent.putExtra("deeplink", true)
        startActivity(intent)
        // Finishing takes this activity off the back stack, so pressing back from the splash flow
        // does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag("IntentForwardingActivity").i("onCreate of IntentForwardingActivity")
        val intent = intent // Get the intent from the deep link

        forwardToSplashScreen(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Timber.tag("IntentForwardingActivity").i("onNewIntent of IntentForwardingActivity")
        intent?.let {
            Timber.tag("IntentForwardingActivity").i("intent is not null of IntentForwardingActivity")
            forwardToSplashScreen(intent = intent)
        }
    }

    companion object
}
