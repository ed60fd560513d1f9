package ru.cyvatix.repositories.partners

import cyvatix.common.locale.LocaleUtil
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel

/**
 * Loads partners from the server and writes them to the database.
 * Emits [Boolean.TRUE] if the database was updated and [Boolean.FALSE] otherwise.
 */
class PartnersFetchFunction(
        val repository: PartnersInfoRepository
) : Function<List<*>, MaybeSource<Boolean>> {

    /**
     * The incoming list is ignored. Partners are loaded for the server-supported locale, and the
     * Maybe emits true only when the database write succeeded.
     */
    override fun apply(t: List<*>): MaybeSource<Boolean> {
        return repository.mobileInfoService.loadPartnersInfo(LocaleUtil.getServerSupportedLocale())
                .map(PartnersWriteFunction(this))
                .toMaybe()
    }

}
