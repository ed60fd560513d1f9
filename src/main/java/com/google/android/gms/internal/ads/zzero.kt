package com.google.android.gms.internal.ads

/**
 * An immutable run of bytes: zzc() is its length, zza(i) the byte at i.
 */
class zzero(bytes: ByteArray) {

    private val bytes = bytes.copyOf()

    fun zzc(): Int = bytes.size

    fun zza(index: Int): Byte = bytes[index]
}
