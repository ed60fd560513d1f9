@file:JvmName("h")

package com.tencent.a.a.a.a

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import cyvatix.profile.findticket.domain.model.SocialNetworkCode
import cyvatix.profile.findticket.ui.instruction.SocialNetwork
import java.nio.charset.Charset
import kotlin.NoWhenBranchMatchedException
import org.json.JSONException
import org.json.JSONObject

// Whether this app holds the given permission; any failure counts as not granted.
fun Context.a(permission: String): Boolean {
    return try {
        val packageManager: PackageManager = this.packageManager
        // Checks against this app's own package name, so it reports only what was granted to this
        // app.
        packageManager.checkPermission(
            permission,
            packageName
        ) == PackageManager.PERMISSION_GRANTED
    } catch (e: Throwable) {
        Log.e(
            "MID",
            "checkPermission error",
            e
        )
        // Lookup failures are treated the same as a denied permission.
        false
    }
}

// Base64-decodes, decodes the result and strips whitespace; falls back to the input on failure.
fun String?.f(): String? {
    this ?: return null
    return try {
        // Flag 0 is Base64.DEFAULT. Malformed input throws and falls through to the catch.
        val b64 = Base64.decode(this.toByteArray(charset = Charset.forName("UTF-8")), 0)
        val unz: ByteArray = com.tencent.wxop.stat.common.Gzip.unzip(b64)
        // trim drops leading and trailing control characters and spaces. Tabs and line breaks are
        // removed everywhere, but inner spaces stay.
        String(unz, charset = Charset.forName("UTF-8")).trim { it <= ' ' }
            .replace("\t", "")
            .replace("\n", "")
            .replace("\r", "")
    } catch (e: Throwable) {
        Log.e("MID", "decode error", e)
        // Returns the original input unchanged, so callers cannot tell a failed decode from a
        // successful one.
        this
    }
}

// Maps by the declaration order of SocialNetworkCode.
internal fun SocialNetworkCode.getResources(): SocialNetwork {
    // Relies on entry order. Reordering SocialNetworkCode silently changes the mapping, and an
    // eighth entry throws.
    return when (this.ordinal) {
        0 -> SocialNetwork.VK
        1 -> SocialNetwork.FACEBOOK
        2 -> SocialNetwork.TELEGRAM
        3 -> SocialNetwork.OK
        4 -> SocialNetwork.VIBER
        5 -> SocialNetwork.INSTAGRAM
        6 -> SocialNetwork.WHATSAPP
        else -> throw NoWhenBranchMatchedException()
    }
}

// Puts the value only when it is not blank.
@Throws(JSONException::class)
fun JSONObject.a(key: String?, value: String?) {
    // Null or blank values leave the key absent instead of storing an empty string.
    if (value.b()) put(key, value)
}

// True when the text is not null and not blank.
fun String?.b(): Boolean =
    this != null && this.trim { it <= ' ' }.isNotEmpty()

// True when the trimmed text has at least 40 characters.
fun String?.c(): Boolean =
    this != null && this.trim { it <= ' ' }.length >= 40
