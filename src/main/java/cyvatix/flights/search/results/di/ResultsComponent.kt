/*
 * Exposes the ViewModel factory provided by the results dependency graph.
 */
package cyvatix.flights.search.results.di

import androidx.lifecycle.ViewModelProvider

interface ResultsComponent {
    fun getViewModelFactory(): ViewModelProvider.Factory
}
