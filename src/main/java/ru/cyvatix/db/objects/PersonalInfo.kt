/*
 * Holds one person's identity-document record. ORMLite maps it to a table, Gson serializes its
 * @Expose fields, and Android passes it between components as a Parcelable. Instances come from
 * the no-arg constructor, from Builder.build, or from a Parcel through CREATOR. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them. equals and hashCode
 * compare the name, document and country strings ignoring case and the dates, user and sex
 * exactly, so the two must be changed together. ageType derives an age band from birthday.
 */
package ru.cyvatix.db.objects

import android.os.Parcel
import android.os.Parcelable
import cyvatix.common.date.legacy.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable
import java.util.Calendar
import java.util.GregorianCalendar
import ru.cyvatix.core.R

@DatabaseTable(tableName = "personal_info_db_data")
class PersonalInfo : Parcelable, Serializable {

    /**
     * The database generates this on insert; the private setter leaves it to the constructors.
     */
    @DatabaseField(generatedId = true)
    var id: Int = 0
        private set

    /**
     * Stored as the enum ordinal, and the Parcel also carries the ordinal, so reordering
     * DocumentType constants changes the meaning of existing rows and parcels.
     */
    @Expose
    @SerializedName("docType")
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    var documentType: DocumentType? = DocumentType.NAN

    /**
     * Written only by the constructors or by Gson, which sets fields directly; the column rejects
     * null on insert.
     */
    @Expose
    @SerializedName("passNumber")
    @DatabaseField(canBeNull = false)
    var documentNumber: String? = null
        private set

    @Expose
    @SerializedName("firstName")
    @DatabaseField(canBeNull = false, columnName = "name")
    var firstName: String? = null

    @Expose
    @SerializedName("lastName")
    @DatabaseField(canBeNull = false, columnName = "surname")
    var lastName: String? = null

    /**
     * Has no DatabaseField, so it travels through JSON and Parcel but is not stored in the table
     * and reads back from the database as null.
     */
    @Expose
    @SerializedName("secondName")
    var secondName: String? = null
        private set

    @Expose
    @SerializedName("countryName")
    @DatabaseField(canBeNull = false, columnName = "citizenship")
    var nationality: String? = null
        private set

    @Expose
    @SerializedName("country")
    @DatabaseField(canBeNull = false)
    var countryCode: String? = null
        private set

    /**
     * Kept as text; ageType parses it with the pattern dd.MM.yyyy.
     */
    @Expose
    @SerializedName("birthDate")
    @DatabaseField(canBeNull = false)
    var birthday: String? = null
        private set

    @Expose
    @SerializedName("passExpDate")
    @DatabaseField
    var expirationDate: String? = null
        private set

    /**
     * The column default matches the initial value, but Builder starts userId as null, so
     * builder-made instances carry null unless it is set.
     */
    @Expose
    @SerializedName("user_id")
    @DatabaseField(defaultValue = "no_user")
    var userId: String? = "no_user"

    /**
     * Stored as the enum ordinal, like documentType.
     */
    @Expose
    @SerializedName("gender")
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    var sex: Sex? = Sex.UNDEFINED
        private set

    /**
     * Not exposed to Gson, not compared in equals or hashCode, and not copied by the Builder
     * constructor, so builder-made instances always start at 12.
     */
    @DatabaseField
    var notifiedAboutExpirationAfterMonths = 12

    /**
     * ORMLite needs a no-arg constructor to create rows it reads.
     */
    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires the exact same class, so a subclass instance is never equal to a PersonalInfo.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        // The null case returned above, so the later that!! calls cannot fail.
        val that = other as PersonalInfo?
        if (if (documentNumber != null)
                !documentNumber!!.equals(that!!.documentNumber, ignoreCase = true)
            else
                that!!.documentNumber != null
        ) {
            return false
        }
        if (if (firstName != null)
                !firstName!!.equals(that.firstName, ignoreCase = true)
            else
                that.firstName != null
        ) {
            return false
        }
        if (if (lastName != null)
                !lastName!!.equals(that.lastName, ignoreCase = true)
            else
                that.lastName != null
        ) {
            return false
        }
        if (if (secondName != null)
                !secondName!!.equals(that.secondName, ignoreCase = true)
            else
                that.secondName != null
        ) {
            return false
        }
        if (if (nationality != null)
                !nationality!!.equals(that.nationality, ignoreCase = true)
            else
                that.nationality != null
        ) {
            return false
        }
        if (if (countryCode != null)
                !countryCode!!.equals(that.countryCode, ignoreCase = true)
            else
                that.countryCode != null
        ) {
            return false
        }
        // Dates and userId are compared case-sensitively; id, documentType and
        // notifiedAboutExpirationAfterMonths are not compared at all.
        if (birthday != that.birthday) {
            return false
        }
        if (expirationDate != that.expirationDate) {
            return false
        }
        if (userId != that.userId) {
            return false
        }
        return if (sex != that.sex) false else true
    }

    /**
     * Counts whole years from birthday to now. For example, birthday 15.06.2020 on 10.06.2022
     * gives 2022-2020=2; the month is the same and 15>10, so diff becomes 1 and the result is
     * infant.
     */
    val ageType: String
        get() {
            val birth = DateUtils.parseDateString(birthday, "dd.MM.yyyy")
            val currentCalendar = Calendar.getInstance()
            val currentDate = currentCalendar.time

            val currentYear = GregorianCalendar()
            val birthYear = GregorianCalendar()

            birthYear.time = birth
            currentYear.time = currentDate

            var diff = currentYear.get(Calendar.YEAR) - birthYear.get(Calendar.YEAR)
            // Subtracts a year when this year's birthday is still ahead, either in a later month
            // or later in the same month.
            if (birthYear.get(Calendar.MONTH) > currentYear.get(Calendar.MONTH) ||
                birthYear.get(Calendar.MONTH) == currentYear.get(Calendar.MONTH) && birthYear.get(Calendar.DAY_OF_MONTH) > currentYear.get(
                    Calendar.DAY_OF_MONTH
                )
            ) {
                diff--
            }
            return when {
                // Under 2 full years is infant, 2 to 11 is child, and 12 and over is adult.
                diff < 2 -> "infant"
                diff < 12 -> "child"
                else -> "adult"
            }
        }

    /**
     * Mirrors equals: the six case-insensitive strings use ignoreCaseHash and the rest use exact
     * hashes, so objects equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = ignoreCaseHash(documentNumber)
        result = 31 * result + ignoreCaseHash(firstName)
        result = 31 * result + ignoreCaseHash(lastName)
        result = 31 * result + ignoreCaseHash(secondName)
        result = 31 * result + ignoreCaseHash(nationality)
        result = 31 * result + ignoreCaseHash(countryCode)
        result = 31 * result + if (birthday != null) birthday!!.hashCode() else 0
        result = 31 * result + if (expirationDate != null) expirationDate!!.hashCode() else 0
        result = 31 * result + if (sex != null) sex!!.hashCode() else 0
        result = 31 * result + if (userId != null) userId!!.hashCode() else 0
        return result
    }

    private fun ignoreCaseHash(value: String?): Int {
        if (value == null) {
            return 0
        }
        var h = 0
        for (c in value) {
            // Folding each character to upper and then to lower case makes 'A' and 'a' both hash
            // as 'a', matching the ignore-case comparison in equals.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode()
        }
        return h
    }

    override fun toString(): String =
        buildString {
            append("PersonalInfo{")
            append("id=").append(id)
            append(", selectedDocumentType=").append(documentType)
            append(", documentNumber='").append(documentNumber).append('\'')
            append(", firstName='").append(firstName).append('\'')
            append(", lastName='").append(lastName).append('\'')
            append(", secondName='").append(secondName).append('\'')
            append(", nationality='").append(nationality).append('\'')
            append(", countryCode='").append(countryCode).append('\'')
            append(", birthday='").append(birthday).append('\'')
            append(", expirationDate='").append(expirationDate).append('\'')
            append(", userId='").append(userId).append('\'')
            append(", sex=").append(sex)
            append(", notifiedAboutExpirationAfterMonths=").append(notifiedAboutExpirationAfterMonths).append('}')
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes -1 for a null enum; the Parcel constructor turns -1 back into null.
        parcel.writeInt(if (documentType == null) -1 else documentType!!.ordinal)
        parcel.writeString(documentNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(secondName)
        parcel.writeString(nationality)
        parcel.writeString(countryCode)
        parcel.writeString(birthday)
        parcel.writeString(expirationDate)
        parcel.writeString(userId)
        parcel.writeInt(if (sex == null) -1 else sex!!.ordinal)
        // This is the last value, and the Parcel constructor reads it last.
        parcel.writeInt(notifiedAboutExpirationAfterMonths)
    }

    /**
     * Copies every Builder field except notifiedAboutExpirationAfterMonths, which keeps its
     * initial 12.
     */
    constructor(builder: Builder) {
        id = builder.id
        documentType = builder.documentType
        documentNumber = builder.documentNumber
        firstName = builder.firstName
        lastName = builder.lastName
        secondName = builder.secondName
        nationality = builder.nationality
        countryCode = builder.countryCode
        birthday = builder.birthday
        expirationDate = builder.expirationDate
        userId = builder.userId
        sex = builder.sex
    }

    constructor(parcel: Parcel) {
        id = parcel.readInt()

        val selectedDocumentTypeId = parcel.readInt()
        // Indexes values() by the written ordinal, so both ends must use the same constant order.
        documentType = if (selectedDocumentTypeId == -1) null else DocumentType.values()[selectedDocumentTypeId]

        documentNumber = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        secondName = parcel.readString()
        nationality = parcel.readString()
        countryCode = parcel.readString()
        birthday = parcel.readString()
        expirationDate = parcel.readString()
        userId = parcel.readString()

        val sexId = parcel.readInt()
        sex = if (sexId == -1) null else Sex.values()[sexId]

        notifiedAboutExpirationAfterMonths = parcel.readInt()
    }

    /**
     * NAN has no SerializedName, so Gson writes it as "NAN". The database ordinal is one higher
     * than the JSON code; for example, PASSPORT is "0" in JSON and 1 in the column.
     */
    enum class DocumentType {
        NAN,

        @SerializedName("0")
        PASSPORT,

        @SerializedName("1")
        TRAVEL_PASSPORT,

        @SerializedName("2")
        BIRTH_CERTIFICATE,

        @SerializedName("3")
        FAKE_DOCUMENT,

        @SerializedName("4")
        TRAVEL_DOCUMENT
    }

    /**
     * UNDEFINED has no SerializedName, so Gson uses its constant name; the other two map to male
     * and female.
     */
    enum class Sex {
        UNDEFINED,

        @SerializedName("male")
        MALE,

        @SerializedName("female")
        FEMALE
    }

    /**
     * Mutable fields exposed with JvmField so Java callers can set them directly before build. sex
     * defaults to null here, unlike UNDEFINED on PersonalInfo.
     */
    class Builder {
        @JvmField
        var id: Int = 0
        @JvmField
        var documentType = DocumentType.NAN
        @JvmField
        var documentNumber: String? = null
        @JvmField
        var firstName: String? = null
        @JvmField
        var lastName: String? = null
        @JvmField
        var secondName: String? = null
        @JvmField
        var nationality: String? = null
        @JvmField
        var countryCode: String? = null
        @JvmField
        var birthday: String? = null
        @JvmField
        var expirationDate: String? = null
        @JvmField
        var userId: String? = null
        @JvmField
        var sex: Sex? = null

        fun build() = PersonalInfo(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> = object : Parcelable.Creator<PersonalInfo> {
            // Android looks up this static CREATOR field to rebuild instances from a Parcel.
            override fun createFromParcel(parcel: Parcel) = PersonalInfo(parcel)
            override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
        }

        /**
         * Maps a document type to its display string resource. NAN and FAKE_DOCUMENT fall through
         * to 0, so callers must treat 0 as having no resource.
         */
        @JvmStatic
        fun getDocumentStringId(documentType: PersonalInfo.DocumentType) =
            when (documentType) {
                PersonalInfo.DocumentType.PASSPORT -> R.string.passport
                PersonalInfo.DocumentType.TRAVEL_PASSPORT -> R.string.travel_passport
                PersonalInfo.DocumentType.BIRTH_CERTIFICATE -> R.string.birth_cert
                PersonalInfo.DocumentType.TRAVEL_DOCUMENT -> R.string.travel_document
                else -> 0
            }
    }
}
