/*
 * Gets the database helper from the app's Dagger component and stores one booking with two
 * segments through its ORMLite DAO. It then checks that the segments read back equal the written
 * list.
 */
package ru.cyvatix.db.bookings

import com.j256.ormlite.dao.Dao
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyvatix.api.bookings.entity.BookingApiModel
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.DaggerAppComponent
import ru.cyvatix.test.AppTestRunner

/** The booking table of the app's database, as the app's graph opens it. */
@RunWith(AppTestRunner::class)
class BookingsTableTest {

    @Test
    fun aStoredBookingIsReadBackWithItsSegments() {
        // The cast to the generated component reaches its database helper provider.
        val helper = (AppComponent.appComponent as DaggerAppComponent).cyvatixDatabaseHelperProvider.get()
        val dao: Dao<BookingDbModel, Int> = helper.getDao(BookingDbModel::class.java)
        val segments = listOf(BookingApiModel.Segment("MOW", "LED", "2027-01-10"), BookingApiModel.Segment("LED", "MOW", "2027-01-17"))
        dao.create(BookingDbModel("b1", Date(), "Y", 1, 0, 0, segments, BookingApiModel.Ticket("s", 101, 5000, "rub")))
        // single() also fails unless the table holds exactly one row.
        assertEquals(segments, dao.queryForAll().single().segments)
    }
}
