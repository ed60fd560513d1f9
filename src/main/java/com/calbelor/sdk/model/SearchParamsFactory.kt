/*
 * Builds the SearchParams a search form starts with when nothing else is known: a destination city
 * picked from the device's default locale country, a stay from today to the next day, two adults
 * and the default currency. The single method reads the country code once. A when expression then
 * assigns localized strings, fixed ids, coordinates and a three-letter code for that country to a
 * set of locals. The return feeds those locals into one City wrapped in DestinationData.City.
 * Nothing is cached: each call looks the strings up again through the given StringProvider and
 * stamps the result with the current time.
 */
package com.calbelor.sdk.model

import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.utils.LocaleUtils
import com.ixdelia.utils.resources.StringProvider
import org.threeten.bp.LocalDate
import ru.cyvatix.core.R
import java.util.Locale

/**
 * A Kotlin object with no fields, so its one instance holds no state between calls.
 */
object SearchParamsFactory {
    /**
     * Exposes the method as a real static, so Java callers can write
     * SearchParamsFactory.createDefaultSearchFormData(provider) without going through INSTANCE.
     */
    @JvmStatic
    fun createDefaultSearchFormData(stringProvider: StringProvider): SearchParams {
        // These vals have no initializers. Kotlin's definite-assignment check therefore forces
        // every branch of the when below, else included, to assign all eight. Adding a country
        // means supplying every value, or the file won't compile.
        val cityName: String
        val cityLatinName: String
        val countryName: String
        val countryLatinName: String
        val cityId: Int
        val locationId: Int
        val coordinates: Coordinates
        val iata: String
        // The default locale is read at call time, and its country is uppercased before matching.
        // For example, a country of "fr" becomes "FR" and selects the FR branch, giving iata
        // "PAR", cityId 15542 and locationId 5839. Any code without its own case goes to else.
        when (java.util.Locale.getDefault().country.uppercase(Locale.getDefault())) {
            "CA" -> {
                // Every branch follows this pattern: four strings fetched by resource id through
                // the provider, then literal ids, a coordinate pair and a three-letter code that
                // reach City unchanged.
                cityName = stringProvider.getString(R.string.hl_en_ca_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_ca_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_en_ca_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_en_ca_country_latin_name)
                // cityId and locationId are independent literals for City.id and City.locationId.
                // The same number can appear in both roles (5630 is the RU locationId and the AU
                // cityId), so swapping the two fields would not be caught by any type check.
                cityId = 21357
                locationId = 219
                // Both doubles are passed positionally, so their order has to match the
                // Coordinates constructor's parameter order.
                coordinates = Coordinates(45.423456, -75.697689)
                iata = "YOW"
            }
            "CN" -> {
                cityName = stringProvider.getString(R.string.hl_zh_cn_city_name)
                // In every branch the city Latin name uses an hl_en_ resource id, while the
                // country Latin name keeps the branch's own prefix, as hl_zh_cn does here.
                cityLatinName = stringProvider.getString(R.string.hl_en_cn_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_zh_cn_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_zh_cn_country_latin_name)
                cityId = 6679
                locationId = 3478
                coordinates = Coordinates(39.916322, 116.390278)
                iata = "BJS"
            }
            "BR" -> {
                cityName = stringProvider.getString(R.string.hl_pt_br_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_br_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_pt_br_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_pt_br_country_latin_name)
                cityId = 6337
                locationId = 273
                coordinates = Coordinates(-15.779722, -47.929722)
                iata = "BSB"
            }
            "FR" -> {
                cityName = stringProvider.getString(R.string.hl_fr_fr_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_fr_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_fr_fr_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_fr_fr_country_latin_name)
                cityId = 15542
                locationId = 5839
                coordinates = Coordinates(48.856340, 2.342587)
                iata = "PAR"
            }
            "DE" -> {
                cityName = stringProvider.getString(R.string.hl_de_de_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_de_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_de_de_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_de_de_country_latin_name)
                cityId = 9510
                locationId = 1413
                coordinates = Coordinates(52.520603, 13.408907)
                iata = "BER"
            }
            "HK" -> {
                cityName = stringProvider.getString(R.string.hl_zh_hk_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_hk_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_zh_hk_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_zh_hk_country_latin_name)
                cityId = 4525
                locationId = 1016
                coordinates = Coordinates(22.283065, 114.173190)
                iata = "HKG"
            }
            "IT" -> {
                cityName = stringProvider.getString(R.string.hl_it_it_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_it_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_it_it_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_it_it_country_latin_name)
                cityId = 13559
                locationId = 11403
                coordinates = Coordinates(41.890202, 12.492214)
                iata = "ROM"
            }
            "JP" -> {
                cityName = stringProvider.getString(R.string.hl_ja_jp_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_jp_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_ja_jp_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_ja_jp_country_latin_name)
                cityId = 25666
                locationId = 3249
                coordinates = Coordinates(35.692707, 139.728789)
                iata = "TYO"
            }
            "KR" -> {
                cityName = stringProvider.getString(R.string.hl_ko_kr_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_kr_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_ko_kr_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_ko_kr_country_latin_name)
                cityId = 5789
                locationId = 2401
                coordinates = Coordinates(37.569042, 127.006433)
                iata = "SEL"
            }
            "KZ" -> {
                cityName = stringProvider.getString(R.string.hl_kz_kz_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_kz_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_kz_kz_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_kz_kz_country_latin_name)
                cityId = 1990
                locationId = 755
                coordinates = Coordinates(51.155881, 71.431818)
                iata = "NQZ"
            }
            "RU" -> {
                cityName = stringProvider.getString(R.string.hl_ru_ru_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_ru_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_ru_ru_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_ru_ru_country_latin_name)
                cityId = 12153
                locationId = 5630
                coordinates = Coordinates(55.752041, 37.617508)
                iata = "MOW"
            }
            "TH" -> {
                cityName = stringProvider.getString(R.string.hl_th_th_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_th_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_th_th_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_th_th_country_latin_name)
                cityId = 25949
                locationId = 3308
                coordinates = Coordinates(13.758879, 100.497358)
                iata = "BKK"
            }
            "GB" -> {
                cityName = stringProvider.getString(R.string.hl_en_gb_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_gb_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_en_gb_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_en_gb_country_latin_name)
                cityId = 7896
                locationId = 6836
                coordinates = Coordinates(51.500729, -0.124627)
                iata = "LON"
            }
            "ES" -> {
                cityName = stringProvider.getString(R.string.hl_es_es_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_es_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_es_es_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_es_es_country_latin_name)
                cityId = 3683
                locationId = 2652
                coordinates = Coordinates(40.416876, -3.704255)
                iata = "MAD"
            }
            "PT" -> {
                cityName = stringProvider.getString(R.string.hl_pt_pt_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_pt_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_pt_pt_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_pt_pt_country_latin_name)
                cityId = 4806
                locationId = 4051
                coordinates = Coordinates(38.716670, -9.133330)
                iata = "LIS"
            }
            "UA" -> {
                cityName = stringProvider.getString(R.string.hl_uk_ua_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_ua_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_uk_ua_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_uk_ua_country_latin_name)
                cityId = 6614
                locationId = 1334
                coordinates = Coordinates(50.450963, 30.522604)
                iata = "IEV"
            }
            "AU" -> {
                cityName = stringProvider.getString(R.string.hl_en_au_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_au_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_en_au_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_en_au_country_latin_name)
                cityId = 5630
                locationId = 1234
                coordinates = Coordinates(-33.867850, 151.207323)
                iata = "SYD"
            }
            "TW" -> {
                cityName = stringProvider.getString(R.string.hl_zh_tw_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_tw_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_zh_tw_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_zh_tw_country_latin_name)
                cityId = 5810
                locationId = 956
                coordinates = Coordinates(25.047760, 121.531850)
                iata = "TPE"
            }
            "BY" -> {
                cityName = stringProvider.getString(R.string.hl_be_be_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_be_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_be_be_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_be_be_country_latin_name)
                cityId = 6202
                locationId = 1058
                coordinates = Coordinates(53.900052, 27.564904)
                iata = "MSQ"
            }
            else -> {
                // No "US" case exists above, so a US locale reaches this branch along with every
                // unlisted country.
                cityName = stringProvider.getString(R.string.hl_en_us_city_name)
                cityLatinName = stringProvider.getString(R.string.hl_en_us_city_latin_name)
                countryName = stringProvider.getString(R.string.hl_en_us_country_name)
                countryLatinName = stringProvider.getString(R.string.hl_en_us_country_latin_name)
                cityId = 20857
                locationId = 2034
                coordinates = Coordinates(40.756030, -73.986956)
                iata = "NYC"
            }
        }

        // In the City below, name and fullName both take cityName, type is fixed to "DEFAULT",
        // hotelsCount is 0, and translations and priorities are empty lists. CalendarData goes
        // through its validating constructor. Because createdTimestamp defaults to the current
        // time, its three-hour staleness clause cannot fire, though the other date checks still
        // run. Kids is an empty list, not null. The currency comes from
        // LocaleUtils.defaultCurrency() at call time, and selection is left at null.
        return SearchParams(
            destinationData = DestinationData.City(
                City(
                    id = cityId,
                    iata = iata,
                    fullName = cityName,
                    fullLatinName = cityLatinName,
                    name = cityName,
                    country = countryName,
                    type = "DEFAULT",
                    hotelsCount = 0,
                    countryCode = countryName,
                    countryLatinCode = countryName,
                    countryFullLatinName = countryLatinName,
                    coordinates = coordinates,
                    locationId = locationId,
                    translations = emptyList(),
                    priorities = emptyList(),
                    isGeo = false,
                )
            ),
            calendarData = CalendarData(
                checkIn = LocalDate.now(),
                checkOut = LocalDate.now().plusDays(1)
            ),
            guestsData = GuestsData(adults = 2, kids = emptyList()),
            additionalData = AdditionalData(LocaleUtils.defaultCurrency()),
            lastUpdateTimestamp = System.currentTimeMillis()
        )
    }

}
