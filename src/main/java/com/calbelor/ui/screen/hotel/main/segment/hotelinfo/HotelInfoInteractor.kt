/*
 * Builds the hotel info block's content as a reactive stream and publishes it through a relay. At
 * construction the search params are flat-mapped into a combineLatest of the hotel info, the
 * all-offers badges and the currency preference. Each emission becomes a LoadedData whose map
 * holds only rows with non-empty text. When the search params yield nothing, the same stream is
 * built with null params, which only drops the price-group row. Any error in the combined stream
 * is logged and replaced by Empty.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.android.material.R as MaterialR
import com.calbelor.api.model.Amenities
import com.calbelor.api.model.Badge
import com.calbelor.api.model.PropertyType
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.Function3
import okio.format
import ru.cyvatix.core.R
import timber.log.Timber

/**
 * Collaborators are only read; the one piece of state is the relay below, fed by the subscription
 * started in init.
 */
class HotelInfoInteractor(
    private val colorProvider: ColorProvider,
    private val currencySignFormatter: CurrencySignFormatter,
    private val hotelOffersRepository: HotelOffersRepository,
    private val infoRepository: HotelInfoRepository,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Holds the latest model and replays it to each new subscriber; it has no value until the
     * combined stream first emits, which needs hotel info to arrive.
     */
    val hotelInfoModel: BehaviorRelay<HotelInfoModel> = BehaviorRelay.create()

    init {
        observeHotelInfo()
    }

    /**
     * Each call adds another subscription feeding the same relay, registered through
     * keepUntilDestroy; init already makes one call.
     */
    fun observeHotelInfo() {
        val loadedHotelInfoModelObservable = hotelOffersRepository
            .searchParams
            .flatMapObservable(::createHotelInfoModelObservable)
        // switchIfEmpty takes over only when the search-params path completes without emitting, so
        // the model is still built without a price group; Timber::w receives any error that
        // reaches the subscriber.
        loadedHotelInfoModelObservable
            .switchIfEmpty(createHotelInfoModelObservable(null))
            .subscribe(hotelInfoModel::accept, Timber::w)
            .keepUntilDestroy()
    }

    fun createHotelInfoModelObservable(searchParams: SearchParams?): Observable<HotelInfoModel> {
        // combineLatest waits for one value from each source. startWith lets the model appear
        // before the offers arrive, and offer badges replace the hotel's own only when that list
        // is non-empty. The currency value is ignored, so a currency change only triggers a
        // rebuild. After the map is built, entries whose text is null or empty are dropped, so a
        // row is absent rather than blank.
        return Observable.combineLatest(
            infoRepository.hotelInfo,
            hotelOffersRepository.hotelDataWithAllOffers
                .map { it.badges }
                .startWith(listOf<Badge>()),
            profilePreferences.currency.asObservable(),
            Function3<HotelInfo, List<Badge>, String, HotelInfoModel> { hotelInfo, allOffersBadges, _ ->
                HotelInfoModel.LoadedData(
                    hotelType = hotelInfo.hotel.propertyType,
                    badges = allOffersBadges.takeIf(List<Badge>::isNotEmpty)
                        ?: hotelInfo.hotel.badges,
                    data = mapOf(
                        HotelInfoData.NAME to hotelInfo.hotel.name,
                        HotelInfoData.ROOMS_COUNT to buildString {
                            // Example: a non-OTHER extended type whose name is Hotel, with 120
                            // rooms, gives Hotel, a comma, then the plural rooms text for 120;
                            // OTHER with 0 rooms leaves the string empty and the row is dropped.
                            hotelInfo.hotel.extendedPropertyType
                                .takeIf { it != PropertyType.Extended.OTHER }
                                ?.let { append(MaterialR.layout.propertyName(it, stringProvider)) }
                            // The separator is added only when type text was written and there are
                            // rooms to append.
                            if (length > 0 && hotelInfo.hotel.roomCount > 0) {
                                append(", ")
                            }
                            if (hotelInfo.hotel.roomCount > 0) {
                                append(
                                    stringProvider.getQuantityString(
                                        R.plurals.hl_hotel_rooms_count,
                                        hotelInfo.hotel.roomCount,
                                        hotelInfo.hotel.roomCount
                                    )
                                )
                            }
                        },
                        HotelInfoData.OPENING_YEAR to
                            hotelInfo.hotel.yearOpened?.let { year ->
                                stringProvider.getString(R.string.hl_hotel_opening_year, year)
                            }.orEmpty(),
                        HotelInfoData.RENOVATION_YEAR to
                            hotelInfo.hotel.yearRenovated?.let { year ->
                                stringProvider.getString(R.string.hl_hotel_renovation_year, year)
                            }.orEmpty(),
                        HotelInfoData.PRICE_GROUP to
                            hotelInfo.hotel.priceGroup?.let { priceGroup ->
                                searchParams?.let {
                                    // Built only when the hotel has a price group and search
                                    // params exist; the sign comes from the search's currency, not
                                    // from the currency preference.
                                    SpannableStringBuilder().apply {
                                        val priceSign: CharSequence =
                                            currencySignFormatter.getSign(it.additionalData.currency)
                                        // The label is formatted with an empty argument, and the
                                        // signs are appended after it.
                                        append(stringProvider.getString(R.string.hl_hotel_price_group, ""))
                                        // Example: price group 2 with sign $ gives the label, then
                                        // $$ in the normal color, then $$ in the secondary color;
                                        // a group above 4 makes the second count negative, and
                                        // repeat then runs no times.
                                        repeat(priceGroup) {
                                            append(priceSign)
                                        }
                                        // The remaining levels up to four are shown in the secondary color
                                        repeat(4 - priceGroup) {
                                            // start is captured before the append, so each span
                                            // covers exactly the one sign just added.
                                            val start = length
                                            append(priceSign)
                                            setSpan(
                                                ForegroundColorSpan(
                                                    colorProvider.getColor(R.color.text_secondary)
                                                ),
                                                start,
                                                length,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                                }
                            },
                        HotelInfoData.STAFF_LANGUAGE to
                            hotelInfo.hotel.amenitiesV2.languageAmenities.takeIf(List<Amenities.Amenity>::isNotEmpty)
                                ?.let {
                                    // The non-empty check runs before blanks are filtered, so
                                    // names that are all blank still yield the label with nothing
                                    // listed; otherwise names are lowercased and joined with
                                    // commas.
                                    stringProvider.getString(
                                        R.string.hl_hotel_staff_languages,
                                        it.map(Amenities.Amenity::name)
                                            .map(String::toLowerCase)
                                            .filter(String::isNotBlank)
                                            .joinToString(", ")
                                    )
                                },
                        HotelInfoData.ACCESS_TIME to
                            hotelInfo.hotel.run {
                                // Both times are formatted first; the row appears only when
                                // check-in and check-out are both present, and otherwise null
                                // becomes an empty string and is dropped.
                                checkIn?.format() to checkOut?.format()
                            }.let { (from, to) ->
                                if (from != null && to != null) {
                                    stringProvider.getString(
                                        R.string.hl_hotel_info_details_access_time_format,
                                        from,
                                        to
                                    )
                                } else {
                                    null
                                }
                            }.orEmpty(),
                        HotelInfoData.AMENITY_24_DESK to
                            hotelInfo.hotel.amenitiesV2.hotelAmenities
                                .find { it.slug == AMENITY_SLUG_24_HOUR_DESK }
                                ?.name
                    )
                        .mapNotNull { (infoType, data) -> data?.takeIf(CharSequence::isNotEmpty)?.let { infoType to it } }
                        .toMap()
                )
            }
        )
            .doOnError(Timber::w)
            .onErrorReturn { HotelInfoModel.Empty }
    }

    companion object {
        /**
         * Compared with each hotel amenity's slug; the name of the first match becomes the 24-hour
         * desk row.
         */
        private const val AMENITY_SLUG_24_HOUR_DESK = "24_hours_front_desk_service"
    }
}
