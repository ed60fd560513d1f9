/*
 * Stores a filter snapshot map as one serialized string in the "filters" table, next to a
 * direction hash. The snapshot constructor serializes at once through setDataAndSerialize, and
 * getDeserializedData turns the stored string back into a map. Both directions go through the
 * strategy held in serializer.
 */
package ru.cyvatix.db.objects

import cyvatix.common.filters.serialization.strategy.SerializationStrategy
import cyvatix.common.filters.serialization.strategy.native_.NativeSerializationStrategy
import android.util.Base64
import com.google.android.gms.internal.ads.zzej
import com.google.gson.JsonSyntaxException
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import timber.log.Timber

@DatabaseTable(tableName = "filters")
class FiltersDatabaseObject {

    @DatabaseField(generatedId = true)
    private var id: Int? = null

    @DatabaseField(columnName = "serialized_data")
    private var serializedData: String? = null

    @DatabaseField(columnName = "direction_id")
    private var directionHash: String? = ""

    /**
     * The strategy encodes and decodes with Base64.DEFAULT, so any stored serialized_data must be
     * read back with the same flag. Its third lambda sends warnings to the "FiltersSerializer"
     * Timber tag.
     */
    @JvmField
    val serializer = zzej(
        NativeSerializationStrategy(
            { data -> Base64.encodeToString(data, Base64.DEFAULT) },
            { data -> Base64.decode(data, Base64.DEFAULT) },
            { Timber.tag("FiltersSerializer").w(it) }
        )
    )

    constructor()

    constructor(directionHash: String, snapshot: Map<String, Any?>) {
        this.directionHash = directionHash
        this.setDataAndSerialize(snapshot)
    }

    /**
     * Returns null while nothing has been serialized, as after the no-arg constructor. Otherwise
     * serializer.zza is cast to SerializationStrategy, so a different type there throws
     * ClassCastException.
     */
    @Throws(JsonSyntaxException::class, ClassCastException::class)
    fun getDeserializedData(): Map<String, Any?>? =
        serializedData?.let { (serializer.zza as SerializationStrategy).deserialize(it) }

    fun setDataAndSerialize(map: Map<String, Any?>) {
        serializedData = (serializer.zza as SerializationStrategy).serialize(map)
    }
}
