package com.calbelor.sdk.engine

import com.calbelor.sdk.model.SearchInitialData

/**
 * What the progress states of one search are built from.
 */
internal class ProgressObservable(
    val engine: SearchEngine,
    val searchInitialData: SearchInitialData
)
