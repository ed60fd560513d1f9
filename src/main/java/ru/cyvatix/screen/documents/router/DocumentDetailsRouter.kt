package ru.cyvatix.screen.documents.router

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.ui.dialogs.SwapTextDialogFragment

class DocumentDetailsRouter(
    activityProvider: BaseActivityProvider,
    @JvmField val appRouter: AppRouter
) : BaseRouter(activityProvider) {

    /**
     * Asks whether the first name and the surname were swapped; Yes runs [listener]. Nothing is
     * shown without an activity.
     */
    fun showSwapTextDialog(listener: () -> Unit) {
        activity()?.dialogDelegate?.createDialog(
            SwapTextDialogFragment().apply {
                yesButtonListener = object : SwapTextDialogFragment.YesButtonClickListener {
                    override fun onYesClick() = listener()
                }
            }
        )
    }
}
