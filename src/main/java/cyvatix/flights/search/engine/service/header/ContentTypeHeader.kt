/*
 * Fixed Content-Type header whose value is chosen when it is built.
 */
package cyvatix.flights.search.engine.service.header

internal class ContentTypeHeader(value: String) : StaticHeader("Content-Type", value)
