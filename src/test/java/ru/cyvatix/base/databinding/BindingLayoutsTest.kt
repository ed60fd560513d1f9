/*
 * Scans the class-path folders of the listed packages for generated Binding classes. It calls each
 * one's static inflate through reflection with an AppTheme-wrapped inflater and collects every
 * failure, so one run reports them all. The final asserts require no failures and more than 100
 * bindings checked.
 */
package ru.cyvatix.base.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import ru.cyvatix.test.AppTestRunner

/** Each view-binding class of the build inflates its layout and finds every view it binds. */
@RunWith(AppTestRunner::class)
class BindingLayoutsTest {

    /**
     * Duplicates here are harmless, since bindingClasses applies distinct before scanning.
     */
    private val packages = listOf(
        "ru.cyvatix.base.databinding",
        "cyvatix.flights.search.results.databinding",
        "cyvatix.explore.filters.databinding",
        "cyvatix.profile.citizenship.feature.databinding",
        "cyvatix.flights.search.results.metropolitan.databinding",
        "cyvatix.flights.search.travelrestrictions.uncertainlayover.databinding",
        "cyvatix.flights.search.travelrestrictions.informer.databinding",
        "cyvatix.flights.search.travelrestrictions.filtersuggestion.databinding",
        "cyvatix.flights.search.travelrestrictions.transferinformer.databinding",
        "cyvatix.flights.search.travelrestrictions.restrictedroute.databinding",
        "cyvatix.explore.ui.databinding",
    )

    @Test
    fun everyBindingInflates() {
        // as the application does at its start, before any image view inflates
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // views such as AppBar read the window of the activity they are inflated in
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Theme attributes used by the layouts resolve against AppTheme through this wrapper.
        val context = ContextThemeWrapper(activity, ru.cyvatix.core.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var checked = 0
        for (name in bindingClasses()) {
            val binding = Class.forName(name)
            // A fresh parent is made each time because bindings without the three-argument inflate
            // attach their views to it.
            val parent = FrameLayout(context)
            try {
                // View binding generates inflate(inflater, parent, attachToParent) for ordinary
                // layouts, and only the attaching inflate(inflater, parent) for layouts rooted in
                // a merge tag.
                val detached = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                if (detached != null) {
                    detached.invoke(null, inflater, parent, false)
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                }
                checked++
            } catch (e: InvocationTargetException) {
                // Method.invoke wraps whatever inflate throws; the entry shows that exception and
                // the deepest cause in its chain. Other reflection errors are not caught and stop
                // the test at once.
                failures += "$name: ${e.targetException} <- ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards the scan itself: if it found no classes, the empty failure list alone would pass.
        assertTrue("no binding classes found", checked > 100)
    }

    /**
     * getResources yields every class-path root holding the package folder, and walk descends into
     * subfolders, so sub/XBinding.class becomes pkg.sub.XBinding. The last distinct drops a class
     * found under two roots.
     */
    private fun bindingClasses(): List<String> = packages.distinct().flatMap { pkg ->
        javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().flatMap { url ->
            val dir = File(url.toURI())
            dir.walk()
                .filter { it.isFile && it.name.endsWith("Binding.class") }
                .map { pkg + "." + it.relativeTo(dir).path.removeSuffix(".class").replace('/', '.') }
                .toList()
        }
    }.distinct()
}
