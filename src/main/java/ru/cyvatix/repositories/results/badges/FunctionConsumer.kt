/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's result.
 */
package ru.cyvatix.repositories.results.badges

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
