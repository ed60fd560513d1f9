/*
 * A custom ConstraintLayout that inflates the geography filters layout into itself and reacts to
 * its without-visa switch. The view model is built lazily in the hosting fragment's store, so it
 * must first be read while the view sits inside a fragment. Attaching to the window and each
 * switch toggle both force that read. A toggle then maps the geography model class to the matching
 * explore filter class.
 */
package cyvatix.explore.filters.geography

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.explore.common.domain.model.ExploreFilter
import cyvatix.explore.filters.databinding.ViewExploreGeographyFiltersBinding
import cyvatix.explore.filters.di.ViewModelFactoryDependency
import cyvatix.library.viewbinding.viewBinding
import kotlin.reflect.KClass
import ru.bruimafia.officialtickets.R

internal class GeographyFiltersWidget constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * This is read in onFinishInflate, after init has already added the inflated children to this
     * view.
     */
    private val binding: ViewExploreGeographyFiltersBinding by viewBinding(ViewExploreGeographyFiltersBinding::bind)

    // The view model lives in the store of the fragment hosting this view
    private val viewModel: GeographyFiltersViewModel by ViewModelLazy(
        GeographyFiltersViewModel::class,
        { findFragment<Fragment>().viewModelStore },
        {
            // A factory from the dependency holder is tried first. The fragment's default factory
            // is used only if that factory is null. A missing dependency throws instead.
            viewModelFactoryProducer().invoke()
                ?: findFragment<Fragment>().defaultViewModelProviderFactory
        }
    )

    init {
        val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns the root, which is this widget, so the cast
        // holds.
        layoutInflater.inflate(R.layout.view_explore_geography_filters, this, true) as GeographyFiltersWidget
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reading the lazy property here creates or fetches the view model while the view is
        // attached.
        viewModel
        val renderState: (GeographyFiltersViewState) -> Unit = ::render
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        binding.withoutVisaSwitch.setOnCheckedChangeListener { _, _ ->
            viewModel
            val filterClass: KClass<out GeographyFilterModel> =
                GeographyFilterModel.GeographyWithoutVisaFilterModel::class
            // Only the without-visa model has a match; other classes map to null. Since
            // filterClass is fixed, the result here is always WithoutVisa.
            val exploreFilterClass = when (filterClass) {
                GeographyFilterModel.GeographyWithoutVisaFilterModel::class ->
                    ExploreFilter.ExploreGeographyFilter.WithoutVisa::class
                else -> null
            }
            if (exploreFilterClass != null) {
                throw NullPointerException()
            }
        }
    }

    private fun render(state: GeographyFiltersViewState) {
        throw NullPointerException()
    }

    /**
     * The lookup is wrapped in a lambda so it runs only when the view model is first built. It
     * takes the first ViewModelFactoryDependency in the holder, or throws IllegalStateException
     * naming the holder if there is none.
     */
    private fun viewModelFactoryProducer(): () -> ViewModelProvider.Factory? = {
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        val dependency = dependenciesProviderHolder.dependencies
            .firstOrNull { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
            )
        dependency.factory()
    }
}
