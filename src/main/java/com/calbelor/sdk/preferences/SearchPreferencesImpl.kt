/*
 * Provides two search-parameter values kept in the app's default shared preferences, each starting
 * from the factory's default form data.
 */
package com.calbelor.sdk.preferences

import android.app.Application
import android.preference.PreferenceManager
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParamsFactory
import com.ixdelia.utils.resources.StringProvider
import io.denison.typedvalue.delegate.PreferenceDelegate

class SearchPreferencesImpl(
    application: Application,
    stringProvider: StringProvider
) : SearchPreferences {

    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(application))

    /**
     * Distinct base keys keep the two values' prefixed entries apart, so writing one never
     * overwrites the other.
     */
    override val searchParams = SearchParamsValue(
        delegate,
        "search_form_1",
        SearchParamsFactory.createDefaultSearchFormData(stringProvider)
    )

    override val lastSearchSearchParams = SearchParamsValue(
        delegate,
        "LAST_SEARCH_SEARCH_PARAMS",
        SearchParamsFactory.createDefaultSearchFormData(stringProvider)
    )
}
