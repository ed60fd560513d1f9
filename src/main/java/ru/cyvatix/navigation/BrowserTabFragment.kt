/*
 * Supplies a tab container whose root is a browser screen. The screen is built from the fragment's
 * arguments, a required URL and a label resource, plus the shared JSON, HTTP and scheduler
 * dependencies from the app component.
 */
package ru.cyvatix.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import cyvatix.common.browser.BrowserFragment
import cyvatix.common.browser.di.BrowserDependencies
import cyvatix.common.browser.di.BrowserInitialData
import cyvatix.common.navigation.TabFragment

import ru.cyvatix.di.AppComponent

class BrowserTabFragment : TabFragment(
    mainRootFragment = BrowserFragment::class.java.name,
    additionalRootFragments = emptyArray<String>(),
    featureFlagsRepository = AppComponent.appComponent.featureFlagsRepository(),
) {

    override fun createRootFragment(context: Context): Fragment {
        // Throws IllegalStateException if no arguments were set, and IllegalArgumentException with
        // "Url required" if the url key is absent or null.
        val url = requireNotNull(requireArguments().getString("url")) { "Url required" }
        // Reads 0 when label_res is absent.
        val labelRes = requireArguments().getInt("label_res")
        val initialData = BrowserInitialData(url, labelRes)
        val dependencies = BrowserDependencies(
            moshi = AppComponent.appComponent.moshi(),
            okHttpClient = AppComponent.appComponent.defaultOkHttpClient(),
            rxSchedulers = AppComponent.appComponent.rxSchedulers()
        )
        // Both properties are assigned before the fragment is returned to the caller.
        return BrowserFragment().apply {
            this.initialData = initialData
            this.dependencies = dependencies
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
