/*
 * Shows the flag settings screen: a list of flags, an optional clear button and placeholder, and
 * an add button. The first time a view model factory is needed, it is built from the
 * FlagrSettingsDependencies found in the dependency holder and then kept across configuration
 * changes. FlagrSettingsViewModel is obtained through that factory. Clicks are sent to the view
 * model as FlagrSettingsAction values, and each state from its stateRelay is rebuilt into list
 * items. The state subscription is made in onViewCreated and cleared in onDestroyView.
 */
package cyvatix.common.flagr.settings.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.di.android.viewmodel.ViewModelFactory
import cyvatix.common.flagr.settings.di.DaggerFlagrSettingsComponent.cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter
import cyvatix.common.flagr.settings.di.DaggerFlagrSettingsComponent.cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage
import cyvatix.common.flagr.settings.di.FlagrSettingsDependencies
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsAction
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsViewModel
import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsViewState
import cyvatix.common.flagr.settings.presentation.flags.item.ClearFlagsItem
import cyvatix.common.flagr.settings.presentation.flags.item.FlagItem
import cyvatix.common.flagr.settings.presentation.flags.item.PlaceholderItem
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.screen.search.SearchRouter_Factory
import com.calbelor.utils.AppForegroundStateProvider_Factory
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_flagr_settings.*
import ru.cyvatix.repositories.auth.AuthRepositoryImpl_Factory
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory
import ru.cyvatix.repositories.countries.CountryRepository_Factory
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory
import ru.bruimafia.officialtickets.R

class FlagrSettingsFragment : Fragment(R.layout.fragment_flagr_settings) {

    // Survives configuration changes through a NonConfigurationInstanceHolder view model
    private val viewModelFactory: ViewModelProvider.Factory by NonConfigurationInstanceLazy<ViewModelProvider.Factory>(
        {
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            // Takes the first holder entry that is a FlagrSettingsDependencies and fails fast with
            // IllegalStateException if there is none, so a missing registration shows up when the
            // factory is first built.
            val dependencies = dependenciesProviderHolder.dependencies
                .firstOrNull { it is FlagrSettingsDependencies } as FlagrSettingsDependencies?
                ?: throw IllegalStateException(
                    "Dependencies ${FlagrSettingsDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            // Providers are created once per factory build and shared between the factories below.
            val flagrStorageProvider =
                cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage(dependencies)
            val authRepositoryImplFactory = AuthRepositoryImpl_Factory(flagrStorageProvider, 1)
            val baggageInfoRepositoryFactory = BaggageInfoRepository_Factory(authRepositoryImplFactory, 1)
            val countryRepositoryFactory = CountryRepository_Factory(authRepositoryImplFactory, 1)
            val removeFlagFactory = RemoveFlag_Factory(authRepositoryImplFactory, 0)
            val appForegroundStateProviderFactory = AppForegroundStateProvider_Factory(authRepositoryImplFactory, 1)
            val appRouterProvider =
                cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter(dependencies)
            val documentsRepositoryFactory = DocumentsRepository_Factory(appRouterProvider, 1)
            val searchRouterFactory = SearchRouter_Factory(
                baggageInfoRepositoryFactory,
                countryRepositoryFactory,
                removeFlagFactory,
                appForegroundStateProviderFactory,
                documentsRepositoryFactory,
                1
            )
            // ViewModelFactory receives a one-entry map keyed by FlagrSettingsViewModel's class,
            // so that class is the only key this map supplies.
            ViewModelFactory(Collections.singletonMap(FlagrSettingsViewModel::class.java, searchRouterFactory))
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Reading viewModelFactory here triggers the lazy factory build above on first access.
     */
    private val viewModel: FlagrSettingsViewModel by viewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode lets the window shrink when the keyboard opens rather than keeping its full
        // height.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Shift content below the status bar
        val context = requireContext()
        // getIdentifier returns 0 when the dimen is absent, and that case falls back to no extra
        // padding.
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else 0
        // Adds to the existing top padding, so a 16 px padding with a 63 px status bar becomes 79
        // px. This runs on each new view, which starts from its layout padding.
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)

        // One adapter serves every kind of item, and clicks on any of them reach handleItemClick.
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            setOnItemClickListener(::handleItemClick)
        }

        addFlagButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(FlagrSettingsAction.AddFlagButtonClicked)
            }
        })

        // Each emitted state replaces the whole list through bind.
        viewModel
            .stateRelay
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(::bind)
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable, so a recreated view can add its
        // subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun handleItemClick(item: Item<*>, view: View) {
        when (item) {
            is FlagItem -> {
                // A FlagItem reports which child was clicked. Only the delete button and the
                // container trigger actions, and any other id is ignored.
                when (view.id) {
                    R.id.deleteButton -> {
                        viewModel.handleAction(FlagrSettingsAction.RemoveFlagButtonClicked(item.flag))
                    }
                    ru.cyvatix.core.R.id.container -> {
                        viewModel.handleAction(FlagrSettingsAction.FlagContainerClicked(item.flag))
                    }
                }
            }
            is ClearFlagsItem -> {
                // Any click on the clear item clears flags. PlaceholderItem clicks match no branch
                // and do nothing.
                viewModel.handleAction(FlagrSettingsAction.ClearFlagsButtonClicked)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun bind(state: FlagrSettingsViewState) {
        // Items keep a fixed order: flags, then the clear button, then the placeholder. For
        // example, two flags with showClearButton true and showPlaceholder false give three items.
        // The update call below passes true so that moved items are detected when the list is
        // diffed.
        val items = buildList<Item<*>> {
            addAll(state.flags.map { FlagItem(it) })
            if (state.showClearButton) add(ClearFlagsItem)
            if (state.showPlaceholder) add(PlaceholderItem)
        }
        (recyclerView.adapter as GroupAdapter<*>).update(items, true)
    }
}
