/*
 * Finds the binding classes by listing the compiled class files next to this test's class, with
 * test-classes swapped for classes in the path. It calls each class's three-argument static
 * inflate with an app-themed inflater and a detached FrameLayout parent, and gathers one line per
 * failure. The test fails with those lines as its message.
 */
package org.pelnenex.android.activity.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.R
import org.robolectric.RobolectricTestRunner

// Every binding class in the build inflates its layout under the app theme, and bind() finds
// every view it looks up.
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // Drawee views from Fresco need Fresco to be initialized before they can be inflated.
        Fresco.initialize(context)
        val inflater = LayoutInflater.from(context)
        // This relies on the bindings sharing this test's package and on the two output
        // directories differing only by that name.
        val dir = File(javaClass.getResource("${javaClass.simpleName}.class")!!.toURI()).parentFile.path
            .replace("test-classes", "classes")
        // Files are sorted so failures are listed in a stable order. A class with no
        // three-parameter inflate is skipped.
        val failures = File(dir).list()!!.filter { it.endsWith("Binding.class") }.sorted().mapNotNull { file ->
            val inflate = Class.forName("${javaClass.`package`!!.name}.${file.removeSuffix(".class")}").methods
                .firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 } ?: return@mapNotNull null
            try {
                // The first argument is null because inflate is static. Passing false keeps the
                // layout from being attached to the parent.
                inflate.invoke(null, inflater, FrameLayout(context) as ViewGroup, false)
                null
            } catch (e: InvocationTargetException) {
                // Reflection wraps the error, so the chain of causes is followed to its deepest
                // cause before matching on the message.
                val cause = generateSequence(e.targetException) { it.cause }.last()
                // Hilt views (sentiment meters) inflate only inside an @AndroidEntryPoint screen.
                if (cause.message.orEmpty().contains("Hilt view")) null else "$file: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
