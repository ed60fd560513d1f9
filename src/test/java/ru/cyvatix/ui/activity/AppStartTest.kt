package ru.cyvatix.ui.activity

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.navigation.SearchTabFragment
import ru.cyvatix.test.AppTestRunner

/** The app starts from the manifest's App and launcher activity and shows its first tab (Flights). */
@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun launcherActivityShowsFlightsTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue("first screen: $screen", screen is SearchTabFragment && screen.isAdded)
    }
}
