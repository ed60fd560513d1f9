/*
 * Posts an AllDocumentsShowEvent on the owning view's presenter event bus when clicked, so
 * whichever subscriber handles that event decides what happens.
 */
package cyvatix.profile.old.view

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.cyvatix.ottoevents.AllDocumentsShowEvent

internal class AllDocumentsClickListener(
    private val view: ProfileHomeScreenView
) : MonkeySafeClickListener() {
    override fun onSafeClick(v: View) {
        view.presenter.eventBus.post(AllDocumentsShowEvent())
    }
}
