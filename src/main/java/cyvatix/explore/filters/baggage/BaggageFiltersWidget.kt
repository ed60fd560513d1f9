/*
 * Custom layout for the baggage filters that inflates its own children and reaches a view model
 * stored in the hosting fragment. The view model's factory comes from the first
 * ViewModelFactoryDependency in the dependency holder. When that dependency's factory() returns
 * null, the fragment's default factory is used instead. Touching the view model on attach, or on a
 * switch change, triggers this lookup.
 */
package cyvatix.explore.filters.baggage

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.explore.common.domain.model.ExploreFilter
import cyvatix.explore.filters.R
import cyvatix.explore.filters.databinding.ViewExploreBaggageFiltersBinding
import cyvatix.explore.filters.di.ViewModelFactoryDependency
import cyvatix.library.viewbinding.viewBinding
import kotlin.reflect.KClass

class BaggageFiltersWidget(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  private val binding by viewBinding(ViewExploreBaggageFiltersBinding::bind)

  /**
   * Store and factory are looked up only on first access, and findFragment throws unless the view
   * sits inside a fragment's view tree. A missing dependency throws IllegalStateException.
   */
  private val viewModelLazy: ViewModelLazy<BaggageFiltersViewModel> = ViewModelLazy(
      viewModelClass = BaggageFiltersViewModel::class,
      storeProducer = { findFragment<Fragment>().viewModelStore },
      factoryProducer = {
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        // first registered dependency that can provide the view model factory
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as ViewModelFactoryDependency?
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory() ?: findFragment<Fragment>().defaultViewModelProviderFactory
      }
  )

  init {
    // Children are inflated in the constructor, so the switch already exists when onFinishInflate
    // sets its listener.
    inflate(context, R.layout.view_explore_baggage_filters, this)
  }

  private val viewModel: BaggageFiltersViewModel by viewModelLazy

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Reading the property forces the lazy lookup, creating or fetching the view model as soon as
    // the widget is attached.
    viewModel
    // the view model provides no view state to subscribe to
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding.baggageOnlySwitch.setOnCheckedChangeListener { _, _ ->
      viewModel
      val filterClass: KClass<out BaggageFilterModel> = BaggageFilterModel.BaggageOnlyFilterModel::class
      // explore filter that corresponds to the changed filter model
      val exploreFilterClass = if (filterClass == BaggageFilterModel.BaggageOnlyFilterModel::class) {
        ExploreFilter.ExploreBaggageFilter.Baggage::class
      } else {
        null
      }
      if (exploreFilterClass != null) {
        throw NullPointerException()
      }
    }
  }

}
