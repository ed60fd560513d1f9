/*
 * Adapts a Kotlin function to an RxJava Consumer, invoking it with each value and discarding its
 * result.
 */
package ru.cyvatix.screen.results.domain

import io.reactivex.functions.Consumer

// Consumer wrapper for ResetFiltersInteractor
class ResetFiltersInteractorSamConsumer(private val function: Function1<Any,Any>) : Consumer<Any>  {
  override fun accept(value: Any) {
    function.invoke(value)
  }
}
