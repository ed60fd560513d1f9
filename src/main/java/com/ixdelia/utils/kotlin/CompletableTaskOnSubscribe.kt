/*
 * Adapts a Task<Void> into a CompletableOnSubscribe; each subscription adds its own
 * CompletableEmitterListener to the one shared task.
 */
package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class CompletableTaskOnSubscribe(private val task: Task<Void>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        task.addOnCompleteListener(CompletableEmitterListener(emitter))
    }
}
