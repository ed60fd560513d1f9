/*
 * Receives loaded documents, passes them to the presenter's view, then syncs the modal bottom
 * sheet: shows it if it is marked as opened, and hides its layout otherwise.
 */
package ru.cyvatix.screen.purchasebrowser.passengers

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.PersonalInfo

class LoadedDocumentsConsumer(private val presenter: PassengersBottomSheetPresenter) : Consumer<List<PersonalInfo>> {
    override fun accept(personalInfos: List<PersonalInfo>) {
        presenter.view.showPassengers(personalInfos)

        val activity = presenter.activityProvider.activity
        if (activity != null) {
            // A missing activity, or any null along the navigator chain, skips the sheet update,
            // but the list has already been shown.
            presenter.appRouter.navigator?.modalBottomSheetNavigation
                ?.getBottomSheetView(activity)
                ?.let { bottomSheetView ->
                    if (bottomSheetView.isBottomSheetOpened) {
                        bottomSheetView.show()
                    } else {
                        val bottomSheetLayout = bottomSheetView.bottomSheetLayout
                        bottomSheetLayout.hide()
                    }
                }
        }
    }
}
