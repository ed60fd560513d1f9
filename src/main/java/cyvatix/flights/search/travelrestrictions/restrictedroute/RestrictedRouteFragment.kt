/*
 * Shows a restricted-route screen as a list of numbered paragraphs plus an upsell block, both
 * driven by states from the view model. The DI component is built lazily from the first matching
 * dependencies entry and the initialParams argument, and it supplies the view model's factory.
 * initialParams is therefore read when the component is first built, which happens on the first
 * viewModel access in onViewCreated. Each emitted state is delivered on the main thread and
 * rebuilds every paragraph row from scratch. The upsell button's clicks go out only through the
 * external listener.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.flights.search.travelrestrictions.restrictedroute.databinding.FragmentRestrictedRouteBinding
import cyvatix.flights.search.travelrestrictions.restrictedroute.databinding.ItemRestrictedRouteParagraphBinding
import cyvatix.flights.search.travelrestrictions.restrictedroute.di.DaggerRestrictedRouteComponent
import cyvatix.flights.search.travelrestrictions.restrictedroute.di.RestrictedRouteComponent
import cyvatix.flights.search.travelrestrictions.restrictedroute.di.RestrictedRouteDependencies
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.internal.ads.FragmentArguments
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bruimafia.officialtickets.R

class RestrictedRouteFragment : Fragment(R.layout.fragment_restricted_route) {

    fun interface Listener {
        fun onApplyRestrictionFilterClick()
    }

    /**
     * Nullable; while it is null, upsell button clicks do nothing.
     */
    var listener: Listener? = null

    var initialParams: RestrictedRouteInitialParams by FragmentArguments.argument(this)

    private val binding by viewBinding<FragmentRestrictedRouteBinding>(CreateMethod.BIND)

    // Component survives configuration changes: it is kept in a holder ViewModel of this fragment
    private val component: RestrictedRouteComponent by NonConfigurationInstanceLazy(
        {
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            // Takes the first entry of type RestrictedRouteDependencies; if none exists, this
            // throws IllegalStateException naming the holder.
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is RestrictedRouteDependencies } as? RestrictedRouteDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${RestrictedRouteDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerRestrictedRouteComponent
                .builder()
                .deps(dependencies)
                .initialParams(initialParams)
                .build()
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Scoped to this fragment; the factory comes from the component, so the component is built on
     * first access here.
     */
    private val viewModel: RestrictedRouteViewModel by viewModels { component.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is found by id inside the upsell view, using the core module's resources.
        binding.restrictionsUpsell.findViewById<View>(ru.cyvatix.core.R.id.button).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    listener?.onApplyRestrictionFilterClick()
                }
            }
        )
        // bind touches views, so states are observed on the main thread. Disposal is tied to the
        // view lifecycle, so the subscription ends when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.stateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::bind)
            .disposeOnDestroy(viewLifecycleOwner)
    }

    private fun bind(state: RestrictedRouteViewState) {
        binding.run {
            restrictionsUpsell.isVisible = state.isUpsellAvailable
            // Clearing first keeps rows from piling up: two states of three paragraphs each leave
            // three rows, not six.
            paragraphsContainer.removeAllViews()
            // Each paragraph becomes a row inflated without a parent, showing its index with a
            // trailing dot (2 becomes "2.") and its resolved string. Rows are added in list order.
            state.paragraphs
                .map { paragraph ->
                    ItemRestrictedRouteParagraphBinding
                        .inflate(LayoutInflater.from(context))
                        .also { binding ->
                            binding.index.text = "${paragraph.index}."
                            binding.content.text = getString(paragraph.contentRes)
                        }
                        .root
                }
                .forEach(paragraphsContainer::addView)
        }
    }

    companion object
}
