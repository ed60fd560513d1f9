/*
 * Turns the search repository's stream into the list of gate rows that the view binds. Attaching
 * the view subscribes to the stream until the view detaches. The stream ends after the first
 * Canceled or Error event, and that event is dropped before mapping. Initial yields twenty empty
 * rows, while Progress and Results both go through prepareProgressGates. Results passes no status
 * map, so every row counts as loaded. Mapping runs on the io scheduler, binding runs on the ui
 * scheduler, and errors are only logged.
 */
package com.calbelor.ui.screen.search.gates

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.api.model.Gate
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.gates.item.GateViewModel
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.functions.Predicate
import ru.cyvatix.core.R
import timber.log.Timber

class GatesPresenter(
    private val searchRepository: SearchRepository,
    private val deviceInfo: DeviceInfo,
    private val developerPreferences: DeveloperPreferences,
    private val stringProvider: StringProvider,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<GatesView>() {

    override fun attachView(view: GatesView) {
        super.attachView(view)

        // takeUntil still emits the Canceled or Error item that matched and then completes, so the
        // filter is what keeps it out of the map; the else branch covers any other Search type.
        subscribeUntilDetach(
            searchRepository.searchStream
                .takeUntil(Predicate<Search> { it is Search.Canceled || it is Search.Error })
                .filter { it !is Search.Canceled && it !is Search.Error }
                .map { search: Search ->
                    when (search) {
                        is Search.Initial -> List(20) {
                            // Rows with neither id nor name are what GateItemView shows as shimmer
                            // placeholders.
                            GateViewModel(
                                id = null,
                                name = null,
                                loaded = false,
                                isRtl = deviceInfo.isRtl
                            )
                        }

                        is Search.Progress -> {
                            // Progress passes its status map so each gate row can show whether
                            // that gate has finished.
                            prepareProgressGates(
                                searchInfo = search.searchInfo,
                                gatesStatusMap = search.gatesStatusMap
                            )
                        }

                        is Search.Results -> prepareProgressGates(
                            searchInfo = search.searchInfo,
                            gatesStatusMap = null
                        )

                        else -> throw IllegalArgumentException("$search should be filtered above")
                    }
                }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            onNext = view::bind,
            onError = Timber::w,
        )
    }

    /**
     * A null searchInfo gives only the trailing websites row. Example: Progress with gate A (order
     * 2), gate B (order 1) and map {A: false} gives B loaded, A not loaded, websites not loaded.
     */
    private fun prepareProgressGates(
        searchInfo: SearchInfo?,
        gatesStatusMap: Map<Int, Boolean>?
    ): List<GateViewModel> {
        // Gates hidden from the user are dropped before sorting by order.
        val gates = searchInfo?.gates.orEmpty()
            .filter(Gate::showToUser)
            .sortedBy(Gate::order)
            .map { gate ->
                val id = gate.id
                // With the developer flag set, id and name are both null, so the row renders as a
                // placeholder; the flag is read again for each field of each gate.
                GateViewModel(
                    id = id.takeUnless { developerPreferences.hideGateLogosOnProgress.get() },
                    name = gate.name.takeUnless { developerPreferences.hideGateLogosOnProgress.get() },
                    loaded = gatesStatusMap?.get(gate.id) ?: true,
                    isRtl = deviceInfo.isRtl
                )
            }

        // Trailing entry standing for the other hotel websites
        return gates + GateViewModel(
            id = null,
            name = stringProvider.getString(R.string.hl_gate_hotels_websites),
            loaded = gatesStatusMap == null,
            isRtl = deviceInfo.isRtl
        )
    }
}
