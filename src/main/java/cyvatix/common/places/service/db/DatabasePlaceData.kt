/*
 * Maps one row of an ORMLite-managed places table and turns it into a PlaceAutocompleteItem.
 * ORMLite builds rows through the no-argument constructor and fills the private fields from
 * columns. The full constructor sets every column for rows created in code. Only indexStrings and
 * toAutocompletePlacesData are readable from outside; the conversion splits the comma-joined index
 * column, decodes the cases column and feeds every value through the item builder.
 */
package cyvatix.common.places.service.db

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.entity.Cases
import cyvatix.common.places.service.entity.Coordinates
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class DatabasePlaceData {

    /**
     * Assigned by the database on insert; the full constructor never sets it, so it stays 0 for
     * unsaved rows.
     */
    @DatabaseField(generatedId = true)
    private var id = 0
    @DatabaseField(columnName = "searchable")
    private var searchable = false
    @DatabaseField(columnName = "country_code")
    private var countryCode: String? = null
    @DatabaseField(columnName = "country_name")
    private var countryName: String? = null
    @DatabaseField
    private var longitude = 0.0
    @DatabaseField
    private var latitude = 0.0
    /**
     * Holds all index entries as one comma-separated string; it can be set only here or by
     * ORMLite.
     */
    @DatabaseField(columnName = "index_strings")
    var indexStrings: String? = null
        private set
    @DatabaseField(columnName = "city_code")
    private var cityCode: String? = null
    @DatabaseField(columnName = "city_name")
    private var cityName: String? = null
    @DatabaseField(columnName = "state_code")
    private var stateCode: String? = null
    @DatabaseField
    private var name: String? = null
    @DatabaseField(columnName = "code")
    private var code: String? = null
    @DatabaseField(columnName = "type")
    private var type: String? = null
    @DatabaseField(columnName = "main_airport_name")
    private var mainAirportName: String? = null
    /**
     * Serialized form parsed by Cases.decodeFromString during conversion; null means the item gets
     * no cases.
     */
    @DatabaseField(columnName = "cases")
    private var cases: String? = null
    @DatabaseField
    private var weight = 0

    /**
     * ORMLite needs this no-argument constructor to create an instance before filling its fields
     * from a row.
     */
    constructor()

    constructor(
        searchable: Boolean,
        countryCode: String?,
        countryName: String?,
        longitude: Double,
        latitude: Double,
        indexStrings: String?,
        cityCode: String?,
        cityName: String?,
        stateCode: String?,
        name: String?,
        code: String?,
        type: String?,
        mainAirportName: String?,
        cases: String?,
        weight: Int
    ) {
        this.searchable = searchable
        this.countryCode = countryCode
        this.countryName = countryName
        this.longitude = longitude
        this.latitude = latitude
        this.indexStrings = indexStrings
        this.cityCode = cityCode
        this.cityName = cityName
        this.stateCode = stateCode
        this.name = name
        this.code = code
        this.type = type
        this.mainAirportName = mainAirportName
        this.cases = cases
        this.weight = weight
    }


    fun toAutocompletePlacesData(): PlaceAutocompleteItem {
        // Example: "a,b,," splits into ["a","b","",""] and dropLastWhile removes the trailing
        // empties, giving ["a","b"]; empty entries in the middle stay, and both a null column and
        // "" give an empty list.
        val indexStrings = indexStrings
            ?.split(regex = ",".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toList()
            ?: ArrayList()
        // Decoding runs again on every call, and a null column passes null to the builder instead
        // of decoding.
        val casesModel = cases?.run {
            Cases.Companion.decodeFromString(this)
        }
        // Coordinates takes latitude first, which is the reverse of the order the columns are
        // declared in.
        return PlaceAutocompleteItem.Builder()
            .type(type)
            .code(code)
            .name(name)
            .cityName(cityName)
            .cityCode(cityCode)
            .indexStrings(indexStrings)
            .coordinates(Coordinates(latitude, longitude))
            .countryName(countryName)
            .weight(weight)
            .stateCode(stateCode)
            .countryCode(countryCode)
            .mainAirportName(mainAirportName)
            .cases(casesModel)
            .build()
    }
}
