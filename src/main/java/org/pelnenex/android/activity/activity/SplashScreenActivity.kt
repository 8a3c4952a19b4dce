/*
 * Shows the launch screen and toggles the theme. It then hands the launching intent to
 * SplashScreenViewModel and waits for a Boolean on its result LiveData. A true result starts
 * MainActivity with the original intent retargeted to it. A false result starts MainActivity with
 * a fresh intent. In both cases the splash finishes, and creation and destruction are logged with
 * the instance hash code.
 */
package org.pelnenex.android.activity.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.activity.viewmodel.SplashScreenViewModel
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.theme.ThemeManager
import timber.log.Timber

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    private val viewModel: SplashScreenViewModel by viewModels()

    /**
     * Reuses the caller's intent object, so its extras and data go on to MainActivity.
     */
    private fun startMainActivity(intent: Intent) {
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("SplashScreenActivity").d("SplashScreenActivity onCreate ${this.hashCode()}")
        generalUtilsV2.logCrashlytics("SplashScreenActivity onCreate ${this.hashCode()}")

        themeManager.toggleTheme()
        // With this activity as owner, results are delivered only while it is active, and the
        // observer is removed when it is destroyed.
        viewModel.result.observe(this) {
            handleLaunchExtras(this, it)
        }

        viewModel.checkIntentExtrasOrData(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        generalUtilsV2.logCrashlytics("SplashScreenActivity onDestroy ${this.hashCode()}")
        Timber.tag("SplashScreenActivity").d("SplashScreenActivity onDestroy ${this.hashCode()}")
    }

    companion object {
        /**
         * apply makes the passed activity the receiver, so intent, startActivity, finish and
         * hashCode all refer to that activity.
         */
        private fun handleLaunchExtras(activity: SplashScreenActivity, hasExtras: Boolean) = activity.apply {
            if (hasExtras) {
                startMainActivity(intent)
                generalUtilsV2.logCrashlytics("SplashScreenActivity has extras  ${this.hashCode()}")
                Timber.tag("SplashScreenActivity").d("SplashScreenActivity has extras ${this.hashCode()}")
            } else {
                generalUtilsV2.logCrashlytics("SplashScreenActivity has ZERO extras ${this.hashCode()}")
                Timber.tag("SplashScreenActivity").d("SplashScreenActivity has ZERO extras ${this.hashCode()}")
                // Builds a new intent, so nothing from the launching intent is forwarded.
                startActivity(Intent(this, MainActivity::class.java))
            }
            // Reached in both branches, so the splash never stays on the back stack after routing.
            finish()
        }
    }
}
