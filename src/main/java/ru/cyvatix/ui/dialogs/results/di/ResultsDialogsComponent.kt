/*
 * Dagger component that builds on AppComponent and injects fields into InvalidFiltersDialog.
 */
package ru.cyvatix.ui.dialogs.results.di

import dagger.Component

import ru.cyvatix.di.AppComponent
import ru.cyvatix.ui.dialogs.results.InvalidFiltersDialog

@Component(dependencies = [AppComponent::class])
interface ResultsDialogsComponent {

    fun inject(dialog: InvalidFiltersDialog)

}
