package cyvatix.common.places.service.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A place's name in grammatical cases, under the keys the places service uses ("ro" genitive,
 * "vi" accusative, "pr" prepositional). The places database keeps it as JSON text.
 */
@Serializable
data class Cases(
    @SerializedName("ro") @SerialName("ro") val genitive: String? = null,
    @SerializedName("vi") @SerialName("vi") val accusative: String? = null,
    @SerializedName("pr") @SerialName("pr") val prepositional: String? = null,
) {

    enum class Case {
        GENITIVE,
        ACCUSATIVE,
        PREPOSITIONAL
    }

    /**
     * The name in [case], or null when the service gave none or only blanks.
     */
    fun getValue(case: Case): String? = when (case) {
        Case.GENITIVE -> genitive
        Case.ACCUSATIVE -> accusative
        Case.PREPOSITIONAL -> prepositional
    }?.takeIf { it.isNotBlank() }

    fun encodeToString(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun decodeFromString(string: String): Cases = json.decodeFromString(serializer(), string)
    }
}
