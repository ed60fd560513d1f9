/*
 * Builds the profile home screen's view models by hand from one ProfileHomeDependencies object. A
 * caller goes through builder(), hands over the dependencies, calls build(), and then reads
 * profileHomeViewModelFactory to give to a ViewModelProvider. Each map entry calls a private
 * method that constructs its view model and every helper it needs afresh. The only state held is
 * the dependencies reference. Two view models never share an interactor built here, though they
 * share whatever instances the dependencies object returns.
 */
package cyvatix.profile.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase
import cyvatix.common.di.android.viewmodel.ViewModelFactory
import cyvatix.feature.citizenship.domain.usecase.ShouldShowCitizenshipInfoUseCase
import cyvatix.profile.common.data.FindTicketContactSupportHistoryRepositoryImpl
import cyvatix.profile.common.navigation.OpenContactDelegate
import cyvatix.profile.domain.GetCountOfFAQUseCase
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase
import cyvatix.profile.domain.IsCitizenshipAvailableUseCase
import cyvatix.profile.domain.IsFindTicketAlgorithmAvailableUseCase
import cyvatix.profile.domain.IsFindTicketAppealBeingProcessedUseCase
import cyvatix.profile.home.auth.authorized.AuthorizedRouter
import cyvatix.profile.home.auth.authorized.AuthorizedViewModel
import cyvatix.profile.home.auth.unauthorized.UnauthorizedViewModel
import cyvatix.profile.home.devsettings.DevSettingsRouter
import cyvatix.profile.home.devsettings.DevSettingsViewModel
import cyvatix.profile.home.documents.DocumentsRouter
import cyvatix.profile.home.documents.DocumentsViewModel
import cyvatix.profile.home.information.InformationRouter
import cyvatix.profile.home.information.InformationViewModel
import cyvatix.profile.home.other.OtherRouter
import cyvatix.profile.home.other.OtherViewModel
import cyvatix.profile.home.settings.SettingsRouter
import cyvatix.profile.home.settings.SettingsViewModel
import cyvatix.profile.home.support.SupportRouter
import cyvatix.profile.home.support.SupportViewModel
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.profile.old.screen.settings.SettingsInteractor
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor
import cyvatix.profile.old.support.ProfileSupportContactsInteractor
import cyvatix.profile.support.statistics.SupportStatistics
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.screen.profile.interactor.ProfileInteractor

/**
 * Component of the profile home screen, written out as Dagger would generate it. Its view model
 * factory creates the home screen's view model and those of the blocks inside it; every view
 * model request builds a new object graph from the dependencies.
 */
internal class DaggerProfileHomeComponent private constructor(
    private val dependencies: ProfileHomeDependencies
) {

    /**
     * The getter runs on every read, so each read returns a new ViewModelFactory over a new map.
     * The providers are lambdas, so nothing is built until the factory asks for a class. Only the
     * nine view model classes listed here have an entry.
     */
    val profileHomeViewModelFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ProfileHomeViewModel::class.java to Provider { profileHomeViewModel() },
                AuthorizedViewModel::class.java to Provider { authorizedViewModel() },
                UnauthorizedViewModel::class.java to Provider { UnauthorizedViewModel(dependencies.authRouter) },
                DevSettingsViewModel::class.java to Provider {
                    // DevSettings and Other view models are built inline because each needs only a
                    // router over the dependencies.
                    DevSettingsViewModel(DevSettingsRouter(dependencies.navControllerHolder))
                },
                DocumentsViewModel::class.java to Provider { documentsViewModel() },
                InformationViewModel::class.java to Provider { informationViewModel() },
                OtherViewModel::class.java to Provider {
                    // OtherRouter takes both the app router and the nav controller holder, unlike
                    // DevSettingsRouter, which takes only the holder.
                    OtherViewModel(OtherRouter(dependencies.appRouter, dependencies.navControllerHolder))
                },
                SettingsViewModel::class.java to Provider { settingsViewModel() },
                SupportViewModel::class.java to Provider { supportViewModel() },
            )
        )

    /**
     * Each call gives a new repository. For example, authorizedViewModel gets one here directly
     * and another inside its ProfileInteractor.
     */
    private fun settingsRepository() = SettingsRepository(dependencies.appPreferences, dependencies.localeRepository)

    /**
     * Citizenship updates reach ProfileInteractor through UpdateUserProfileCitizenshipUseCase
     * wrapping UpdateUserCitizenshipUseCase, with the auth and profile repositories. The home,
     * authorized, settings and support view models each get their own instance.
     */
    private fun profileInteractor() = ProfileInteractor(
        UpdateUserProfileCitizenshipUseCase(
            UpdateUserCitizenshipUseCase(dependencies.citizenshipRepository),
            dependencies.authRepository,
            dependencies.profileRepository
        ),
        dependencies.appPreferences,
        settingsRepository(),
        dependencies.profileRepository,
        dependencies.profileStorage,
        dependencies.localeRepository,
        dependencies.featureFlagsRepository
    )

    /**
     * FaqRepository is created fresh with each interactor, over the database manager and the
     * mobile info service.
     */
    private fun faqInteractor() = FaqInteractor(
        FaqRepository(dependencies.cyvatixDbManager, dependencies.mobileInfoService),
        dependencies.deviceDataProvider,
        dependencies.userIdentificationPrefs
    )

    /**
     * Called twice in supportViewModel, giving two separate contacts interactors.
     */
    private fun supportContactsInteractor() =
        SupportContactsInteractor(dependencies.supportRepository, dependencies.deviceDataProvider)

    /**
     * The login interactors come straight from the dependencies; the profile and FAQ interactors
     * are built for this view model alone.
     */
    private fun profileHomeViewModel() = ProfileHomeViewModel(
        dependencies.loginInteractor,
        dependencies.loginStatsInteractor,
        profileInteractor(),
        faqInteractor()
    )

    /**
     * The authorized block navigates only through the app router.
     */
    private fun authorizedViewModel() = AuthorizedViewModel(
        profileInteractor(),
        dependencies.profileStorage,
        AuthorizedRouter(dependencies.appRouter),
        settingsRepository()
    )

    /**
     * The documents interactor draws on five dependency sources, and statistics go to the shared
     * app statistics.
     */
    private fun documentsViewModel() = DocumentsViewModel(
        DocumentsRouter(dependencies.appRouter, dependencies.navControllerHolder),
        CommonDocumentsInteractor(
            dependencies.countryRepository,
            dependencies.documentsRepository,
            dependencies.profileStorage,
            dependencies.profileDocumentsRepository,
            dependencies.sharedPreferences
        ),
        DocumentsStatisticsInteractor(dependencies.asAppStatistics)
    )

    /**
     * The information block needs no interactor of its own. Copying goes through a clipboard use
     * case over clipboardRepository.
     */
    private fun informationViewModel() = InformationViewModel(
        dependencies.appBuildInfo,
        CopyToClipboardUseCase(dependencies.clipboardRepository),
        dependencies.deviceDataProvider,
        InformationRouter(dependencies.navControllerHolder),
        dependencies.licenseUrlProvider,
        dependencies.stringProvider
    )

    /**
     * This is the largest graph here. Citizenship availability is read from feature flags, and
     * whether to show citizenship info is read from the two citizenship repositories.
     */
    private fun settingsViewModel() = SettingsViewModel(
        SettingsRouter(dependencies.appRouter, dependencies.resources),
        profileInteractor(),
        SettingsInteractor(
            ObserveUserCitizenshipUseCase(dependencies.citizenshipRepository),
            dependencies.appPreferences,
            dependencies.devSettings,
            dependencies.featureFlagsRepository,
            dependencies.firebaseRepository,
            dependencies.placesRepository,
            dependencies.profileRepository,
            dependencies.profileStorage,
            dependencies.localeRepository,
            dependencies.commonSubscriptionsRepository,
            dependencies.persistentCacheInvalidator,
            dependencies.searchDashboard,
            dependencies.searchParamsRepository
        ),
        SettingsStatsInteractor(dependencies.asAppStatistics),
        dependencies.unitSystemFormatter,
        dependencies.hotelsSearchInteractor,
        IsCitizenshipAvailableUseCase(dependencies.featureFlagsRepository),
        ShouldShowCitizenshipInfoUseCase(dependencies.citizenshipRepository, dependencies.citizenshipInfoRepository)
    )

    private fun supportViewModel(): SupportViewModel {
        // This single FaqInteractor goes to the view model and to both FAQ use cases below, so all
        // three read through the same instance.
        val faqInteractor = faqInteractor()
        return SupportViewModel(
            profileInteractor(),
            ProfileSupportContactsInteractor(supportContactsInteractor(), dependencies.appPreferences),
            faqInteractor,
            SupportRouter(
                dependencies.navControllerHolder,
                dependencies.appRouter,
                OpenContactDelegate(dependencies.feedbackEmailComposer)
            ),
            SupportStatistics(dependencies.profileStorage, dependencies.statisticsTracker, supportContactsInteractor()),
            dependencies.authRouter,
            IsFindTicketAppealBeingProcessedUseCase(
                dependencies.profileStorage,
                FindTicketContactSupportHistoryRepositoryImpl(dependencies.findTicketContactSupportHistoryDao),
                LocalDateRepository()
            ),
            IsFindTicketAlgorithmAvailableUseCase(dependencies.featureFlagsRepository, dependencies.localeRepository),
            GetQuickFaqCategoriesUseCase(faqInteractor),
            GetCountOfFAQUseCase(faqInteractor)
        )
    }

    /**
     * The constructor is internal, so callers start from the companion's builder(). The builder
     * keeps the dependencies until build.
     */
    class Builder internal constructor() {
        /**
         * Stays null until profileHomeDependencies is called; a later call replaces an earlier
         * one.
         */
        private var profileHomeDependencies: ProfileHomeDependencies? = null

        fun profileHomeDependencies(dependencies: ProfileHomeDependencies): Builder = apply {
            // Returns the same builder, so calls chain before build.
            profileHomeDependencies = Preconditions.checkNotNull(dependencies)
        }

        /**
         * Throws IllegalStateException when no dependencies were given.
         */
        fun build(): DaggerProfileHomeComponent {
            Preconditions.checkBuilderRequirement(profileHomeDependencies, ProfileHomeDependencies::class.java)
            // The requirement check above has already passed, so !! cannot throw here.
            return DaggerProfileHomeComponent(profileHomeDependencies!!)
        }
    }

    companion object {
        /**
         * The only way to obtain a component, since its constructor is private.
         */
        fun builder(): Builder = Builder()
    }
}
