/*
 * Holds the repositories the purchase browser screen needs and provides its script helpers:
 * placeholder substitution in scripts, a deferred build of the passenger-filling script, and a
 * once-per-second timer for polling the page for passenger fields.
 * FillPassengersInfoScriptCallable uses the shared gson from here to serialize passengers.
 */
package ru.cyvatix.screen.purchasebrowser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

class PurchaseBrowserInteractor(
    val ticketBuyRepository: BuyRepository,
    val profileStorage: ProfileStorage,
    val selectedPassengersRepository: SelectedPassengersRepository,
    val gateScriptsRepository: GateScriptsRepository,
    val searchParamsRepository: SearchParamsRepository,
    val searchDataRepository: SearchDataRepository,
    val subscriptionsHandler: SubscriptionsDBHandler
) {

    val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Replaces every occurrence of each placeholder, one after another, and leaves the script
     * unchanged where a placeholder is absent. For example, "p={proposal_price}" with price "100"
     * gives "p=100".
     */
    fun replaceScriptPlaceholders(
        script: String,
        clickId: String,
        searchId: String,
        proposalPrice: String,
        proposalCurrency: String
    ): String = script
        .replace("{click_id}", clickId)
        .replace("{search_id}", searchId)
        .replace("{proposal_price}", proposalPrice)
        .replace("{proposal_currency}", proposalCurrency)

    /**
     * The script is built only when the Observable is subscribed. A null script becomes empty, so
     * the result then starts with a newline followed by the filler call.
     */
    fun buildFillPassengersInfoScript(passengers: List<PersonalInfo>, fillingScript: String?): Observable<String> =
        Observable.fromCallable(FillPassengersInfoScriptCallable(this, passengers, fillingScript.orEmpty()))

    /**
     * Ticks every second from now on; the page is checked for passenger fields for 90 ticks.
     */
    fun createPassengerFieldsCheckScheduleObservable(): Observable<Long> =
        Observable.interval(0, 1, TimeUnit.SECONDS).takeWhile(PassengerFieldsCheckPredicate)
}
