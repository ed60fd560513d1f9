/*
 * Expands a whole gzip byte array in memory; use closes the stream even when reading throws.
 */
package com.tencent.wxop.stat.common

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object Gzip {

    /**
     * Unzips gzip-compressed bytes.
     */
    @JvmStatic
    fun unzip(bytes: ByteArray): ByteArray = GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }
}
