/*
 * A custom view that inflates the layover filter layout into itself and turns taps on its switches
 * and labels into FilterChanged or ConvenientInfoClicked actions for a view model. The view model
 * is created lazily and kept in the view model store of the fragment hosting this view. Its
 * factory comes from the dependencies of the nearest provider holder, so the view must sit inside
 * a fragment whose holder supplies ViewModelFactoryDependency. Listeners are set up once inflation
 * finishes, and reading the view model on attach makes sure it exists by then.
 */
package cyvatix.explore.filters.layover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.explore.filters.databinding.ViewExploreLayoverFiltersBinding
import cyvatix.explore.filters.di.ViewModelFactoryDependency
import cyvatix.library.viewbinding.viewBinding
import ru.bruimafia.officialtickets.R

internal class LayoverFiltersWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewExploreLayoverFiltersBinding by viewBinding(ViewExploreLayoverFiltersBinding::bind)
    /**
     * Nothing is resolved until the view model is first read, because findFragment needs the view
     * to already be inside a fragment's view hierarchy. If no ViewModelFactoryDependency is
     * present, that first read throws IllegalStateException.
     */
    private val viewModel: LayoverFiltersViewModel by ViewModelLazy(
        viewModelClass = LayoverFiltersViewModel::class,
        storeProducer = { findFragment<Fragment>().viewModelStore },
        factoryProducer = {
            // Looks up the view model factory among the dependencies of the nearest provider holder
            val dependenciesProviderHolder: HasComponentDependencies = getDependenciesProviderHolder()
            val dependency = dependenciesProviderHolder.dependencies
                .firstOrNull { it is ViewModelFactoryDependency } as ViewModelFactoryDependency?
                ?: throw IllegalStateException(
                    "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $dependenciesProviderHolder"
                )
            dependency.factory()
        }
    )

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's switches and labels become direct children of this
        // ConstraintLayout.
        layoutInflater.inflate(R.layout.view_explore_layover_filters, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reading the property forces the lazy view model to be created as soon as the view is
        // attached, rather than on the first switch change.
        viewModel
    }

    private fun initViews() {
        binding.directSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.handleAction(
                action = LayoverFiltersAction.FilterChanged(
                    filterModel = LayoverFilterModel.DirectFilterModel::class,
                    enabled = checked,
                )
            )
        }
        binding.convenientSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.handleAction(
                action = LayoverFiltersAction.FilterChanged(
                    filterModel = LayoverFilterModel.ConvenientFilterModel::class,
                    enabled = checked
                )
            )
        }
        binding.withoutVisaTransferSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.handleAction(
                action = LayoverFiltersAction.FilterChanged(
                    filterModel = LayoverFilterModel.WithoutVisaFilterModel::class,
                    enabled = checked
                )
            )
        }
        // A label tap asks for the opposite of the switch's current state and does not flip the
        // switch itself. For example, if convenientSwitch is checked, the action carries enabled =
        // false.
        binding.convenientTextView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(
                    action = LayoverFiltersAction.FilterChanged(
                        filterModel = LayoverFilterModel.ConvenientFilterModel::class,
                        enabled = !binding.convenientSwitch.isChecked
                    )
                )
            }
        })
        binding.convenientInfoImageView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(action = LayoverFiltersAction.ConvenientInfoClicked)
            }
        })
    }
}
