package org.pelnenex.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.home.HomeFragmentV2
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: `mvn -q test-compile exec:java@run-app [-Drunapp.link=<link>] [-Drunapp.user=<file>]
 * [-Drunapp.signin=<login>:<password>] [-Drunapp.qualifiers=<qualifiers>]`, on a phone's screen (w411dp-h891dp)
 * unless runapp.qualifiers names another. Robolectric's sandbox exists only inside its JUnit runner, so main()
 * runs one session through JUnitCore. The API stand-in (stubs/api) runs beside it unless pelnenex.api names a server.
 * A user file holds a signed-in user as the app stores it, so the start restores that session; signin types the
 * login and password into the app's sign-in screen.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { System.setProperty("runapp.link", it) }
        if (System.getProperty("pelnenex.api") == null) {
            ApiStandIn.startForApp(Paths.get(System.getProperty("runapp.seed", "stubs/api/seed.json")))
        }
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Session {
        @Test
        fun start() {
            RuntimeEnvironment.setQualifiers(System.getProperty("runapp.qualifiers", "w411dp-h891dp"))  // a phone's screen
            System.getProperty("runapp.user")?.let { AppStart.saveUser(File(it).readText()) }
            val activity = AppStart.launch(System.getProperty("runapp.link").orEmpty())
            System.getProperty("runapp.signin")?.let { AppStart.signIn(activity, it.substringBefore(':'), it.substringAfter(':')) }
            if (STApplication.getCurrentUser() != null || System.getProperty("runapp.signin") != null) {
                AppStart.waitUntil { AppStart.homeShown(activity) }  // the session is verified, or the sign-in answered
            }
            println("application: ${ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name}")
            println("activity: ${activity.javaClass.name}")
            AppStart.visibleTexts(activity).forEach { println("  $it") }
            val png = File("target/runapp.png")
            AppStart.screenshot(activity, png)
            println("screenshot: ${png.path}")
        }
    }
}

/** Starts the app the way a user does and follows each activity it starts, until MainActivity. */
object AppStart {
    private const val PACKAGE = "org.pelnenex.android.activity"

    /** Stores the user where SharedPreferencesManager keeps it, as a sign-in on an earlier run would. */
    fun saveUser(json: String) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("prefs", android.content.Context.MODE_PRIVATE).edit().putString("user", json).commit()
    }

    /** A start with the saved signed-in user of stubs/api/demo-user.json (a session the stand-in's seed holds). */
    fun signedIn(): Activity {
        saveUser(File("stubs/api/demo-user.json").readText())
        return launch("")
    }

    /** The launcher (SplashScreenActivity through its alias), or a link as IntentForwardingActivity receives it. */
    fun launch(link: String): Activity {
        var intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(PACKAGE)
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (System.getProperty("runapp.log") != null && timber.log.Timber.treeCount == 0) {  // the app's log, on stdout
            org.robolectric.shadows.ShadowLog.stream = System.out
            timber.log.Timber.plant(timber.log.Timber.DebugTree())
        }
        startProcess(app)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity of $PACKAGE handles $intent")
        intent.setClassName(PACKAGE, info.targetActivity ?: info.name)
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // the shown activity's window has the input focus, as Android gives it (setup() leaves it without)
            val activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get()
            val next = waitForNextActivity(activity) ?: return activity
            intent = next
        }
    }

    // What Android does for a new process and Robolectric leaves to its caller: the manifest's
    // permissions are granted (normal ones are, at install), the app's static state is that of a new
    // process (the signed-in user is loaded from storage, as STApplication.onCreate does), and the
    // manifest's content providers (Firebase's init provider among them) start. Repeating the last is
    // harmless (Firebase keeps its default app).
    private fun startProcess(app: android.app.Application) {
        app.packageManager.getPackageInfo(PACKAGE, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.let { shadowOf(app).grantPermissions(*it) }
        STApplication.clearUser()
        SharedPreferencesManager.loadUser()
        // Android gives each process a default uncaught-exception handler (it reports the error and
        // ends the process); the JVM has none, and Crashlytics' handler exits the JVM when it finds none.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
        }
        app.packageManager.getPackageInfo(PACKAGE, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    // The splash screen decides on a background thread, so the main looper is run until it starts
    // the next activity of the app or two seconds pass (then the current one is what the start shows).
    private fun waitForNextActivity(activity: Activity): Intent? {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            // the app's own activities only (another app's, such as the permission dialog, is not followed)
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == PACKAGE }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    fun homeShown(activity: Activity) =
        (activity as? MainActivity)?.supportFragmentManager?.findFragmentByTag("WATCHLIST HOME FRAGMENT") is HomeFragmentV2

    /** Signs in on the landing screen as a user does: log in, type the login and password (each given one in turn, as a user who retypes it), log in. */
    fun signIn(activity: Activity, login: String, vararg passwords: String) {
        val fragments = (activity as MainActivity).supportFragmentManager
        waitUntil { fragments.findFragmentByTag("HOME FRAGMENT") is LandingFragment }
        fragments.findFragmentByTag("HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.login_btn).performClick()
        waitUntil { fragments.findFragmentByTag("LOGIN FRAGMENT")?.view != null }
        val form = fragments.findFragmentByTag("LOGIN FRAGMENT")!!.requireView()
        form.findViewById<TextView>(R.id.username_field).text = login
        for (password in passwords) {
            form.findViewById<TextView>(R.id.password_field).text = password
            Thread.sleep(1200) // the form validates its fields after a second's pause in typing
            shadowOf(Looper.getMainLooper()).idle()
        }
        form.findViewById<View>(R.id.btn_log_in).performClick()
    }

    /** Runs the main looper while background work (network, RxJava, coroutines) goes on, until done() or 20 s. */
    fun waitUntil(done: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The texts shown in the view and the views inside it. */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
