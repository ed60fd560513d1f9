/*
 * Launches the main activity without a signed-in user and switches the router to the subscriptions
 * tab. It then checks that the interactor is in NotAuth, the stub is visible and the list is gone.
 * Clicking the stub's login button must put an AuthFragment over the screen, with ref_screen
 * "favourites" in its arguments.
 */
package ru.cyvatix.screen.subscriptionsall

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import cyvatix.profile.auth.impl.ui.AuthFragment
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.SubscriptionsTab
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsState
import ru.cyvatix.screen.subscriptionsall.view.AllSubscriptionsFragment
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.bruimafia.officialtickets.R
import java.time.Duration

/** Subscriptions tab, signed out: the list gives way to the sign-in stub, whose button opens sign-in for subscriptions. */
@RunWith(AppTestRunner::class)
class AllSubscriptionsFragmentTest {

    @Test
    fun signedOutShowsTheSignInStubAndItsButtonOpensSignIn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling runs the tasks already posted to the main looper, so the tab switch happens after
        // the launch work.
        shadowOf(Looper.getMainLooper()).idle()
        val app = AppComponent.appComponent
        val router = app.appRouter()
        router.switchTab(SubscriptionsTab)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = router.currentScreen()
        assertTrue("screen: $screen", screen is AllSubscriptionsFragment)
        val root = screen!!.requireView()
        assertEquals(AllSubscriptionsState.NotAuth, app.allSubscriptionsInteractor.state)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.subscriptionsStubView).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.recyclerView).visibility)
        val login = root.findViewById<View>(R.id.btnLogin)
        assertEquals(View.VISIBLE, login.visibility)

        login.performClick()
        // A second of looper time lets delayed main-thread work run before the overlay is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val overlay = router.currentOverlay()
        assertTrue("sign-in: $overlay", overlay is AuthFragment)
        assertEquals("favourites", overlay!!.requireArguments().getString("ref_screen"))
    }
}
