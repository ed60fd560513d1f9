/*
 * Lets callers write StatusBarDecorator(activity, navigator) to get a decorator that knows the
 * navigator's overlay and bottom-sheet container ids and treats AsAlertDialog as a dark-background
 * fragment. It then calls invalidate(true) on each close-overlay navigation event until the
 * activity is destroyed.
 */
package ru.cyvatix.utils.extentions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cyvatix.common.navigation.CloseOverlayEvent
import cyvatix.common.navigation.Navigator
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

public operator fun StatusBarDecorator.Companion.invoke(activity: FragmentActivity, navigator: Navigator): StatusBarDecorator {
    val statusBarDecorator = StatusBarDecorator(activity)
    // A navigation that is null adds no container id.
    navigator.overlayNavigation?.let { statusBarDecorator.overlayContainers.add(it.containerId) }
    navigator.searchFormNavigation?.let { statusBarDecorator.bottomSheetContainers.add(it.containerId) }
    navigator.modalBottomSheetNavigation?.let { statusBarDecorator.bottomSheetContainers.add(it.containerId) }
    statusBarDecorator.darkBackgroundFragments.add(AsAlertDialog::class)

    // The subscription is kept only so the ON_DESTROY observer below can dispose it.
    val disposable = navigator.observeNavigationEvents()
        .ofType(CloseOverlayEvent::class.java)
        .subscribe { statusBarDecorator.invalidate(true) }
    activity.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposable.dispose()
        }
    })

    return statusBarDecorator
}
