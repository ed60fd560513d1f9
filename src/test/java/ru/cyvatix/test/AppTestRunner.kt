package ru.cyvatix.test

import java.io.File
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import com.squareup.otto.Bus
import ru.bruimafia.officialtickets.R
import ru.cyvatix.BusProvider
import ru.cyvatix.di.AppComponent
import standin.StandInServer

/**
 * Robolectric's runner for the app, with the stand-in of the app's servers (stubs/standin) started once a process
 * and the app's host settings stored before the Application is created. The kotlin.* packages are loaded in the
 * sandbox too: the app keeps helpers of its own there that take Android types (kotlin.text.isLowDensity(Context)),
 * which must see the sandbox's Android classes. The stand-in stays outside the sandbox, so every sandbox talks to the
 * one server that holds the port.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        StandInServer.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .apply { packagesToNotAcquire.remove("kotlin.") }
            .doNotAcquireClass(AppTestRunner::class.java.name) // differs from the plain runner's config, so it gets a sandbox of its own
            .doNotAcquirePackage("standin.")
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = HostSettings::class.java

    /**
     * Runs in the sandbox once the test's data dir exists and before the Application is created (robolectric.properties
     * makes it lazy): the hotels API host (the developer preference URL_API, read when the Application builds the
     * hotels API) and the recording host (SDK_SERVER_HOST_2) point at the stand-in. Then the Application is created,
     * before the test, as Robolectric does by default.
     */
    class HostSettings : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            val app = R::class.java.`package`!!.name
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("$app-dataDir").resolve("shared_prefs").toFile()
            prefs.mkdirs()
            store(File(prefs, "${app}_preferences.xml"), "URL_API", StandInServer.HOST + "hotels/")
            store(File(prefs, "SMART_LOOK_SDK.xml"), "SDK_SERVER_HOST_2", StandInServer.HOST.trimEnd('/'))
            RuntimeEnvironment.getApplication()
            super.beforeTest(method)
        }

        /**
         * A search still polling the stand-in would post into the next test's app (the event bus is a static one): stop it
         * as the app does. The screens a test leaves open stay subscribed to that bus and would take the next test's
         * events too (each with its own app's state, on its own threads): they are dropped.
         */
        override fun afterTest(method: Method) {
            AppComponent.appComponent.searchDashboard().searchManager.stopSearch()
            Bus::class.java.getDeclaredField("handlersByType").apply { isAccessible = true }.let { (it.get(BusProvider.BUS) as MutableMap<*, *>).clear() }
            super.afterTest(method)
        }

        private fun store(file: File, name: String, value: String) = file.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"$name\">$value</string>\n</map>\n"
        )
    }
}
