/*
 * Joins the non-empty ClientDeviceInfoParams entries into one header value of key=value pairs
 * separated by "; ".
 */
package com.ixdelia.utils.network

import cyvatix.common.util.urlEncode

public class ClientDeviceInfoHeaderBuilder(
    private val clientDeviceInfoParams: ClientDeviceInfoParams,
) {

    public fun build(source: String?): String {
        val headerBuilder = StringBuilder()
        for ((key, value) in clientDeviceInfoParams.getParams(source)) {
            if (value.isNullOrEmpty()) {
                continue
            }
            if (headerBuilder.isNotEmpty()) {
                headerBuilder.append("; ")
            }
            // Only the value goes through urlEncode; the key is appended as it is.
            headerBuilder.append("$key=${value.urlEncode()}")
        }
        return headerBuilder.toString()
    }
}
