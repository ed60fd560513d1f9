package cyvatix.flights.search.informer.presentation.details

import cyvatix.common.mvp.MvpView

interface EmergencyInformerDetailsView : MvpView {
    /**
     * Both texts may hold HTML markup.
     */
    fun showTitle(title: String)
    fun showContent(content: String)
}
