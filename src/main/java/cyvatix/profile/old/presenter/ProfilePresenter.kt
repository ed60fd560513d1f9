/*
 * Wires the profile view to two Rx streams when the view attaches: auth status updates pick which
 * screen the view shows, and a FAQ refresh runs in the background. Work runs on computation or io
 * schedulers and results arrive on the Android main thread. Both subscriptions are added to the
 * disposables container inherited from BasePresenter.
 */
package cyvatix.profile.old.presenter

import cyvatix.profile.old.router.ProfileRouter
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.profile.old.view.ProfileView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.simpleframework.xml.core.ExternalIntentHelper
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import timber.log.Timber

class ProfilePresenter(
    val router: ProfileRouter,
    val profileInteractor: ProfileInteractor,
    val faqInteractor: FaqInteractor,
    val externalIntentHelper: ExternalIntentHelper
) : BasePresenter<ProfileView>() {

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // Auth status 0 switches the profile to its unauthorized screen
        profileInteractor.observeAuthStatus()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.updateCurrentScreen(it == 0)
            }, {
                Timber.e(it)
            }).addTo(disposables)

        // The FAQ refresh result is ignored and only errors are logged; a failure here leaves the
        // auth subscription running.
        faqInteractor.faqRepository.updateFaq()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) {
                Timber.e(it)
            }
            .addTo(disposables)
    }
}
