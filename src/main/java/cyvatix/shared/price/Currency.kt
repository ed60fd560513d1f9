/*
 * Wraps a currency code string; codes compare by exact, case-sensitive text.
 */
package cyvatix.shared.price

@JvmInline
value class Currency(val code: String) {
    companion object {
        val UNIFIED = Currency("rub")
    }
}
