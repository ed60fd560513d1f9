package cyvatix.profile.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import cyvatix.profile.auth.impl.ui.AuthFragment
import cyvatix.profile.home.auth.authorized.AuthorizedView
import cyvatix.profile.home.auth.unauthorized.UnauthorizedView
import cyvatix.profile.home.documents.DocumentsView
import cyvatix.profile.home.other.airlines.AirlinesFragment
import cyvatix.profile.home.settings.price.PricesDisplayFragment
import cyvatix.profile.support.faq.FaqFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.views.TextInputLayout
import java.time.Duration

/** Profile opened by the app's "show login screen" launch: guest home, sign-in screen, a cancelled Google sign-in; a signed-in user's home, contacts and sign-out; Back from its screens; support's questions and answers. */
@RunWith(AppTestRunner::class)
class ProfileSignInTest {

    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @Test
    fun guestProfileOpensSignInAndACancelledSignInKeepsTheGuest() {
        online() // sign-in is not offered offline
        val launch = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_LAUNCH_TYPE", 14)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()

        // Profile home for a guest: the sign-in card first, then the settings, support and other rows.
        val home = activity.supportFragmentManager.find(ProfileHomeFragment::class.java)!!.requireView()
        val rows = home.findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        val guestCard = rows.getChildAt(0) as UnauthorizedView
        assertEquals(5, rows.adapter!!.itemCount)
        // The rows are labelled; the support card's "write to us" spans its row once the contacts have loaded.
        val contacts = rows.findViewById<ViewGroup>(R.id.supportCardContactButtonsContainer)
        repeat(50) { if (contacts.childCount == 0) idle() }
        val write = rows.laidOut().run { contacts.getChildAt(0) as TextView }
        assertTrue(write.width > 0 && write.text.isNotEmpty())
        for (id in listOf(R.id.airlinesTextView, R.id.rateAppTextView, R.id.licenseAgreementView))
            assertTrue(rows.findViewById<TextView>(id).text.isNotEmpty())
        guestCard.findViewById<View>(R.id.btnLogin).performClick()
        idle()

        // The sign-in screen offers the short list of networks (Play services here: Google, Facebook).
        val auth = activity.supportFragmentManager.find(AuthFragment::class.java)
        assertNotNull("sign-in screen", auth)
        val variants = auth!!.requireView().findViewById<RecyclerView>(R.id.authVariantsRecyclerView).laidOut()
        assertEquals(2, variants.adapter!!.itemCount)
        assertTrue(auth.requireView().findViewById<TextView>(R.id.otherAuthVariantsButton).text.isNotEmpty())
        // One tap on the rules phrase opens the rules in the app's browser.
        val rules = auth.requireView().findViewById<TextView>(R.id.authVariantsRulesAndPolicyTextView)
        (rules.text as Spanned).getSpans(0, rules.text.length, ClickableSpan::class.java).single().onClick(rules)
        idle()
        assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val google = (0 until variants.childCount).map { variants.getChildAt(it) as TextView }
            .first { it.text.toString().contains("google", ignoreCase = true) }
        google.performClick()
        idle()
        val progress = auth.requireView().findViewById<View>(R.id.authVariantsProgressIndicator)
        assertEquals(View.VISIBLE, progress.visibility)

        // Google's sign-in screen answers cancelled; its result comes back to the sign-in screen.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component?.className)
        val googleScreen = Robolectric.buildActivity(SignInHubActivity::class.java, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(googleScreen).resultCode, shadowOf(googleScreen).resultIntent)
        idle()

        assertEquals(activity.getString(CoreR.string.toast_login_was_cancelled), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, variants.visibility)
        assertFalse(AppComponent.appComponent.profileInteractor().isAuthorized())

        // The settings card's "Price display" shows the choice and opens its sheet, made by the profile's
        // fragment factory; a saved choice shows on the card.
        val shown = rows.findViewById<TextView>(R.id.pricesDisplayValueView)
        assertEquals("Prices per passenger, per night", shown.text.toString())
        rows.findViewById<View>(R.id.pricesDisplayView).performClick()
        idle()
        val prices = activity.supportFragmentManager.find(PricesDisplayFragment::class.java)
        assertTrue(prices!!.requireView().findViewById<TextView>(R.id.singlePassengerView).text.isNotEmpty())
        prices.requireView().findViewById<View>(R.id.allPassengersView).performClick()
        idle()
        prices.requireView().findViewById<View>(R.id.saveView).performClick()
        idle()
        assertEquals("Prices for all passengers, per night", shown.text.toString())
    }

    @Test
    fun signedInProfileHomeShowsTheDocumentsCard() {
        AppComponent.appComponent.profileStorage().apply { jwtToken = "profile-test-token"; authStatus = 0 } // as a finished sign-in stores it
        val launch = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_LAUNCH_TYPE", 14)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()

        // Profile home for a signed-in user lays out its cards, the documents card among them; it adds a document.
        val home = activity.supportFragmentManager.find(ProfileHomeFragment::class.java)!!.requireView()
        val rows = home.findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        val documents = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<DocumentsView>().single()
        documents.findViewById<View>(R.id.tvNewDocument).performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentCreationActivity::class.java.name, form.component?.className)
        assertEquals(-1, form.getIntExtra("passenger_id", 0))

        // The user's card opens the contacts form over the home, on the background of the profile's screens: each
        // field is labelled and one line high, and Save lies on the screen.
        fun contacts(): View {
            rows.laidOut().run { (0 until childCount).map { getChildAt(it) } }.filterIsInstance<AuthorizedView>().single().performClick()
            idle()
            return activity.supportFragmentManager.find(ContactsFragment::class.java)!!.requireView()
        }
        var contacts = contacts()
        assertEquals(255, (contacts.background as? ColorDrawable)?.alpha)
        fun field(id: Int) = contacts.findViewById<TextInputLayout>(id)
        assertEquals(listOf("Email", "Phone number"), listOf(R.id.etEmail, R.id.etPhone).map { (field(it).getChildAt(0) as TextView).text.toString() })
        assertEquals(field(R.id.etEmail).etInputInner.height, field(R.id.etEmail).height)
        val save = contacts.findViewById<View>(R.id.btnSave)
        assertTrue(IntArray(2).also { save.getLocationInWindow(it) }[1] + save.height <= activity.window.decorView.height)
        // Typed key by key: a wrong e-mail shows the field's error as the phone is tapped; once mended, both are saved
        // (the profile server keeps them) and the form opened again shows them.
        fun type(id: Int, typed: String) = field(id).etInputInner.run { requestFocus(); typed.forEach { editableText.append("$it") } }
        type(R.id.etEmail, "ann@")
        type(R.id.etPhone, "+49 151 2345678")
        assertTrue(field(R.id.etEmail).hasError)
        type(R.id.etEmail, "example.com")
        save.performClick()
        val profile = AppComponent.appComponent.profileRepository()
        repeat(50) { if (profile.requestUserSettings().blockingGet().email != "ann@example.com") idle() }
        idle()
        assertNull(activity.supportFragmentManager.find(ContactsFragment::class.java))
        contacts = contacts()
        assertEquals(listOf("ann@example.com", "+491512345678"), listOf(R.id.etEmail, R.id.etPhone).map { field(it).text.toString() })
        activity.onBackPressed()
        idle()

        // Sign-out (online, as it asks) signs the user out at the subscriptions server and leaves the guest home.
        online()
        home.findViewById<View>(R.id.btnToolbarLogout).performClick()
        repeat(50) { if (AppComponent.appComponent.profileInteractor().isAuthorized()) idle() }
        assertFalse(AppComponent.appComponent.profileInteractor().isAuthorized())
        assertTrue(rows.laidOut().getChildAt(0) is UnauthorizedView)
        assertEquals(View.GONE, home.findViewById<View>(R.id.logoutBtnWrapper).visibility)

        // Back pops the profile's own screen (airlines) to its home; on the home it leaves the profile.
        rows.laidOut().findViewById<View>(R.id.airlinesTextView).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.find(AirlinesFragment::class.java))
        activity.onBackPressed()
        idle()
        assertNull(activity.supportFragmentManager.find(AirlinesFragment::class.java))
        assertNotNull(activity.supportFragmentManager.find(ProfileHomeFragment::class.java))
        activity.onBackPressed()
        idle()
        assertNull(activity.supportFragmentManager.find(ProfileHomeFragment::class.java))
    }

    @Test
    fun signInAfterAnUpdateLastsAcrossRestarts() {
        // A user updated from a version that kept no old-user flag signs in on the first start after the update.
        val prefs = AppComponent.appComponent.profileStorage().prefs
        prefs.edit().remove("is_old_user").commit()
        ProfileStorage(prefs).authStatus = 0
        // The next start keeps the user signed in.
        assertTrue("signed in at the next start", ProfileStorage(prefs).isLoggedIn)
    }

    @Test
    fun supportCardOpensTheQuestionsAndAnswers() {
        val launch = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_LAUNCH_TYPE", 14)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()

        // Once the stand-in's FAQ is cached, the support card shows its quick category and the count of categories.
        val rows = activity.supportFragmentManager.find(ProfileHomeFragment::class.java)!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        repeat(50) { if (rows.laidOut().findViewById<TextView>(R.id.supportCardFaqCount).text.isEmpty()) idle() }
        assertEquals("3", rows.findViewById<TextView>(R.id.supportCardFaqCount).text.toString())
        val quick = rows.findViewById<ViewGroup>(R.id.supportCardQuickFaqCategoriesContainer).getChildAt(0) as TextView
        assertEquals("Buying a ticket", quick.text.toString())

        // The row opens support with the categories; a category opens its questions with their answers.
        rows.findViewById<View>(R.id.supportCardFaqButton).performClick()
        idle()
        val categories = activity.supportFragmentManager.find(FaqFragment::class.java)!!.requireView()
            .findViewById<ViewGroup>(R.id.categoriesContainer)
        val names = (0 until categories.childCount).mapNotNull { (categories.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("Buying a ticket", "Searching for flights", "Hotels"), names)
        categories.getChildAt(2).performClick()
        idle()
        val questions = activity.supportFragmentManager.find(FaqCategoryFragment::class.java)!!.requireView()
            .findViewById<RecyclerView>(R.id.rvFaq).laidOut()
        assertEquals(2, questions.adapter!!.itemCount)
        val first = questions.getChildAt(0)
        assertEquals("Why did the price change?", first.findViewById<TextView>(R.id.tvQuestion).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tvAnswer).text.startsWith("Sellers update"))
    }
}
