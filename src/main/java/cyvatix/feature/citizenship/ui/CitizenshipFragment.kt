/*
 * Shows a searchable list of citizenships. Each keystroke, item tap and close tap is sent to the
 * view model as an action. The view model's state stream is drawn back into the list and progress
 * bar. The component is built lazily from the dependency holder, kept across configuration
 * changes, and supplies the view model factory. The state and error subscriptions are tied to the
 * view lifecycle, so they are disposed when the view is destroyed.
 */
package cyvatix.feature.citizenship.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.util.showKeyboard
import cyvatix.feature.citizenship.di.CitizenshipComponent
import cyvatix.feature.citizenship.di.CitizenshipDependencies
import cyvatix.feature.citizenship.di.DaggerCitizenshipComponent
import cyvatix.library.viewbinding.viewBinding
import cyvatix.profile.citizenship.feature.databinding.FragmentCitizenshipBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R as CoreR
import ru.bruimafia.officialtickets.R

class CitizenshipFragment : Fragment(R.layout.fragment_citizenship) {

    // Component survives configuration changes via a holder view model
    private val component: CitizenshipComponent by NonConfigurationInstanceLazy<CitizenshipComponent>(
        {
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            // Takes the first provided dependency of the expected type. If none is found, it fails
            // at once with an exception that names the holder, because the component cannot be
            // built without it.
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is CitizenshipDependencies } as? CitizenshipDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${CitizenshipDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerCitizenshipComponent.factory().create(dependencies)
        },
        viewModels<NonConfigurationInstanceHolder>(),
    )

    private val binding by viewBinding(FragmentCitizenshipBinding::bind)
    /**
     * Resolved on first access, which in turn builds the component. The factory is used only when
     * no view model exists yet for this fragment.
     */
    private val viewModel by viewModels<CitizenshipViewModel> { component.viewModelFactory }
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        // Assumes every item in the adapter is a CitizenshipItem; any other item type would throw
        // a ClassCastException here.
        setOnItemClickListener { item, _ ->
            viewModel.handleAction(
                action = CitizenshipViewAction.ItemClicked(
                    item = (item as CitizenshipItem).citizenship,
                ),
            )
        }
    }

    override fun onDestroy() {
        // Hides the keyboard shown in onViewCreated, provided some view in the activity still has
        // focus.
        activity?.currentFocus?.hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.handleAction(CitizenshipViewAction.CloseClicked)
        }

        binding.searchEditText.run {
            requestFocus()
            showKeyboard()

            // Only onTextChanged does work. Each change sends the whole current text, so the view
            // model always gets the full query rather than a delta.
            addTextChangedListener(
                afterTextChanged = {},
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { text, _, _, _ ->
                    viewModel.handleAction(CitizenshipViewAction.InputChanged(text.toString()))
                },
            )
        }

        binding.itemsRecyclerView.adapter = adapter

        // Rendering touches views, so it is moved to the main thread.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)

        // Every error event shows the same no-connection toast whatever the error is, and nothing
        // is shown if the fragment has no context.
        viewModel.errorEvent.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    context?.let {
                        Toast.makeText(
                            it,
                            getString(CoreR.string.search_toast_no_internet_connection),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                },
            )
            .disposeOnDestroy(viewLifecycleOwner)
    }

    private fun render(state: CitizenshipViewState) {
        when (state) {
            is CitizenshipViewState.Loading -> {
                // Clearing here means a reload starts empty instead of leaving stale results under
                // the spinner.
                adapter.clear()
                binding.progressBar.isVisible = true
            }

            is CitizenshipViewState.CitizenshipsLoaded -> {
                binding.progressBar.isGone = true
                binding.itemsRecyclerView.isVisible = true
                // The update diffs against the current items, so rows that did not change are
                // kept.
                adapter.update(state.items)
            }
        }
    }

    companion object
}
