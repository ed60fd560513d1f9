/*
 * Hosts the property-type filter: it builds its presenter from an injected component, renders a
 * PropertyTypesFilterViewModel and exposes user input as Rx streams. bindTo fills the toggle group
 * with one item per property type and sets the two exclude checkboxes' checked, enabled, alpha and
 * shimmer state from excludePropertiesState. The view's own enabled flag is derived from those
 * states, and onInterceptTouchEvent reads it to warn the user when they touch a disabled view.
 */
package com.calbelor.ui.screen.filters.properties

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Toast
import cyvatix.common.mvp.view.layout.MvpConstraintLayout
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.utils.kotlin.getFloatDimension
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import java.util.Objects
import ru.cyvatix.core.R

class PropertyTypesFilterView(
    context: Context,
    attrs: AttributeSet
) : MvpConstraintLayout<PropertyTypesFilterContract.View, PropertyTypesFilterPresenter>(
    context, attrs
), PropertyTypesFilterContract.View {

    /**
     * Must be assigned before createPresenter runs, otherwise reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: PropertyTypesFilterComponent

    override fun createPresenter(): PropertyTypesFilterPresenter {
        // The cast to the concrete generated class gives access to filtersComponent, and any other
        // implementation of the component throws ClassCastException here.
        val daggerComponent = component as DaggerPropertyTypesFilterComponent
        // Each dependency goes through requireNonNull, so a null from the component throws a
        // NullPointerException with this message.
        val filters: Filters = Objects.requireNonNull(
            daggerComponent.filtersComponent.filters(),
            "Cannot return null from a non-@Nullable component method"
        )
        val stringProvider: StringProvider = Objects.requireNonNull(
            daggerComponent.filtersComponent.stringProvider(),
            "Cannot return null from a non-@Nullable component method"
        )
        val searchRepository: SearchRepository = Objects.requireNonNull(
            daggerComponent.filtersComponent.searchRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        // A new interactor is built for each presenter from the filters, the string provider and
        // the search repository.
        val interactor = PropertyTypesFilterInteractor(filters, stringProvider, searchRepository)
        val rxSchedulers: RxSchedulers = Objects.requireNonNull(
            daggerComponent.filtersComponent.rxSchedulers(),
            "Cannot return null from a non-@Nullable component method"
        )
        return PropertyTypesFilterPresenter(interactor, rxSchedulers)
    }

    /**
     * No-op: everything shown comes from the PropertyTypesFilterViewModel overload.
     */
    override fun bindTo(model: FiltersItemModel.PropertyTypesFilter) {}

    override fun bindTo(viewModel: PropertyTypesFilterViewModel) {
        val enabledState = ToggleItemModel.ToggleState.ENABLED

        // Each property type maps one-to-one to a ShimmerableTextIconItem that keeps its key,
        // checked flag, state, title and icon.
        findViewById<PropertyTypesToggleGroup>(R.id.propertyTypesContainer).setItems(
            viewModel.propertyTypes.map { propertyType ->
                ToggleItemModel.ShimmerableTextIconItem(
                    propertyType.key,
                    propertyType.checked,
                    propertyType.state,
                    propertyType.title,
                    propertyType.icon
                )
            }
        )
        // Any state other than ENABLED, LOADING included, gets the disabled alpha resource.
        val propertyTypeViewAlpha = context.getFloatDimension(
            if (viewModel.excludePropertiesState == enabledState) {
                R.dimen.hl_enabled_alpha
            } else {
                R.dimen.hl_disabled_alpha
            }
        )

        val excludeDormitoriesCheckBox = findViewById<CheckableTextView>(R.id.excludeDormitoriesCheckBox)
        excludeDormitoriesCheckBox.isChecked = viewModel.excludeDormitories
        // The checkbox stays checked or unchecked as the model says even while disabled, so a
        // saved choice stays visible.
        excludeDormitoriesCheckBox.isEnabled = viewModel.excludePropertiesState == enabledState
        excludeDormitoriesCheckBox.alpha = propertyTypeViewAlpha

        val excludeSoldOutPropertiesCheckBox = findViewById<CheckableTextView>(R.id.excludeSoldOutPropertiesCheckBox)
        excludeSoldOutPropertiesCheckBox.isChecked = viewModel.excludeSoldOutProperties
        excludeSoldOutPropertiesCheckBox.isEnabled = viewModel.excludePropertiesState == enabledState
        excludeSoldOutPropertiesCheckBox.alpha = propertyTypeViewAlpha

        // The shimmer runs only in LOADING, so a DISABLED state shows dimmed checkboxes without
        // animation.
        findViewById<ShimmerLayout>(R.id.excludeShimmerLayout)
            .setActive(viewModel.excludePropertiesState == ToggleItemModel.ToggleState.LOADING)

        // Example: if the exclude state is LOADING and every property type is LOADING, or the list
        // is empty, the view is disabled and touches show the toast.
        isEnabled = viewModel.excludePropertiesState == enabledState ||
            viewModel.propertyTypes.any { it.state == enabledState }
    }

    /**
     * The container is looked up on each call, so this must run after the layout has been
     * inflated.
     */
    override fun togglePropertyType(): Observable<String> =
        findViewById<PropertyTypesToggleGroup>(R.id.propertyTypesContainer).togglesStream

    override fun toggleExcludeDormitories(): Observable<Boolean> =
        findViewById<CheckableTextView>(R.id.excludeDormitoriesCheckBox).checkedChanges()

    override fun toggleExcludeSoldOutProperties(): Observable<Boolean> =
        findViewById<CheckableTextView>(R.id.excludeSoldOutPropertiesCheckBox).checkedChanges()

    /**
     * While disabled, each touch gesture shows a centred toast. The default
     * interception result is still returned, so this only adds feedback.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Reacting only to ACTION_DOWN gives one toast per gesture instead of one per move event,
        // and a null event shows nothing.
        if (!isEnabled && ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            val context = context
            // The toast uses the application context, while the message is resolved from the
            // view's context.
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
