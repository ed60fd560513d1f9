package cyvatix.common.devsettings.ui

import android.view.View
import android.widget.Toast
import cyvatix.common.ui.util.MonkeySafeClickListener

/**
 * Marks the hotels tab as never opened, so its badge dot shows again.
 */
internal class ResetHotelsBadgeClickListener(private val fragment: DevSettingsFragment) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        fragment.appComponent().appPreferences().hotelTabOpened.set(false)
        Toast.makeText(v.context, "Бейдж отелей сброшен", Toast.LENGTH_SHORT).show()
    }
}
