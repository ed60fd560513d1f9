/*
 * Takes notification-settings actions from the fragment and exposes screen state, delivered on the
 * main thread. handleAction branches on the action type. SaveClicked asks the close callback to
 * close settings.
 */
package cyvatix.profile.home.settings.notification

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.settings.CloseSettingsCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NotificationSettingsViewModel(
    private val closeSettingsCallback: CloseSettingsCallback,
) : ViewModel() {

    /**
     * A BehaviorRelay replays its latest state to each new subscriber and never terminates.
     */
    private val _stateObservable: BehaviorRelay<NotificationSettingsViewState> = BehaviorRelay.create()
    /**
     * Delivered on the main thread, so subscribers may touch views.
     */
    val stateObservable: Observable<NotificationSettingsViewState> = _stateObservable.observeOn(AndroidSchedulers.mainThread())

    private val disposables = CompositeDisposable()

    fun handleAction(action: NotificationSettingsAction) {
        when (action) {
            is PricesNotificationsChanged -> {}
            SaveClicked -> closeSettingsCallback.onCloseSettings()
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

}
