/*
 * Wraps a raw country code string; no format or case is checked.
 */
package cyvatix.shared.places

@JvmInline
value class CountryCode(val code: String)
