/*
 * Persists a string-keyed map under one key of a key-value delegate, serializing it to Base64 text
 * on write and decoding it on read.
 */
package com.calbelor.core.filters.impl

import android.util.Base64
import cyvatix.common.filters.serialization.strategy.SerializationStrategy
import cyvatix.common.filters.serialization.strategy.native_.NativeSerializationStrategy
import com.google.android.gms.internal.ads.zzej
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class FiltersSnapshotValue(
    delegate: KeyValueDelegate,
    key: String
) : TypedValue<Map<String, Any?>>(delegate, key, emptyMap()) {

    /**
     * NO_WRAP keeps the Base64 text on one line in both directions, and the third lambda discards
     * any Throwable passed to it.
     */
    val serializer = zzej(
        NativeSerializationStrategy(
            { bytes: ByteArray -> Base64.encodeToString(bytes, Base64.NO_WRAP) },
            { serialized: String -> Base64.decode(serialized, Base64.NO_WRAP) },
            { _: Throwable -> }
        )
    )

    override fun get(): Map<String, Any?> {
        // A missing key and a stored value that deserializes to null both read back as an empty
        // map.
        return if (delegate.contains(key)) {
            (serializer.zza as SerializationStrategy).deserialize(delegate.getString(key, "")) ?: emptyMap()
        } else {
            emptyMap()
        }
    }

    override fun set(value: Map<String, Any?>) {
        // A null serialization result is stored as an empty string.
        return delegate.putString(key, (serializer.zza as SerializationStrategy).serialize(value).orEmpty())
    }
}
