/*
 * Shows an info screen about convenient layovers, with a summary rendered from HTML and a button
 * that applies the filter and then closes the screen. The navigator is set from outside and feeds
 * a Dagger component. That component's ViewModel factory builds the ViewModel, and the click
 * handler reaches the navigator through it.
 */
package cyvatix.explore.filters.layover.convenientlayoverinfo

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.explore.filters.databinding.FragmentDirectionOffersConvenientLayoverInfoBinding
import cyvatix.explore.filters.domain.ConvenientFilterExternalNavigator
import cyvatix.library.viewbinding.viewBinding
import ru.bruimafia.officialtickets.R

internal class ConvenientLayoverInfoFragment : Fragment(R.layout.fragment_direction_offers_convenient_layover_info){

    /**
     * Must be assigned before the component is first built, or checkNotNull throws
     * IllegalStateException.
     */
    var navigator: ConvenientFilterExternalNavigator? = null
    private val binding by viewBinding(FragmentDirectionOffersConvenientLayoverInfoBinding::bind)

    // Component survives configuration changes by being kept in a holder ViewModel
    private val component: ConvenientLayoverInfoComponent by NonConfigurationInstanceLazy<ConvenientLayoverInfoComponent>(
        {
            DaggerConvenientLayoverInfoComponent.builder()
                .convenientFilterExternalNavigator(checkNotNull(navigator))
                .build()
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    /**
     * Lazy, so neither the component nor the ViewModel is created until the first button click
     * reads it.
     */
    private val viewModel: ConvenientLayoverInfoViewModel by viewModels { component.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Compact mode parses the markup in the string resource into styled text.
        binding.comfortableLayoverSummaryTextView.text = HtmlCompat.fromHtml(
            getString(ru.cyvatix.core.R.string.direction_offers_comfortable_layover_summary),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.applyFilterButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val action: ConvenientLayoverAction = ConvenientLayoverAction.ApplyFilterClicked
                // The sealed class has one case, so this when always takes the apply branch.
                when (action) {
                    ConvenientLayoverAction.ApplyFilterClicked -> {
                        // The filter is applied before the info screen is asked to close.
                        viewModel.convenientFilterExternalNavigator.applyConvenientFilter()
                        viewModel.convenientFilterExternalNavigator.closeConvenientFilterInfo()
                    }
                }
            }
        })
    }

    companion object
}
