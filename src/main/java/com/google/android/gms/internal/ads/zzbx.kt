package com.google.android.gms.internal.ads

import ru.cyvatix.screen.filters.TicketFiltersExternalApi

/**
 * What the app component takes from the ticket filters module; each read goes to
 * TicketFiltersExternalApi.instance.
 */
class zzbx {

    val filtersRepository
        get() = TicketFiltersExternalApi.instance.filtersRepository

    val filterPresetsRepository
        get() = TicketFiltersExternalApi.instance.filterPresetsRepository
}
