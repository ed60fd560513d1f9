/*
 * Shows a list of sellers that the user can search, pick from or skip, as one step of a
 * find-ticket flow. The view model is built through a dependency lookup and takes its screen type
 * from the fragment arguments. Views only send actions to it. Its state stream drives a single
 * Groupie section that holds a search header, a placeholder, the seller rows and an optional
 * footer, along with the Next button. A separate event stream shows error toasts. The section and
 * adapter are fragment properties, so onViewCreated resets them for each new view.
 */
package cyvatix.profile.findticket.ui.chooseseller

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.widget.toolbar.AppBar
import cyvatix.common.ui.widget.toolbar.AppBarRecyclerViewListener
import cyvatix.common.ui.widget.toolbar.AsToolbar

import com.tencent.mm.opensdk.channel.a.getStepTitle
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

internal class ChooseSellerFragment :
    Fragment(R.layout.fragment_choose_seller) {

    /**
     * The factory searches the holder's dependencies for the first
     * ChooseSellerViewModelFactoryDependency and throws IllegalStateException if there is none.
     * requireNotNull also throws if the screen_type_arg argument is missing or is not a
     * ChooseSellerScreenType.
     */
    private val viewModel by viewModels<ChooseSellerViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@ChooseSellerFragment.getDependenciesProviderHolder().run {
                    (dependencies.firstOrNull { it is ChooseSellerViewModelFactoryDependency } as? ChooseSellerViewModelFactoryDependency
                        ?: throw IllegalStateException(
                            "Dependencies ${ChooseSellerViewModelFactoryDependency::class.java.name} not found in $this"
                        ))
                        .factory()
                        .create(requireNotNull(requireArguments().get("screen_type_arg") as? ChooseSellerScreenType)) as T
                }
        }
    }

    private val section = Section()
    /**
     * The same footer instance is reused so that section.getPosition(footerItem) can tell whether
     * it is already attached. NONE skips locking, since it is only touched on the main thread.
     */
    private val footerItem by lazy(LazyThreadSafetyMode.NONE) {
        SellerFooterItem()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its link to the
        // RecyclerView being destroyed.
        view?.findViewById<RecyclerView>(R.id.sellersRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.currentFocus?.let {
            it.hideKeyboard()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setToolbarTitle(getStepTitle(requireContext(), 3))

        // The section outlives the view, so it is rebuilt from scratch for every new view
        section.removeHeader()
        section.removeFooter()
        section.clear()
        adapter.clear()
        adapter.add(section)

        requireView().findViewById<RecyclerView>(R.id.sellersRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.sellersRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Any scroll state change, including the start of a drag, hides the keyboard that
                // the header's search input may have opened.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    activity?.currentFocus?.let {
                        it.hideKeyboard()
                    }
                }
            })
        requireView().findViewById<RecyclerView>(R.id.sellersRecyclerView)
            .addOnScrollListener(
                AppBarRecyclerViewListener(
                    appBar = requireView().findViewById<AppBar>(CoreR.id.appBar),
                    toolbar = requireView().findViewById<AsToolbar>(CoreR.id.toolbar),
                    shouldToolbarSmoothAppearOnScroll = true
                )
            )
        // None of the view listeners act on their own; each one forwards a ChooseSellerViewAction
        // to the view model.
        requireView().findViewById<AsToolbar>(CoreR.id.toolbar).setNavigationOnClickListener {
            viewModel.handleAction(ChooseSellerViewAction.BackClicked)
        }
        requireView().findViewById<ImageView>(CoreR.id.closeButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(ChooseSellerViewAction.CloseClicked)
            }
        })
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(ChooseSellerViewAction.NextClicked)
            }
        })

        // This subscription is disposed with the view lifecycle, so it never touches a destroyed
        // view.
        viewModel.state
            .subscribe { viewState ->
                val searchString = viewState.searchString
                val screenType = viewState.screenType

                // The header is created only while the section is empty, which after the reset
                // means once per view. Later emissions do not replace it, so typing does not
                // rebuild the input.
                if (section.groupCount == 0) {
                    section.setHeader(SellerHeaderItem(searchString, screenType) { viewModel.handleAction(ChooseSellerViewAction.InputChanged(it)) })
                }

                when {
                    viewState.isSellersLoading -> section.apply {
                        setPlaceholder(SellerPlaceholderItem(true))
                    }
                    viewState.isFilteredSellersEmpty -> section.apply {
                        setPlaceholder(SellerPlaceholderItem(false))
                    }
                    else -> section.run {
                        removePlaceholder()
                    }
                }

                // update diffs the new seller list against the current body instead of replacing
                // every row.
                section.update(viewState.sellers)

                // The footer is set only when it is wanted and absent, and removed whenever it is
                // not wanted. When it is visible and already at some position, nothing is done.
                if (viewState.isFooterVisible && section.getPosition(footerItem) == -1 ||
                    viewState.isFooterVisible.not()
                ) {
                    section.run {
                        if (viewState.isFooterVisible) {
                            setFooter(footerItem)
                        } else {
                            removeFooter()
                        }
                    }
                }

                // Next is enabled only when the state allows it and no proceed request is running.
                requireView().findViewById<Button>(R.id.nextButton).isEnabled = viewState.isNextButtonEnabled &&
                        viewState.isProceedLoading.not()
                // While proceeding, the label is cleared so the progress bar shown below takes its
                // place.
                requireView().findViewById<Button>(R.id.nextButton).text = if (viewState.isProceedLoading) {
                    null
                } else {
                    getString(CoreR.string.support_find_ticket_choose_seller_next)
                }
                requireView().findViewById<ProgressBar>(R.id.nextProgressBarView).visibility = if (viewState.isProceedLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }.disposeOnDestroy(viewLifecycleOwner)

        viewModel.eventObservable
            .subscribe { event ->
                when (event) {
                    is ChooseSellerEvent.UnknownError -> {
                        // UnknownError is the only event handled; it shows a short toast.
                        Toast.makeText(
                            requireContext(),
                            getString(CoreR.string.support_find_ticket_choose_seller_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }.disposeOnDestroy(viewLifecycleOwner)

        // ScreenShowed is sent only on first creation, not when the view is restored from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.handleAction(ChooseSellerViewAction.ScreenShowed)
        }
    }

    /**
     * The section is added here at construction and again after each reset in onViewCreated.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(section)
        // Only seller rows and the footer react to clicks; clicks on any other item are ignored.
        setOnItemClickListener { item, _ ->
            when (item) {
                is SellerBodyItem -> viewModel.handleAction(ChooseSellerViewAction.SellerItemClicked(item.id))
                is SellerFooterItem -> viewModel.handleAction(ChooseSellerViewAction.NoMatchesClicked)
            }
        }
    }
}
