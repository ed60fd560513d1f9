/*
 * Forwards the outcome of a Play services Task<Void> to an RxJava CompletableEmitter as either
 * completion or error.
 */
package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter

internal class CompletableEmitterListener(private val emitter: CompletableEmitter) :
    OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // A failed task with no exception still ends in an error, so the Completable is not
            // left pending.
            emitter.onError(task.exception ?: IllegalStateException("Task failed with no exception"))
        }
    }
}
