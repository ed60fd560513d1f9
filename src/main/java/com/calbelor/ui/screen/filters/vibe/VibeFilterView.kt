/*
 * A linear layout that renders the vibe filter model as text toggles in its togglesGroup child and
 * exposes that group's toggle stream as the codes to flip; its presenter comes from the component.
 */
package com.calbelor.ui.screen.filters.vibe

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.view.layout.MvpLinearLayout

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

import io.reactivex.Observable

import ru.cyvatix.core.R

class VibeFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpLinearLayout<VibeFilterContract.View, VibeFilterPresenter>(context, attrs), VibeFilterContract.View {

    lateinit var component: VibeFilterComponent

    override fun createPresenter(): VibeFilterPresenter {
        // component must be set before the presenter is created, or reading the lateinit property
        // throws; the cast also requires it to be a DaggerVibeFilterComponent.
        return (component as DaggerVibeFilterComponent).vibeFilterPresenterProvider.get() as VibeFilterPresenter
    }

    override fun bindTo(model: VibeFilterViewModel) {
        val togglesGroup = vibeFiltersGroup
        val items = model.items.map {
            ToggleItemModel.TextItem(it.key, it.checked, true, it.title)
        }
        togglesGroup.setItems(items)
    }

    override fun bindTo(model: FiltersItemModel.VibeFilter) {
    }

    override fun toggleItem(): Observable<String> {
        return vibeFiltersGroup.togglesStream
    }

    /**
     * Looked up by id on every access rather than cached.
     */
    private val vibeFiltersGroup: ToggleGroup
        get() = findViewById(R.id.togglesGroup)

}
