package cyvatix.flights.booking.assisted

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.smartlook.sdk.smartlook.Smartlook
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.flights.booking.assisted.booking.BookingFragment
import cyvatix.flights.booking.assisted.data.api.AssistedBookingJsonConfiguration
import cyvatix.flights.booking.assisted.data.api.model.RepriceResponse
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.PassengersCount
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import cyvatix.flights.booking.assisted.passengerform.PassengerFormFragment
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.validation.DocumentExpirationDateError
import cyvatix.flights.booking.assisted.passengerform.validation.PassengerFormValidator
import cyvatix.flights.booking.assisted.payment.PaymentFragment
import cyvatix.flights.booking.assisted.payment.threeds.ThreeDsFragment
import cyvatix.flights.booking.assisted.success.PaymentSuccessFragment
import cyvatix.flights.booking.model.BuyInfo
import cyvatix.flights.search.ticket.presentation.TicketFragment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.threeten.bp.LocalDate
import ru.bruimafia.officialtickets.R
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.assisted.AssistedBookingLaunchRouter
import ru.cyvatix.screen.results.fragment.ResultsFragment
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import standin.Recording

/**
 * Assisted booking: the assisted agency's Buy on a ticket of the stand-in's search opens the app's own booking (flagr
 * gives that agency the native type), which starts an order, takes a passenger from the profile's documents, contacts
 * and a fare, books, pays by card through 3-D Secure in the app's browser and shows the success screen, its session
 * recorded to the stand-in; with the booking server out of reach, retry or leave.
 */
@RunWith(AppTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AssistedBookingStartTest {

    /** Runs the main looper until [check]; the stand-in's answers take real time, so it gives them up to a minute. */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        val app = AppComponent.appComponent
        throw AssertionError("timed out: $what (screen ${app.appRouter().currentScreen()}, search ${app.searchDashboard().searchStatus})")
    }

    /** The activity's views laid out on a tall screen, so that every row of a list is there. */
    private fun shown(activity: Activity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /** The first view that shows the text, whole or within a longer one. */
    private fun text(root: View, text: String): View? = when {
        root is TextView && text in root.text.toString() -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    private fun <T : View> first(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { first(root.getChildAt(it), type) }
        else -> null
    }

    /** A tap on the view, or on the nearest of its parents that takes taps; a moment first, as the app's buttons ignore hurried taps. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /**
     * Online, searches Moscow to Saint Petersburg on the launcher's form as a user does, opens the ticket with stops
     * (the assisted agency sells it cheapest) and taps its Buy: the booking activity that the app starts.
     */
    private fun buyAtTheAssistedAgency(): ActivityController<AssistedBookingActivity> {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the form loads, and stores each pick, on a background thread: a user picks once the form shows the last step
        until("form") { text(first(shown(main), SimpleSearchView::class.java)!!, "passenger") != null }
        for ((code, picker) in listOf("MOW" to 302, "LED" to 301)) {
            AppComponent.appComponent.eventBus().post(AirportSelectedEvent.Builder().apply {
                placeData = PlaceAutocompleteItem.Builder().type("city").code(code).cityCode(code).name(code).build()
                airportPickerType = picker
                requestCode = "simple_search_request_code"
            }.build())
            until("$code picked") { text(shown(main), code) != null }
        }
        tap(first(shown(main), SimpleSearchView::class.java)!!.findViewById(ru.cyvatix.core.R.id.searchButton))
        val router = AppComponent.appComponent.appRouter()
        // until the search has finished and both tickets stand in the list, in their final order
        until("tickets") {
            AppComponent.appComponent.searchDashboard().searchStatus is SearchStatus.Finished &&
                ((router.currentScreen() as? ResultsFragment)?.view?.let { shown(main); it.findViewById<RecyclerView>(R.id.recyclerView).childCount } ?: 0) > 1
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(router.currentScreen()!!.requireView().also { shown(main) }.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1))
        until("ticket") { (router.currentScreen() as? TicketFragment)?.view?.let { shown(main); text(it, "Assisted Tickets") } != null }
        tap(router.currentScreen()!!.requireView().findViewById(R.id.btnBuy))
        until("booking started") { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(AssistedBookingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun booksAnAssistedTicketFromItsBuyToTheSuccessScreen() {
        // a passport the user keeps among the profile's documents
        AppComponent.appComponent.documentsRepository().save(PersonalInfo.Builder().apply {
            documentType = PersonalInfo.DocumentType.PASSPORT
            documentNumber = "4510123456"
            lastName = "ИВАНОВ"
            firstName = "ПЕТР"
            nationality = "Russia"
            countryCode = "RU"
            birthday = "15.03.1985"
            sex = PersonalInfo.Sex.MALE
        }.build()).blockingAwait()
        val controller = buyAtTheAssistedAgency()
        val booking = controller.get()
        val router = booking.component.appRouter
        until("order started") { text(shown(booking), "Fare «Basic»") != null }
        assertEquals("Moscow — Saint Petersburg", shown(booking).findViewById<TextView>(R.id.flightDirectionView).text.toString())

        // The passenger: the profile's passport fills the form; with the first name emptied the form refuses to save.
        tap(text(shown(booking), "Adult")!!)
        until("passenger form") { (router.currentOverlay() as? PassengerFormFragment)?.view != null }
        val form = router.currentOverlay()!!.requireView()
        shown(booking)
        tap(form.findViewById<RecyclerView>(R.id.documentsRecyclerView).getChildAt(0))
        val firstName = form.findViewById<TextView>(R.id.firstNameInputEditText)
        until("document taken") { firstName.text.toString() == "ПЕТР" }
        assertNotNull("the form's toolbar names the passenger type", form.findViewById<View>(R.id.toolbar)?.let { text(it, "Adult") })
        assertEquals(listOf("Nationality", "Document type", "Gender", "Date of birth"), listOf(R.id.nationalityInputLayout, R.id.documentTypeInputLayout, R.id.genderInputLayout, R.id.birthDateInputLayout).map { "${form.findViewById<TextInputLayout>(it).hint}" })
        firstName.text = ""
        tap(form.findViewById(R.id.saveButton))
        assertEquals("Required field", form.findViewById<TextInputLayout>(R.id.firstNameInputLayout).error?.toString())
        assertTrue(router.currentOverlay() is PassengerFormFragment)
        firstName.text = "ПЕТР"
        // The date of birth typed again digit by digit: the field's mask puts in the dots.
        val birthDate = form.findViewById<TextView>(R.id.birthDateInputEditText).apply { text = "" }
        "02091985".forEach { birthDate.editableText.append("$it") }
        assertEquals("02.09.1985", birthDate.text.toString())
        tap(form.findViewById(R.id.saveButton))
        until("passenger saved") { router.currentOverlay() == null && text(shown(booking), "ПЕТР ИВАНОВ") != null }

        // Contacts (booking with the e-mail empty marks that field) and the refundable fare, then booking opens the payment.
        val screen = shown(booking)
        fun contact(id: Int) = shown(booking).findViewById<ru.cyvatix.ui.views.TextInputLayout>(id)
        contact(R.id.phoneNumberTextInput).etInputInner.setText("+7 912 345-67-89")
        tap(screen.findViewById(R.id.bookButton))
        until("e-mail marked") { contact(R.id.emailTextInput).hasError }
        contact(R.id.emailTextInput).etInputInner.setText("petr@example.com")
        tap(screen.findViewById(R.id.selectFareButton))
        fun fares() = router.currentModalBottomSheet()?.view?.let { first(it, RecyclerView::class.java) }?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
        }
        until("fares") { (fares()?.childCount ?: 0) > 1 }
        tap(fares()!!.getChildAt(1)) // Basic, Flex
        until("fare chosen") { text(shown(booking), "Fare «Flex»") != null }
        tap(shown(booking).findViewById(R.id.bookButton))
        until("payment") { (router.currentScreen() as? PaymentFragment)?.view?.findViewById<View>(R.id.cardNumberTextInput) != null }

        // The card, then the bank's 3-D Secure page in the app's browser, confirmed there as a user does.
        val payment = shown(booking)
        fun input(id: Int) = payment.findViewById<ru.cyvatix.ui.views.TextInputLayout>(id).etInputInner
        input(R.id.cardNumberTextInput).setText("4111111111111111")
        input(R.id.expirationDateTextInput).setText("1230")
        input(R.id.securityCodeTextInput).setText("123")
        input(R.id.cardholderNameTextInput).setText("PETR IVANOV")
        tap(payment.findViewById(R.id.payButton))
        until("3-D Secure") { router.currentOverlay() is ThreeDsFragment }
        val threeDs = router.currentOverlay() as ThreeDsFragment
        fun post(url: String, body: String) = (URL(url).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
        }
        val page = post(threeDs.url!!, threeDs.postData!!.decodeToString()).inputStream.reader().readText()
        assertTrue(page, page.contains("Assisted Tickets") && page.contains("card ending 1111"))
        val fields = Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(page).joinToString("&") { "${it.groupValues[1]}=${URLEncoder.encode(it.groupValues[2], "UTF-8")}" }
        val back = post(Regex("action=\"([^\"]*)\"").find(page)!!.groupValues[1], fields).getHeaderField("Location")
        shadowOf(threeDs.webView).webViewClient.shouldOverrideUrlLoading(threeDs.webView, back)
        until("success") { router.currentScreen() is PaymentSuccessFragment }
        assertNotNull(text(shown(booking), "We sent the ticket to petr@example.com"))
        controller.pause().stop().destroy()
    }

    // Named to run first (the class runs in name order): the recording library is set up once a process, at the
    // first recorded booking, and each test has an Application of its own.
    @Test
    fun bookingIsRecordedToTheStandInUntilLeft() {
        val before = Recording.calls.size
        val controller = buyAtTheAssistedAgency()
        until("order started") { text(shown(controller.get()), "Fare «Basic»") != null }
        val orderId = controller.get().initDataRepository.getInitData().orderId
        assertTrue(Smartlook.isRecording())
        // the user looks at the booking for a moment (two seconds), while the recording takes its frames, two a second
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

        // Leaving the booking stops the recording: the session's analytics, with the order's event, and its video go up.
        controller.pause().stop().destroy()
        assertFalse(Smartlook.isRecording())
        fun upload() = Recording.calls.drop(before).firstOrNull { it.path == "upload" && orderId in it.fields["analytics"].orEmpty() }
        until("uploaded") { upload() != null }
        val calls = Recording.calls.drop(before)
        assertEquals(listOf("check", "init"), calls.take(2).map { it.path })
        assertEquals(RuntimeEnvironment.getApplication().packageName, calls[0].fields["key"])
        assertTrue(upload()!!.fields["analytics"]!!.contains("\"name\":\"Ticket Click Success\""))
        assertTrue(upload()!!.video!!.isNotEmpty())
    }

    @Test
    fun showsTicketThenOffersRetryAndBackWhenTheOrderCannotStart() {
        // the booking server out of reach: the app's own developer setting for the engine host names a closed port
        AppComponent.appComponent.devSettings().customSearchHost.set("http://localhost:9/")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val buyInfo = BuyInfo(
            "localhost", "search", 1, "search-1", "sign", "42", "Agency", false, true, "assisted", "offer",
            1L, 10000L, 100.0, "usd", false, null
        )
        val params = AssistedBookingInitParams(
            "search-1", 7L, "marker", buyInfo,
            AssistedBookingInitParams.Ticket("MOW", "LED", "2027-02-01", null, PassengersCount(1, 0, 0), Price("usd", 100.0)),
            mapOf(
                "MOW" to AssistedBookingInitParams.Airport("Sheremetyevo", "Moscow", null),
                "LED" to AssistedBookingInitParams.Airport("Pulkovo", "Saint Petersburg", null)
            )
        )
        AssistedBookingLaunchRouter(AppComponent.appComponent.appRouter()).openAssistedBooking(params) { throw it }
        val controller = Robolectric.buildActivity(AssistedBookingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = controller.get()

        // The booking screen shows the chosen ticket.
        val booking = activity.supportFragmentManager.fragments.first { it is BookingFragment }.requireView()
        assertEquals("Moscow — Saint Petersburg", booking.findViewById<TextView>(R.id.flightDirectionView).text.toString())
        assertEquals("\$100", booking.findViewById<TextView>(R.id.priceView).text.toString())

        // The order cannot start: the error screen offers a retry, which tries again and lands on the same screen.
        fun errorScreen() = activity.supportFragmentManager.fragments.lastOrNull { it is NetworkErrorFragment && it.isAdded }
        until("error screen") { errorScreen()?.view != null }
        val first = errorScreen()!!
        first.requireView().findViewById<View>(ru.cyvatix.core.R.id.retryButton).performClick()
        until("error screen again") { errorScreen().let { it != null && it !== first && it.view != null } }

        // Back leaves assisted booking.
        errorScreen()!!.requireView().findViewById<View>(R.id.backButton).performClick()
        until("booking closed") { activity.isFinishing }
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun passengerFormRefusesAnExpiryDayPastTheMonthsEnd() {
        val fields = PassengerFormModel.DocumentFields(
            PassengerFormModel.Nationality("Russia", "RU"), PassengerFormModel.DocumentType.RUSSIAN_PASSPORT,
            documentExpirationDate = "31.02.2030"
        )
        val errors = PassengerFormValidator(LocalDate.of(2027, 2, 1), PassengerFormModel.PassengerType.ADULT).validate(fields).errorOrNull()
        assertEquals(DocumentExpirationDateError.DocumentExpirationDateIncorrectError, errors?.documentExpirationDateError)
    }

    @Test
    fun repriceRefusedByTheServerReadsAsAnError() {
        val body = """{"status":"error","error":{"message":"The order is paid"}}"""
        val response = Json(builderAction = AssistedBookingJsonConfiguration).decodeFromString(RepriceResponse.serializer(), body)
        assertEquals(RepriceResponse.RepriceStatusDto.ERROR, response.status)
    }
}
