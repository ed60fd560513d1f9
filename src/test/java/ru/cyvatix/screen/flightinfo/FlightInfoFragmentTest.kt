/*
 * Opens FlightInfoFragment as a bottom sheet for a fixed flight, with dependencies whose ticket
 * data provider throws. It polls the adapter until its last item is no longer the loading row,
 * then expects exactly the aircraft row followed by the empty row.
 */
package ru.cyvatix.screen.flightinfo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.flightinfo.di.FlightInfoComponent
import ru.cyvatix.screen.flightinfo.view.FlightInfoItemsAdapter
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.bruimafia.officialtickets.R
import java.time.Duration

/**
 * Flight info (the ticket's flight sheet) with the flight statistics servers out of reach: the loading row gives way to the
 * aircraft row and the "nothing known" row, as each failed part falls back to nothing.
 */
@RunWith(AppTestRunner::class)
class FlightInfoFragmentTest {

    @Test
    fun unreachableServersEndInTheEmptyStateNotEndlessLoading() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = FlightInfoFragment().apply {
            flight = Flight().apply {
                departure = "SVO"; arrival = "LED"; operatingCarrier = "SU"; number = "100"
                departureDate = "2030-05-01"; departureTime = "10:00"; arrivalDate = "2030-05-01"; arrivalTime = "11:30"
                equipment = "320"; duration = 90
            }
            tripClass = "Y"
            dependencies = object : FlightInfoComponent.Dependencies {
                // Any call fails the test, showing that the sheet never asks for ticket data.
                override fun ticketDataProvider(): TicketDataProvider = throw AssertionError("no baggage is shown")
            }
        }
        // The router exists because MainActivity was set up above; the sheet opens collapsed.
        AppComponent.appComponent.appRouter().openModalBottomSheet(fragment, expanded = false)
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as FlightInfoItemsAdapter
        // Up to 250 rounds; while loading is the last item, each round sleeps 20 ms and advances
        // the looper 50 ms. Afterwards rounds do nothing. There is no timeout failure here, so the
        // assertions below catch endless loading.
        repeat(250) {
            if (adapter.items.last() == FlightInfoViewItem.FlightInfoLoading) {
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // Loading must be gone, leaving only the aircraft row and the empty state.
        assertEquals(2, adapter.items.size)
        assertTrue(adapter.items[0] is FlightInfoViewItem.FlightAircraftDetails)
        assertEquals(FlightInfoViewItem.FlightInfoEmpty, adapter.items[1])
    }
}
