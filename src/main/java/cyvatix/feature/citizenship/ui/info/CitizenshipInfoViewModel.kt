/*
 * Marks the citizenship info as shown as soon as the view model is created, then handles the
 * screen's two actions. A "have Russian citizenship" click loads the citizenships available for
 * the current language and picks the entry whose iata is "RU". It then updates the profile
 * citizenship and navigates back. A "choose" click opens the citizenship selector at once. The Rx
 * work runs on the io scheduler, its result is delivered on the main thread, and the subscription
 * lives in the view model's compositeDisposable.
 */
package cyvatix.feature.citizenship.ui.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.common.locale.LocaleRepository
import cyvatix.feature.citizenship.domain.usecase.SetCitizenshipInfoShownUseCase
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class CitizenshipInfoViewModel(
    setCitizenshipInfoShown: SetCitizenshipInfoShownUseCase,
    private val localeRepository: LocaleRepository,
    private val citizenshipRepository: CitizenshipRepository,
    private val updateUserCitizenship: UpdateUserProfileCitizenshipUseCase,
    private val router: CitizenshipInfoRouter
) : ViewModel() {

    init {
        // This runs in init, so it happens once per view model instance, before any action is
        // handled.
        setCitizenshipInfoShown.citizenshipInfoRepository.setCitizenshipInfoShown()
    }

    fun handleAction(action: CitizenshipInfoViewAction) {
        when (action) {
            CitizenshipInfoViewAction.HaveRussianCitizenshipClicked -> {
                // Because of onErrorComplete, any failure in loading or updating still completes.
                // The screen therefore navigates back whether or not the profile was changed.
                citizenshipRepository
                    .getAvailableCitizenships(localeRepository.getCurrentLanguage())
                    .map { list -> list.firstOrNull { citizenship -> citizenship.iata == "RU" } }
                    .flatMapCompletable { updateUserCitizenship(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribeBy(
                        onComplete = ::haveRussianCitizenshipCompleted
                    )
                    .addTo(compositeDisposable)
            }
            CitizenshipInfoViewAction.ChooseCitizenshipClicked -> {
                router.openCitizenshipSelector()
            }
        }
    }

    /**
     * This runs on the main thread because of observeOn, so the router is called there.
     */
    private fun haveRussianCitizenshipCompleted() {
        router.back()
    }
}
