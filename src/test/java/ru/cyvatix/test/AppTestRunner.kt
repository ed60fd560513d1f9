package ru.cyvatix.test

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, with the kotlin.* packages loaded in the sandbox too: the app keeps helpers of its own
 * there that take Android types (kotlin.text.isLowDensity(Context)), which must see the sandbox's Android classes.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .apply { packagesToNotAcquire.remove("kotlin.") }
            .doNotAcquireClass(AppTestRunner::class.java.name) // differs from the plain runner's config, so it gets a sandbox of its own
            .build()
}
