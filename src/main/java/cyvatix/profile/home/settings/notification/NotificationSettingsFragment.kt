/*
 * Shows the notification settings screen and passes user input to its view model. Once the view
 * exists, it renders each emitted state. Each switch toggle becomes a PricesNotificationsChanged
 * action carrying its channel, and the save button sends SaveClicked. The state subscription lasts
 * only as long as the view.
 */
package cyvatix.profile.home.settings.notification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.home.settings.notification.NotificationSettingsViewState.NotificationType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.bruimafia.officialtickets.R

class NotificationSettingsFragment(viewModelFactory: ViewModelProvider.Factory) : Fragment(R.layout.fragment_notification_settings) {

    /**
     * Built by the supplied factory and scoped to this fragment, so it survives the view being
     * recreated.
     */
    private val viewModel by viewModels<NotificationSettingsViewModel> { viewModelFactory }
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // The composite is cleared rather than disposed, so it stays usable when a new view
        // subscribes again. This also keeps bind from calling requireView after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables += viewModel.stateObservable.subscribe(::bind)

        requireView().findViewById<Switch>(R.id.pricesNotificationsEmailView).setOnCheckedChangeListener { _, checked ->
            viewModel.handleAction(PricesNotificationsChanged(NotificationType.EMAIL, checked))
        }
        requireView().findViewById<Switch>(R.id.pricesNotificationsPushView).setOnCheckedChangeListener { _, checked ->
            viewModel.handleAction(PricesNotificationsChanged(NotificationType.PUSH, checked))
        }
        requireView().findViewById<Button>(R.id.saveView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(action = SaveClicked)
            }
        })
    }

    private fun bind(viewState: NotificationSettingsViewState) {
        // Expects pricesNotifications to be non-null, or the !! throws. Changing isChecked fires
        // the email listener, which sends an EMAIL PricesNotificationsChanged.
        requireView().findViewById<Switch>(R.id.pricesNotificationsEmailView).isChecked =
            viewState.pricesNotifications!!.email
    }
}
