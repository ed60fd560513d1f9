/*
 * Reports true only when the last received result has stopFlag set; with no results yet it reports
 * false.
 */
package com.calbelor.sdk.engine

import io.reactivex.functions.BooleanSupplier

internal class OffersStopFlag(
    private val observable: OffersObservable
) : BooleanSupplier {

    override fun getAsBoolean(): Boolean {
        return observable.receivedResults.isNotEmpty() &&
            observable.receivedResults.last().stopFlag
    }
}
