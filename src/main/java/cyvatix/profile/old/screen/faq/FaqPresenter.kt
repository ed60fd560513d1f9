/*
 * Loads the FAQ categories each time a view attaches and shows them on the main thread. The
 * subscription is tied to the presenter's disposables.
 */
package cyvatix.profile.old.screen.faq

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

class FaqPresenter(
    val faqInteractor: FaqInteractor,
    val faqRouter: FaqRouter
) : BasePresenter<FaqMvpView>() {

    override fun attachView(view: FaqMvpView) {
        super.attachView(view)

        // A load failure becomes an empty list, so the screen shows no categories and the error
        // callback is not reached. Loading runs on io.
        faqInteractor.faqRepository.loadCategories()
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categories ->
                    view.showCategories(categories)
                },
                { err ->
                    Timber.e(err)
                }
            ).addTo(disposables)
    }
}
