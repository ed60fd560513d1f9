/*
 * Declares three schedulers, computation, io and ui, that callers pick for their work and results.
 */
package com.ixdelia.utils.rx

import io.reactivex.Scheduler

interface RxSchedulers {

    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler
}
