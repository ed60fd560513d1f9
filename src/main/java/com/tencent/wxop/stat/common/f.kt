package com.tencent.wxop.stat.common

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object f {

    /**
     * Unzips gzip-compressed bytes.
     */
    @JvmStatic
    fun b(bytes: ByteArray): ByteArray = GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }
}
