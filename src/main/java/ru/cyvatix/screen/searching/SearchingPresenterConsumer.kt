/*
 * Adapts a Kotlin lambda into an RxJava Consumer, passing each value to it unchanged.
 */
package ru.cyvatix.screen.searching

import io.reactivex.functions.Consumer

class SearchingPresenterConsumer(
  private val function: (Any?) -> Unit
) : Consumer<Any> {

  override fun accept(t: Any?) {
    function(t)
  }
}
