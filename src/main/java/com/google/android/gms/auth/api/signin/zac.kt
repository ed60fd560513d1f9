package com.google.android.gms.auth.api.signin

import ru.cyvatix.core.search.`object`.Proposal

/**
 * Orders tickets by the local arrival time of the return leg's last flight (the outbound one for a
 * one-way trip); zza tells which of the class's variants was asked for.
 */
class zac(@JvmField val zza: Int) : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int {
        val value1 = proposal1.segments.last().flights.last().localArrivalTimestamp
        val value2 = proposal2.segments.last().flights.last().localArrivalTimestamp
        return compareValues(value1, value2)
    }
}
