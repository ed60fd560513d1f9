/*
 * Fills the informer details screen from the EmergencyInformerModel it was built with, sending its
 * title and content to each view that attaches.
 */
package cyvatix.flights.search.informer.presentation.details

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor
import cyvatix.flights.search.informer.presentation.EmergencyInformerModel

class EmergencyInformerDetailsPresenter(
    val emergencyStatisticsInteractor: EmergencyInformerStatisticsInteractor,
    val emergencyInformerDetailsRouter: EmergencyInformerDetailsRouter,
    val emergencyInformerModel: EmergencyInformerModel
) : BasePresenter<EmergencyInformerDetailsView>() {

    override fun attachView(view: EmergencyInformerDetailsView) {
        super.attachView(view)

        // Text is sent on every attach, so a view that attaches later shows the same title and
        // content; content is passed as plain text, not parsed as HTML.
        view.showTitle(emergencyInformerModel.title)
        view.showContent(emergencyInformerModel.content)
    }
}
