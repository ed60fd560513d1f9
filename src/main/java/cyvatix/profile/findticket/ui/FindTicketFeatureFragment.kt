/*
 * Hosts the find-ticket support flow: it builds a Dagger component on first use, hands that
 * component's view model factories to child screens through dependency objects, and sets the
 * nested navigation graph's start destination from view state. In onCreate it passes this fragment
 * to the component's navigation controller holder. In onViewCreated it subscribes to the view
 * model's state and renders each value. A back press goes first to a nested OnBackPressHandler.
 * Otherwise the current destination is mapped to a screen label, a back event is logged and
 * tracked, and then the view model goes back or closes.
 */
package cyvatix.profile.findticket.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compositeDisposable
import androidx.navigation.fragment.NavHostFragment
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.bundleOf
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.profile.findticket.di.DaggerFindTicketFeatureComponent
import cyvatix.profile.findticket.di.FindTicketFeatureComponent
import cyvatix.profile.findticket.di.FindTicketFeatureDependencies
import cyvatix.profile.findticket.di.FindTicketFeatureModule
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewModelFactoryDependency
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerScreenType
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewModelFactoryDependency
import cyvatix.profile.findticket.ui.instruction.InstructionViewModelFactoryDependency
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bruimafia.officialtickets.R

class FindTicketFeatureFragment : Fragment(R.layout.fragment_find_ticket_feature),
    OnBackPressHandler, HasComponentDependencies {

    /**
     * The lambda runs only when the component is first read, and a NonConfigurationInstanceHolder
     * view model serves as its storage. It throws IllegalStateException if no
     * FindTicketFeatureDependencies is among the provider holder's dependencies.
     */
    private val componentDelegate = NonConfigurationInstanceLazy(
        {
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is FindTicketFeatureDependencies } as? FindTicketFeatureDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${FindTicketFeatureDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            DaggerFindTicketFeatureComponent.builder()
                .findTicketFeatureModule(FindTicketFeatureModule())
                .findTicketFeatureDependencies(dependencies)
                .build()
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    private val component: FindTicketFeatureComponent
        get() = componentDelegate.value

    /**
     * Each dependency object reads the component only when factory() is called, so creating these
     * fields does not build the component.
     */
    private val viewModelFactoryDependency = object : ViewModelFactoryDependency {

        override fun factory(): ViewModelProvider.Factory =
            component.viewModelFactory
    }

    private val suggestedEmailViewModelFactoryDependency = object :
        CheckSuggestedEmailViewModelFactoryDependency {
        override fun factory() = component.checkSuggestedEmailViewModelFactory
    }
    private val chooseSellerViewModelFactoryDependency = object :
        ChooseSellerViewModelFactoryDependency {
        override fun factory() = component.chooseSellerViewModelFactory
    }

    private val instructionViewModelFactoryDependency = object :
        InstructionViewModelFactoryDependency {
        override fun factory() = component.instructionViewModelFactory
    }
    private val viewModel by viewModels<FindTicketFeatureViewModel> { component.viewModelFactory }

    /**
     * A new list is built on every read, and each entry resolves its factory from this fragment's
     * component.
     */
    override val dependencies: List<ComponentDependencies> get() =
        listOf(
            viewModelFactoryDependency,
            suggestedEmailViewModelFactoryDependency,
            chooseSellerViewModelFactoryDependency,
            instructionViewModelFactoryDependency
        )

    /**
     * This always returns true, so the host never falls back to its own back handling once this
     * fragment is asked.
     */
    override fun onBackPressedHandled(): Boolean {

        when (FindTicketFeatureViewAction.BackClicked) {
            FindTicketFeatureViewAction.BackClicked -> {
                // a nested screen that handles back itself takes precedence
                if ((viewModel.navigationHolder.fragment
                        ?.childFragmentManager?.fragments
                        ?.firstOrNull()?.childFragmentManager?.primaryNavigationFragment
                        as? OnBackPressHandler)
                        ?.onBackPressedHandled() == true
                ) return true

                // The nav controller can be null, and it is passed on as it is to backOrClose.
                val navController = viewModel.navigationHolder.findNavController()

                val currentBackStackEntry = navController?.currentBackStackEntry
                val currentDestId = currentBackStackEntry?.destination?.id

                // Maps the current destination to a statistics screen label. For example,
                // chooseSellerFragment with KNOWN_SELLER gives "3_select_gate". A destination not
                // listed gives null, which skips logging and goes straight to backOrClose.
                val stringId = when (currentDestId) {

                    R.id.isAllCheckedFragment -> "0_new"
                    R.id.instructionFragment -> "0_old"

                    R.id.checkSuggestedEmailFragment -> "1_with_email"
                    R.id.emailAccuracyFragment -> "1_no_email"

                    R.id.askSellerNameFragment -> "2_who_sold_ticket"

                    R.id.chooseSellerFragment -> {
                        // Throws if the entry has no "screen_type_arg", and the cast fails if that
                        // argument holds another type.
                        val screenType =
                            requireNotNull(currentBackStackEntry?.arguments?.get("screen_type_arg")) as ChooseSellerScreenType

                        if (screenType == ChooseSellerScreenType.KNOWN_SELLER) "3_select_gate" else "3_recall_gate"
                    }

                    R.id.contactSupportFragment -> "help"

                    else -> null
                }
                stringId?.let {
                    // The logging runs before the tracking. onErrorComplete turns a failure in
                    // either one into completion, so back navigation still runs on the main
                    // thread.
                    val operation = viewModel.addLoggingEvent(LoggingEvent(EventTag.ACTION_BACK, null))
                        .andThen(
                            viewModel.findTicketStatisticsTracker.trackEvent(
                                FindTicketStatisticsEvent.Clicked, mapOf(
                                    "screen" to stringId,
                                    "button" to "back"
                                )
                            )
                        )
                        .onErrorComplete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.backOrClose(navController)
                        }
                    // The pending operation is held by the view model's composite disposable
                    // rather than by the fragment's view lifecycle.
                    viewModel.compositeDisposable.add(operation)
                } ?: viewModel.backOrClose(navController)
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading component here builds it if needed, so the nav controller holder is set before
        // the view is created.
        component.navControllerHolder.init(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is disposed when the view lifecycle is destroyed, so the graph is not
        // re-rendered on a dead view.
        viewModel.state
            .subscribe(::render)
            .disposeOnDestroy(viewLifecycleOwner)
    }

    private fun render(viewState: FindTicketFeatureViewState) {
        when (viewState) {
            is FindTicketFeatureViewState.EmptyInstruction -> setNavigationGraph(
                destinationId = R.id.isAllCheckedFragment,
                args = Bundle.EMPTY
            )
            is FindTicketFeatureViewState.InstructionExists -> setNavigationGraph(
                destinationId = R.id.instructionFragment,
                args = bundleOf(
                    mapOf(
                        "is_new_instruction_arg" to false,
                        "instruction_id_arg" to viewState.instructionId
                    )
                )
            )
        }
    }

    /**
     * Does nothing if the container holds no NavHostFragment. Otherwise it inflates the graph
     * again, replaces its start destination, and sets it with args for that start destination, so
     * each render resets the nested back stack.
     */
    private fun setNavigationGraph(destinationId: Int, args: Bundle?) {
        (childFragmentManager.findFragmentById(ru.cyvatix.core.R.id.container_view) as? NavHostFragment)?.navController?.let { navController ->
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.find_ticket_support_nav_graph).apply {
                startDestination = destinationId
            }
            navController.setGraph(graph, args)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
