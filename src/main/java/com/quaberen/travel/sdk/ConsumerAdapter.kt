/*
 * Lets a Kotlin lambda be passed where RxJava expects a Consumer, forwarding each item.
 */
package com.quaberen.travel.sdk

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val onNext: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) = onNext.invoke(t)

}
