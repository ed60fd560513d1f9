@file:JvmName("b")

package com.tencent.mm.opensdk.channel.a

import android.content.Context
import java.security.MessageDigest
import ru.cyvatix.core.R

// Lowercase MD5 hex digest of characters 1..8 of appId + timestamp + nonce + salt, as bytes.
fun a(appId: String?, timestamp: Int, nonce: String?): ByteArray {
    val sb = StringBuffer()
    if (appId != null) {
        sb.append(appId)
    }
    val bytes = sb.append(
        timestamp
    ).append(nonce).append("mMcShCsTr").toString().substring(1, 9).toByteArray()

    val hex = "0123456789abcdef".toCharArray()
    var md5String: String? = null
    try {
        val md = MessageDigest.getInstance("MD5")
        md.update(bytes)
        val byteArray = md.digest()
        val md5Array = CharArray(byteArray.size * 2)
        var k = 0
        byteArray.forEach { byte ->
            val byte0 = byte.toInt()
            // Each byte becomes two hex characters, high nibble first, giving 32 characters.
            md5Array[k++] = hex[byte0 ushr 4 and 0xf]
            md5Array[k++] = hex[byte0 and 0xf]
        }
        md5String = String(md5Array)
    } catch (e: Exception) {
        // a failed digest leaves the result unset
    }
    // If MD5 is unavailable, md5String stays null and this throws.
    return md5String!!.toByteArray()
}

// Title for the given step out of three.
fun getStepTitle(context: Context, step: Int): String {
    val string = context.getString(R.string.support_find_ticket_step_title)
    // The step goes into the first placeholder and the total of 3 into the second.
    return String.format(string, step, 3)
}
