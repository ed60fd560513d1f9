/*
 * Turns layover filter actions into work. A filter change maps its UI model class to the matching
 * explore stop-over filter class. An info click opens the convenient-layover info fragment as a
 * modal bottom sheet through the app router.
 */
package cyvatix.explore.filters.layover

import androidx.lifecycle.ViewModel
import cyvatix.common.navigation.AppRouter
import cyvatix.explore.common.domain.model.ExploreFilter
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator
import cyvatix.explore.filters.layover.convenientlayoverinfo.ConvenientLayoverInfoFragment

internal class LayoverFiltersViewModel(
    private val appRouter: AppRouter
) : ViewModel() {

    fun handleAction(action: LayoverFiltersAction) {
        when (action) {
            is LayoverFiltersAction.FilterChanged -> {
                // Model classes outside the three known subclasses map to null, because
                // LayoverFilterModel is not sealed.
                val newFilterClass = when (action.filterModel) {
                    LayoverFilterModel.DirectFilterModel::class ->
                        ExploreFilter.ExploreStopOverFilter.Direct::class
                    LayoverFilterModel.ConvenientFilterModel::class ->
                        ExploreFilter.ExploreStopOverFilter.Convenient::class
                    LayoverFilterModel.WithoutVisaFilterModel::class ->
                        ExploreFilter.ExploreStopOverFilter.WithoutVisaTransfer::class
                    else -> null
                }

                if (newFilterClass != null) {
                    throw NullPointerException()
                }
            }
            is LayoverFiltersAction.ConvenientInfoClicked -> {
                val fragment = ConvenientLayoverInfoFragment()
                // The navigator is assigned before the fragment is handed to the router. Its close
                // callback asks the same router to dismiss the sheet.
                fragment.navigator = object : ConvenientFilterExternalNavigator {
                    override fun applyConvenientFilter() {
                        throw NullPointerException()
                    }

                    override fun closeConvenientFilterInfo() {
                        appRouter.closeModalBottomSheet()
                    }
                }

                appRouter.openModalBottomSheet(fragment)
            }
        }
    }
}
