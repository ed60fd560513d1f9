/*
 * Appends a string, then a closing character, to a builder and returns its full content.
 */
package cyvatix.flights.search.informer

internal object StringBuilderHelper {

    fun appendAndBuild(stringBuilder: StringBuilder, string: String, suffix: Char): String {
        stringBuilder.append(string)
        stringBuilder.append(suffix)
        return stringBuilder.toString()
    }
}
