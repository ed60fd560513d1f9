package com.calbelor.feature.favorites

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.feature.favorites.city.CityFavoritesFragment
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.navigation.FavoritesTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** Favorites: a liked hotel of a searched city is listed under its city, the city lists the hotel, un-liking empties the list. */
@RunWith(AppTestRunner::class)
class FavoritesTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun likedHotelListedUnderItsCityAndRemoved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sdk = CalbelorSdkComponent.instance
        sdk.searchPreferences().searchParams.set(
            sdk.searchPreferences().searchParams.get().copy(destinationData = DestinationData.City(HotelFixtures.kazan))
        )
        sdk.searchRepository().startCitySearch()
        val favorites = CoreFavoritesComponent.instance.favoritesRepository()
        val hotel = HotelFixtures.godHotel(HotelFixtures.hotel(1001, "Grand Kazan"))
        assertTrue(favorites.switchFavoriteState(hotel).blockingGet())
        until("favorite known") { favorites.isFavorite(1001) }

        AppComponent.appComponent.appRouter().launch(FavoritesTab)
        until("favorites shown") { activity.supportFragmentManager.find<FavoritesFragment>() != null }
        val list = activity.supportFragmentManager.find<FavoritesFragment>()!!.requireView().findViewById<RecyclerView>(R.id.cities)
        until("city listed") { (list.adapter as FavoritesAdapter).items.any { it is FavoriteItemModel.CityItem } }
        val city = (list.adapter as FavoritesAdapter).items.filterIsInstance<FavoriteItemModel.CityItem>().single()
        assertEquals("Kazan" to 1, city.city.name to city.hotelsCount)

        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition((list.adapter as FavoritesAdapter).items.indexOf(city))!!.itemView.performClick()
        until("city favorites") { activity.supportFragmentManager.find<CityFavoritesFragment>() != null }
        val cityView = activity.supportFragmentManager.find<CityFavoritesFragment>()!!.requireView()
        assertEquals("Kazan", cityView.findViewById<TextView>(R.id.cityName).text.toString())
        val hotels = cityView.findViewById<RecyclerView>(R.id.hotels)
        until("hotel listed") { hotels.visibility == View.VISIBLE && hotels.adapter!!.itemCount == 1 }

        assertEquals(false, favorites.switchFavoriteState(hotel).blockingGet())
        until("emptied") { cityView.findViewById<View>(R.id.placeholderGroup).visibility == View.VISIBLE }
        until("no city left") { (list.adapter as FavoritesAdapter?)?.items?.none { it is FavoriteItemModel.CityItem } ?: true }
    }
}
