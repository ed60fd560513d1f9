package ru.cyvatix.screen.purchasebrowser.passengers

import cyvatix.common.navigation.AppRouter
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * Holds what the passengers sheet needs; the fragment loads the documents and hands the choice on.
 */
class PassengersBottomSheetPresenter(
    val documentsRepository: DocumentsRepository,
    val profileStorage: ProfileStorage,
    val appRouter: AppRouter,
    val activityProvider: BaseActivityProvider,
    val selectedPassengersRepository: SelectedPassengersRepository
) : BasePresenter<PassengersBottomSheetMvpView>()
