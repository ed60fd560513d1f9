/*
 * Hosts the restriction filter switches and forwards each toggle to RestrictionsFiltersViewModel
 * as a FilterChanged action with that switch's model class and checked state. The view model lives
 * in the enclosing fragment's ViewModelStore. It is built by a factory taken from component
 * dependencies or, failing that, the fragment's default factory. Both lookups need the widget to
 * sit inside a fragment's view.
 */
package cyvatix.explore.filters.restrictions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.explore.filters.databinding.ViewExploreRestrictionsFiltersBinding
import cyvatix.explore.filters.di.ViewModelFactoryDependency
import cyvatix.explore.filters.restrictions.RestrictionsFilterModel.OpenedOnlyFilterModel
import cyvatix.explore.filters.restrictions.RestrictionsFilterModel.WithoutQuarantineFilterModel
import cyvatix.explore.filters.restrictions.RestrictionsFiltersAction.FilterChanged
import cyvatix.library.viewbinding.viewBinding
import ru.bruimafia.officialtickets.R

internal class RestrictionsFiltersWidget(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

  private val binding: ViewExploreRestrictionsFiltersBinding by viewBinding(ViewExploreRestrictionsFiltersBinding::bind)
  /**
   * Created on first read. A missing ViewModelFactoryDependency throws from viewModelFactory
   * rather than falling back, so the default factory is used only when that method returns null.
   */
  private val viewModel: RestrictionsFiltersViewModel by ViewModelLazy(
    RestrictionsFiltersViewModel::class,
    { findFragment<Fragment>().viewModelStore },
    { viewModelFactory() ?: findFragment<Fragment>().defaultViewModelProviderFactory }
  )

  /**
   * With attachToRoot set to true, the layout's views become children of this widget.
   */
  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.view_explore_restrictions_filters,
      this,
      true
    )
  }

  /**
   * findFragment fails before the widget is in a fragment's view hierarchy, so the lazy view model
   * must not be read any earlier than this.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Reading the property creates the view model once attached; it provides no view state to
    // subscribe to.
    viewModel
  }

  /**
   * Runs after XML inflation; the listeners also fire when a switch is changed from code.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    binding.openedOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.handleAction(FilterChanged(OpenedOnlyFilterModel::class, isChecked))
    }

    binding.withoutQuarantineSwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.handleAction(FilterChanged(WithoutQuarantineFilterModel::class, isChecked))
    }
  }

  // Looks up the view model factory among the dependencies of the enclosing provider.
  private fun viewModelFactory(): ViewModelProvider.Factory? {
    val dependenciesProviderHolder: HasComponentDependencies = getDependenciesProviderHolder()
    // Takes the first matching dependency; if none is present, the exception names the holder that
    // was searched.
    val dependency = dependenciesProviderHolder.dependencies
      .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
      ?: throw IllegalStateException(
        "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
      )
    return dependency.factory()
  }
}
