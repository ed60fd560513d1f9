/*
 * Adapts a Task<Result> into a SingleOnSubscribe; each subscription adds its own
 * SingleEmitterListener to the one shared task.
 */
package com.ixdelia.utils.kotlin

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

public class SingleTaskOnSubscribe<Result>(private val task: Task<Result>) : SingleOnSubscribe<Result> {

    override fun subscribe(emitter: SingleEmitter<Result>) {
        task.addOnCompleteListener(SingleEmitterListener(emitter))
    }
}
