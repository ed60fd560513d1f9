/*
 * Shows a searchable list of regions and passes what the user does to RegionViewModel as actions.
 * The Dagger component is built from dependencies found in the activity's provider holder and kept
 * across configuration changes, and the view model comes from its factory. Search text, list taps
 * and back presses become RegionViewAction values. State updates refill the adapter, and
 * confirmation events open a dialog whose result goes back as RegionChangeConfirmationDialog
 * actions. Every subscription is observed on the main thread and disposed with the view lifecycle.
 */
package ru.cyvatix.screen.region.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.hideKeyboard

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.cyvatix.screen.airportselector.autocompleteairport.view.AutocompletePhoneView
import ru.cyvatix.screen.region.di.DaggerRegionComponent
import ru.cyvatix.screen.region.di.RegionComponent
import ru.cyvatix.screen.region.di.RegionDependencies
import ru.cyvatix.screen.region.domain.entity.Region
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.ui.views.LeftMarginDividerItemDecoration
import ru.cyvatix.utils.extentions.screenWidth
import ru.cyvatix.utils.extentions.showGoofyDialog
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class RegionFragment : BaseFragment() {

    // Component is kept in a holder ViewModel so it survives configuration changes
    private val component: RegionComponent by NonConfigurationInstanceLazy<RegionComponent>(
        {
            // Takes the first RegionDependencies entry in the holder's list, or throws with the
            // holder's description, so the fragment cannot start unless one is registered.
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is RegionDependencies } as? RegionDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${RegionDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerRegionComponent.builder().regionDependencies(dependencies).build()
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    /**
     * Reading the factory triggers the component lazy, so the component is only built on first
     * access to viewModel.
     */
    private val viewModel: RegionViewModel by viewModels { component.viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_region_select, container, false)

    /**
     * Built before any view exists; the click lambda only touches viewModel when a row is tapped.
     */
    private val regionsAdapter: RegionsAdapter = RegionsAdapter {
        viewModel.handleAction(RegionViewAction.RegionClicked(it))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so it is removed with the view; being enabled, it consumes
        // back presses and leaves navigation to the view model after hiding the keyboard.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView).hideKeyboard()
                viewModel.handleAction(RegionViewAction.BackClicked)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvItemsRecycler).run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(LeftMarginDividerItemDecoration(context, colorRes = CoreR.color.profile_region_select_divider))
            adapter = regionsAdapter
        }

        requireView().findViewById<AutocompletePhoneView>(CoreR.id.searchView).run {
            setOnSearchTextChanged { text -> viewModel.handleAction(RegionViewAction.SearchStarted(text)) }
            setHintText(resources.getString(CoreR.string.country_dialog_title))
            focusOnEditText()
        }

        // Switches to the main thread because render changes the adapter.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        viewModel.confirmationEvent.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showRegionUpdateDialog)
            .disposeOnDestroy(viewLifecycleOwner)

        screenWidth
        // The relay carries results from all GoofyDialogs, so handleDialogResult filters by tag.
        GoofyDialog
            .resultRelay
            .hide()
            .subscribe(::handleDialogResult)
            .disposeOnDestroy(viewLifecycleOwner)
    }

    private fun render(state: RegionViewState) {
        // Only RegionsLoaded changes the list; other states leave it as it is, and the full notify
        // redraws every row.
        if (state is RegionsLoaded) {
            regionsAdapter.items = state.regions
            regionsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The tag and the "SelectedRegion" key must match what handleDialogResult reads back.
     */
    private fun showRegionUpdateDialog(region: Region) {
        view?.showGoofyDialog(
            "ChangeRegionConfirmationDialog",
            getString(CoreR.string.dialog_restart_search_title),
            getString(CoreR.string.dialog_restart_search_message_region),
            getString(CoreR.string.dialog_restart_search_positive),
            getString(CoreR.string.dialog_restart_search_negative),
            bundleOf("SelectedRegion" to region)
        )
    }

    private fun handleDialogResult(result: GoofyDialog.DialogResult) {
        if (result.tag == "ChangeRegionConfirmationDialog") {
            val data = result.action?.parcel as Bundle

            // Positive sends back the region restored from the dialog bundle, negative carries
            // none, and other actions are ignored.
            when (result.action) {
                is GoofyDialog.DialogAction.POSITIVE -> {
                    viewModel.handleAction(
                        RegionChangeConfirmationDialog.PositiveClicked(
                            requireNotNull(data.getParcelable<Region>("SelectedRegion"))
                        )
                    )
                }
                is GoofyDialog.DialogAction.NEGATIVE -> {
                    viewModel.handleAction(RegionChangeConfirmationDialog.NegativeClicked)
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        // Hides the keyboard before super while the activity is still reachable.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
