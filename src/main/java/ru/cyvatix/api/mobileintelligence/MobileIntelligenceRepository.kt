/*
 * Requests free equipment transit data for a search and keeps the result as a map from airline
 * code to equipment list. loadWinterEquipment builds the request from client info and search
 * params. It runs the request on the IO scheduler and writes equipmentTransitInfo on the main
 * thread. Readers see null until a response has arrived.
 */
package ru.cyvatix.api.mobileintelligence

import android.app.Application
import android.util.Log

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.locale.LocaleUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.api.mobileintelligence.objects.EquipmentTransitResponse
import ru.cyvatix.api.mobileintelligence.params.EquipmentTransitParams
import ru.cyvatix.api.mobileintelligence.params.SearchInfo
import ru.cyvatix.core.clientinfo.ClientInfo
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.CoreDefined

class MobileIntelligenceRepository(
    private val app: Application,
    private val service: MobileIntelligenceApi.Service,
    private val clientInfoBuilder: ClientInfo.Builder,
    private val currenciesRepository: CurrenciesRepository,
) {

     /**
      * Stays null after a failed request or when the response has no list. Only the most recent
      * load writes it.
      */
     var equipmentTransitInfo: Map<String, List<String>>? = null

    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "MobileIntelligenceRepo"
    }

    private fun createClientInfo(currency: String?): ClientInfo {
        return clientInfoBuilder
            .currency(currency)
            .locale(LocaleUtil.getServerSupportedLocale())
            .host(CoreDefined.getHost(app))
            .build()
    }

    fun loadWinterEquipment(params: SearchParams) {
        // Disposing the previous request first keeps a slower, earlier response from overwriting
        // the result of this newer search.
        compositeDisposable.clear()
        equipmentTransitInfo = null
        service.getTransitEquipmentInfo(
            EquipmentTransitParams(
                createClientInfo(currenciesRepository.currentCurrency?.code),
                SearchInfo(params)
            )
        )
            .map { mapToAirlines(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { equipmentListMap: Map<String, List<String>>? ->
                    equipmentTransitInfo = equipmentListMap
                },
                { error -> Log.e(TAG, error.message, error) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * For entries (X1, [ski]) and (X2, [golf, ski]), this yields {X1=[ski], X2=[golf, ski]}. If an
     * airline code appears twice, toMap keeps the later entry.
     */
    private fun mapToAirlines(response: EquipmentTransitResponse?): Map<String, List<String>>? {
        return response?.equipmentInfoList?.map { it.airlineIata to it.availableEquipment }?.toMap()
    }
}
