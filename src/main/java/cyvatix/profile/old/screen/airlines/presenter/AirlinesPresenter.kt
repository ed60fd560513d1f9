/*
 * Drives the airlines screen. On attach it registers on the event bus and loads the list, and each
 * search text change reloads it. setData reads the repository records, then converts, filters by
 * the search text and sorts them before passing them to the view; errors are logged. Click events
 * go to the router, which opens a browser, dials a phone, sends an email or shows a typo dialog.
 */
package cyvatix.profile.old.screen.airlines.presenter

import cyvatix.profile.old.screen.airlines.interactor.AirlinesInteractor
import cyvatix.profile.old.screen.airlines.interactor.AirlinesSearchFilter
import cyvatix.profile.old.screen.airlines.interactor.AirlinesSorter
import cyvatix.profile.old.screen.airlines.interactor.AirlinesToViewModels
import cyvatix.profile.old.screen.airlines.router.AirlinesRouter
import cyvatix.profile.old.screen.airlines.router.AirlinesRouterTypeDialogListener
import cyvatix.profile.old.screen.airlines.view.AirlinesMvpView

import com.squareup.otto.Subscribe

import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleJust

import ru.cyvatix.BusProvider
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.information.AnimalsClickedEvent
import ru.cyvatix.ottoevents.information.BaggageClickedEvent
import ru.cyvatix.ottoevents.information.CheckInButtonClickedEvent
import ru.cyvatix.ottoevents.information.FeedbackClickedEvent
import ru.cyvatix.ottoevents.information.PhoneClickedEvent
import ru.cyvatix.ottoevents.information.SearchBarTextChangedEvent
import ru.cyvatix.ottoevents.information.SiteClickedEvent
import ru.cyvatix.ottoevents.information.TypoClickedEvent
import ru.cyvatix.ottoevents.information.WikiClickedEvent
import ru.cyvatix.ui.DialogDelegate
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.airlines.AirlineTypoDialog

open class AirlinesPresenter(var airlinesInteractor: AirlinesInteractor,
                             var airlinesRouter: AirlinesRouter,
                             val eventBus: BusProvider) : BasePresenter<AirlinesMvpView>() {

    /**
     * The last search text is kept across detach and attach, so reattaching reloads with the same
     * filter; it starts empty, which shows all airlines.
     */
    var actualSearchText: String = ""

    @Subscribe
    fun animalsClicked(event: AnimalsClickedEvent) {
        airlinesRouter.openBrowser(event.url, event.name)
    }

    override fun attachView(view: AirlinesMvpView) {
        // The base attach runs first so the view is set before setData calls view.showAirlines
        // synchronously.
        super.attachView(view)
        eventBus.register(this)
        setData(actualSearchText)
    }

    @Subscribe
    fun baggageClicked(event: BaggageClickedEvent) {
        airlinesRouter.openBrowser(event.url, event.name)
    }

    @Subscribe
    fun checkInClicked(event: CheckInButtonClickedEvent) {
        airlinesRouter.openBrowser(event.url, event.name)
    }

    override fun detachView(retainInstance: Boolean) {
        // Unregistering before the base detach stops bus events from reaching the presenter while
        // it detaches.
        eventBus.unregister(this)
        super.detachView(retainInstance)
    }

    @Subscribe
    fun feedbackClicked(event: FeedbackClickedEvent) {
        val router = airlinesRouter
        // The email is sent only while the router has an activity; otherwise the click is dropped.
        if (router.activity() != null) {
            router.sendEmail(event.url, router.subjectComposer.composePartnerEmailSubject(event.name))
        }
    }

    @Subscribe
    fun phoneClicked(event: PhoneClickedEvent) {
        val router = airlinesRouter
        router.openContactDelegate.callPhone(router.activity(), event.phone)
    }

    @Subscribe
    fun searchTextChanged(event: SearchBarTextChangedEvent) {
        actualSearchText = event.newText
        setData(actualSearchText)
    }

    fun setData(searchingString: String) {
        val interactor = airlinesInteractor
        // filterNotNull removes null entries from the repository list before conversion.
        val airlines = interactor.airlinesRepository
            .airlinesModel
            .all
            .filterNotNull()

        // SingleJust emits at subscribe time with no scheduler, so the whole chain and
        // showAirlines run on the calling thread. Example: the records "Air France" and "Aeroflot"
        // with the search "aero" keep only Aeroflot, which is sorted and shown. The disposable is
        // handed to manageSubscription.
        SingleJust(airlines)

            .map(AirlinesToViewModels(interactor))
            .map(AirlinesSearchFilter(interactor, searchingString))
            .map(AirlinesSorter)

            .subscribe(Consumer { airlineItems -> view.showAirlines(airlineItems) },
                        AirlinesPresenterErrorConsumer)

            .apply { manageSubscription(this) }
    }

    @Subscribe
    fun siteClicked(event: SiteClickedEvent) {
        airlinesRouter.openBrowser(event.url, event.name)
    }

    @Subscribe
    fun typoClicked(event: TypoClickedEvent) {
        val router = airlinesRouter
        val airlineName = event.name
        val activity: BaseActivity? = router.activity()
        // The dialog is created only when an activity exists; the listener receives the composed
        // subject, the router and the airline name for use when the user sends.
        if (activity != null) {
            val subject = router.subjectComposer.composePartnerEmailSubject(airlineName)
            val dialogDelegate: DialogDelegate = activity.dialogDelegate
            val sendListener = AirlinesRouterTypeDialogListener(subject, router, airlineName)
            val dialog = AirlineTypoDialog()
            dialog.sendListener = sendListener
            dialogDelegate.createDialog(dialog)
        }
    }

    @Subscribe
    fun wikiClicked(event: WikiClickedEvent) {
        airlinesRouter.openBrowser(event.url, event.name)
    }

}
