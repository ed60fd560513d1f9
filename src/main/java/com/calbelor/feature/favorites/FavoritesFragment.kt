/*
 * Shows the favorites screen as a grid. The grid has a title row and then a loading row, a
 * description row when there are no favorites, or one cell per city. The presenter comes from a
 * Dagger component and pushes view models into bindTo. bindTo rebuilds the adapter's list and
 * dispatches a DiffUtil diff. City clicks from the adapter flow back as view actions. The
 * component is returned as the snapshot, so the same one can be restored.
 */
package com.calbelor.feature.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.feature.favorites.di.DaggerFavoritesFeatureComponent
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent
import com.calbelor.feature.favorites.di.FavoritesFeatureDependencies
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.gates.GatesItemDecoration
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_favorites.*
import ru.cyvatix.core.R

class FavoritesFragment : BaseMvpFragment(), FavoritesView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_favorites

    /**
     * Must be assigned before component is first read, because the component factory lambda reads
     * it; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: FavoritesFeatureDependencies

    // The component is kept in a ViewModel-scoped holder so it outlives configuration changes
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<FavoritesFeatureComponent> =
        NonConfigurationInstanceLazy<FavoritesFeatureComponent>(
            { DaggerFavoritesFeatureComponent.factory().create(dependencies) },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
        )

    private val component: FavoritesFeatureComponent by nonConfigurationInstanceDelegate

    private val citiesAdapter: FavoritesAdapter = FavoritesAdapter()

    override fun bindTo(model: FavoritesView.ViewModel) {
        when (model) {
            FavoritesView.ViewModel.Loading -> {
                // Captured before items is replaced, so the diff below compares the previous list
                // with the new one.
                val oldItems = citiesAdapter.items
                val newItems = listOf(
                    FavoriteItemModel.Title(true),
                    FavoriteItemModel.Loading
                )

                citiesAdapter.items = newItems

                val diffCallback = object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldItems.size
                    override fun getNewListSize(): Int = newItems.size
                    // Both checks use ==, so an item counts as the same only when fully equal, and
                    // a changed item is dispatched as a removal plus an insertion rather than an
                    // in-place change.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition] == newItems[newItemPosition]
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition] == newItems[newItemPosition]
                }
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                diffResult.dispatchUpdatesTo(citiesAdapter)
            }
            is FavoritesView.ViewModel.Content -> {
                val items = model.items

                val oldItems = citiesAdapter.items
                // Only an empty list gives a true title flag and an added Description row: no
                // favorites gives [Title(true), Description], while three cities give
                // [Title(false), city1, city2, city3].
                var result: MutableList<FavoriteItemModel> = mutableListOf(FavoriteItemModel.Title(items.isEmpty()))
                if (items.isEmpty()) {
                    result = result.plus(FavoriteItemModel.Description).toMutableList()
                }
                citiesAdapter.items = if (!items.isEmpty()) result.plus(items) else result
                // Read back from the adapter so the diff uses exactly the list the adapter now
                // holds.
                val newItems = citiesAdapter.items

                val diffCallback = object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldItems.size
                    override fun getNewListSize(): Int = newItems.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition] == newItems[newItemPosition]
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        oldItems[oldItemPosition] == newItems[newItemPosition]
                }
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                diffResult.dispatchUpdatesTo(citiesAdapter)
            }
        }
    }

    /**
     * Reading component here creates it through the Dagger factory on first access, so
     * dependencies must already be set.
     */
    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun onDestroyView() {
        // Removes the one decoration added in onViewCreated so a recreated view does not stack a
        // second one; the adapter is detached because it is a fragment field that outlives this
        // view.
        cities.removeItemDecorationAt(0)
        cities.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cities.apply {
            val layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.hl_fav_city_span)).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Cities take one column and every other row spans the full width; with a span
                    // integer of 2, the title fills a row and cities sit two per row. Any other
                    // model type throws.
                    override fun getSpanSize(position: Int): Int = when (citiesAdapter.items[position]) {
                        is FavoriteItemModel.CityItem -> 1
                        is FavoriteItemModel.Title,
                        is FavoriteItemModel.Description,
                        is FavoriteItemModel.Loading -> spanCount
                        else -> throw IllegalArgumentException("Unsupported model type: ${citiesAdapter.items[position]::class.java.simpleName}")
                    }
                }
            }
            this.layoutManager = layoutManager
            adapter = citiesAdapter
            addItemDecoration(object : GatesItemDecoration(context, 8) {
                // getOrNull returns null for positions outside the list, such as
                // RecyclerView.NO_POSITION, so those positions get no offset instead of throwing.
                override fun shouldApplyOffset(position: Int) = citiesAdapter.items.getOrNull(position) is FavoriteItemModel.CityItem
            })
        }
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // The cast throws ClassCastException if the snapshot is not the component that
        // takeSnapshot returned.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as FavoritesFeatureComponent
    }

    override fun takeSnapshot(): Any {
        return component
    }

    override fun viewActionsObservable(): Observable<FavoritesView.ViewAction> {
        // Each click on a city cell becomes a CityClicked action carrying that cell's city.
        return citiesAdapter.clicksRelay.map { FavoritesView.ViewAction.CityClicked(it.city) }
    }
}
