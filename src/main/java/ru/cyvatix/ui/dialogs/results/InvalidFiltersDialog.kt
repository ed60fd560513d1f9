/*
 * Tells the user that the current filters are invalid by listing the searched route twice: once
 * with each segment's original origin and destination, once with its current ones. onCreate builds
 * a Dagger component that injects searchDataRepository. onViewCreated reads that repository, so
 * injection has to happen before the view is created. The component reference is dropped in
 * onDestroy. makeRouteString turns the repository's SearchData into the text placed in the
 * message.
 */
package ru.cyvatix.ui.dialogs.results

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View

import javax.inject.Inject

import ru.cyvatix.abtests.R
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.ui.dialogs.base.AsAlertDialog
import ru.cyvatix.ui.dialogs.results.di.DaggerResultsDialogsComponent
import ru.cyvatix.ui.dialogs.results.di.ResultsDialogsComponent

class InvalidFiltersDialog : AsAlertDialog() {

    private var component: ResultsDialogsComponent? = null

    @Inject
    lateinit var searchDataRepository: SearchDataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = DaggerResultsDialogsComponent.builder()
                .appComponent(AppComponent.appComponent)
                .build()
        component?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apply {
            setTitle(ru.cyvatix.core.R.string.dialog_invalid_filters_title)
            setNegativeBtnText(ru.cyvatix.core.R.string.dialog_invalid_filters_btn_ok)
            val searchData = searchDataRepository.searchData
            val gap = getString(ru.cyvatix.core.R.string.symbol_ellipsis_dots)
            // When the repository has no search data, both route placeholders fall back to the
            // ellipsis string instead of failing.
            val routeOne = searchData?.let { makeRouteString(it, useOrigin = false) } ?: gap
            val routeTwo = searchData?.let { makeRouteString(it, useOrigin = true) } ?: gap
            setMessage(getString(ru.cyvatix.core.R.string.dialog_invalid_filters_content, routeOne, routeTwo))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun makeRouteString(searchData: SearchData, useOrigin: Boolean): SpannedString {
        val builder = SpannableStringBuilder()
                .apply {
                    val separator = getString(R.string.symbol_dash)
                    // Segments are joined with ", " and each one shows its two points around the
                    // dash resource. For example, two segments give A–B, B–A, with the dash symbol
                    // between the names.
                    searchData.segments.forEachIndexed { index, segment ->
                        if (index > 0) append(", ")
                        append(if (useOrigin) segment.origin else segment.originalOrigin)
                        append(separator)
                        append(if (useOrigin) segment.destination else segment.originalDestination)
                    }
                }
        return SpannedString(builder)
    }

}
