package com.calbelor.core.search.progress

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Progress of the running hotel search, from 0 to 1.
 */
interface SearchProgressBarInteractor {
    val progressStream: BehaviorRelay<Float>
}
