/*
 * Top-level helpers compiled into a JVM class named R$layout. Dates are formatted by way of
 * java.util.Date, and bytes become escaped text. App-open ad loader setup reads a flag and either
 * wires a factory-built adapter and a shared executor into a zzdna, or returns a plain zzdnj.
 */
@file:JvmName("R\$layout")

package cyvatix.profile

import android.content.Context

import cyvatix.common.date.DateFormatter

import com.google.android.gms.internal.ads.zzaeh
import com.google.android.gms.internal.ads.zzaep
import com.google.android.gms.internal.ads.zzbbr
import com.google.android.gms.internal.ads.zzbqd
import com.google.android.gms.internal.ads.zzbtf
import com.google.android.gms.internal.ads.zzdmu
import com.google.android.gms.internal.ads.zzdna
import com.google.android.gms.internal.ads.zzdng
import com.google.android.gms.internal.ads.zzdnj
import com.google.android.gms.internal.ads.zzdnk
import com.google.android.gms.internal.ads.zzdnt
import com.google.android.gms.internal.ads.zzdsa
import com.google.android.gms.internal.ads.zzdsi
import com.google.android.gms.internal.ads.zzdss
import com.google.android.gms.internal.ads.zzero
import com.google.android.gms.internal.ads.zzzy

import java.util.Date

import kotlinx.coroutines.internal.Symbol

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun LocalDate.format(formatter: DateFormatter): String {
    // Pins the date to midnight in the system default zone and converts it to epoch millis, since
    // the formatter is fed a java.util.Date; the result therefore depends on the device zone.
    val instant = ZonedDateTime.of(LocalDateTime.of(this, LocalTime.MIDNIGHT), ZoneId.systemDefault())
        .toInstant()
    return formatter.dateFormat.format(Date(instant.toEpochMilli()))
}

// Escapes bytes like a C string literal; other non-printable bytes become three-digit octal escapes.
public fun escapeBytes(bytes: zzero): String {
    // Capacity starts at the byte count, which is the output size when no byte needs escaping;
    // escapes grow the builder.
    val builder = StringBuilder(bytes.zzc())

    for (i in 0 until bytes.zzc()) {
        // Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and takes the
        // octal path as \377.
        val b: Int = bytes.zza(i).toInt() and 255
        when (b) {
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            12 -> builder.append("\\f")
            10 -> builder.append("\\n")
            13 -> builder.append("\\r")
            9 -> builder.append("\\t")
            11 -> builder.append("\\v")
            92 -> builder.append("\\\\")
            39 -> builder.append("\\\'")
            34 -> builder.append("\\\"")
            else -> if (b in 32..126) {
                builder.append(b.toChar())
            } else {
                builder.append('\\')
                // Three octal digits from the top 2, middle 3 and low 3 bits: 200 gives 3, 1 and
                // 0, written as \310.
                builder.append((48 + (b ushr 6 and 3)).toChar())
                builder.append((48 + (b ushr 3 and 7)).toChar())
                builder.append((48 + (b and 7)).toChar())
            }
        }
    }

    return builder.toString()
}

fun <AppOpenAdRequestComponent : zzbtf<AppOpenAd>, AppOpenAd : zzbqd> createAppOpenAdLoader(
    context: Context,
    requestParams: zzdsa,
    networkAdapterFactory: zzdss
): zzdnt<AppOpenAdRequestComponent, AppOpenAd> {
    val appOpenFlag: zzaeh<Int> = zzaep.zzeF
    // The full loader is only built when the flag value is positive.
    if (zzzy.zza.zzg.zzb(appOpenFlag) > 0) {
        val adLoadCallback = zzdmu<AppOpenAd>()
        val adapter = networkAdapterFactory.zza(
            zzdsi.AppOpen,
            context,
            requestParams,
            Symbol(adLoadCallback)
        )
        val executor = zzbbr.zza
        // The same zzbbr.zza executor goes to both zzdng and zzdna, and adapter.zza and
        // adapter.zzb from the factory result are wired in separately.
        return zzdna(
            zzdnk(zzdnj<AppOpenAdRequestComponent, AppOpenAd>()),
            zzdng(adapter.zza, executor),
            adapter.zzb,
            executor
        )
    }
    // With a flag value of zero or less, no adapter is built and a bare zzdnj is returned.
    return zzdnj()
}
