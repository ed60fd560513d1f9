/*
 * URL-encodes a string with a named charset, UTF-8 by default.
 */
package cyvatix.common.util

import java.net.URLEncoder

fun String.urlEncode(encoding: String = "UTF-8"): String = URLEncoder.encode(this, encoding)
