/*
 * Holds one autocomplete result for a place, assembled through the nested Builder. Getters for
 * city and country values go through an AutocompleteDelegate chosen once from the type in the
 * constructor and handed this item, while the other getters return stored values directly.
 * Equality and hashing rest on type plus code alone, and emptyData() supplies a sentinel whose
 * type makes isEmpty() true.
 */
package cyvatix.common.places.service.autocomplete.entity;

import androidx.annotation.Nullable;

import cyvatix.common.places.service.autocomplete.factory.AutocompleteDelegate;
import cyvatix.common.places.service.entity.Cases;
import cyvatix.common.places.service.entity.Coordinates;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class PlaceAutocompleteItem implements AutocompleteItem {

    public static final String INDEX_STRINGS_DELIMITER = ",";

    /**
     * These fields are public and mutable; getCode(), getName() and getType() return them
     * directly, whereas the city and country ones are reached only through the delegate.
     */
    @Nullable
    public String cityCodeField;
    @Nullable
    public String cityNameField;
    @Nullable
    public String countryNameField;
    @Nullable
    public String codeField;
    @Nullable
    public String nameField;
    @Nullable
    public String countryCodeField;
    public String typeField;

    /**
     * The initializer is replaced in the constructor by the builder's value, which stays false
     * unless Builder.searchable(true) was called.
     */
    private boolean searchable = true;
    private final int weight;
    @Nullable
    private final String mainAirportName;
    @Nullable
    private final Coordinates coordinates;
    /**
     * Gson maps these two fields to the JSON keys index_strings and state_code.
     */
    @SerializedName("index_strings")
    @Nullable
    private final List<String> indexStrings;
    @SerializedName("state_code")
    @Nullable
    private final String stateCode;
    private final Cases cases;
    private final AutocompleteDelegate delegate;

    /**
     * The delegate is picked first, from builder.type; a Builder with no type set makes the string
     * switch throw NullPointerException, so type() must be called before build().
     */
    private PlaceAutocompleteItem(Builder builder) {
        delegate = getDelegateForType(builder.type);
        this.typeField = builder.type;
        codeField = builder.code;
        nameField = builder.name;
        cityCodeField = builder.cityCode;
        cityNameField = builder.cityName;
        countryCodeField = builder.countryCode;
        coordinates = builder.coordinates;
        countryNameField = builder.countryName;
        stateCode = builder.stateCode;
        indexStrings = builder.indexStrings;
        weight = builder.weight;
        searchable = builder.searchable;
        mainAirportName = builder.mainAirportName;
        cases = builder.cases;
    }

    @Nullable
    public Cases getCases() {
        return cases;
    }

    /**
     * The result comes from the type's delegate, which is given this item, so city, country and
     * other types can answer differently from the same fields.
     */
    @Nullable
    public String getCityCode() {
        return delegate.getCityCode(this);
    }

    @Nullable
    public String getCityName() {
        return delegate.getCityName(this);
    }

    @Nullable
    public String getCode() {
        return codeField;
    }

    @Nullable
    public Coordinates getCoordinates() {
        return coordinates;
    }

    @Nullable
    public String getCountryCode() {
        return delegate.getCountryCode(this);
    }

    @Nullable
    public String getCountryName() {
        return delegate.getCountryName(this);
    }

    @Nullable
    public List<String> getIndexStrings() {
        return indexStrings;
    }

    @Nullable
    public String getMainAirportName() {
        return mainAirportName;
    }

    @Nullable
    public String getName() {
        return nameField;
    }

    @Nullable
    public String getStateCode() {
        return stateCode;
    }

    public String getType() {
        return typeField;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * True only for items whose type is exactly "empty", as produced by emptyData().
     */
    public boolean isEmpty() {
        return "empty".equals(typeField);
    }

    /**
     * Items are equal when their types match and their codes match, two null codes counting as a
     * match; names, coordinates and weight are ignored, so two "city" items with code "MOW" and
     * different names are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        PlaceAutocompleteItem that = (PlaceAutocompleteItem) other;

        return typeField.equals(that.typeField) && Objects.equals(codeField, that.codeField);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals(), with a null code contributing 0, so equal items
        // always hash alike.
        return 31 * typeField.hashCode() + (codeField != null ? codeField.hashCode() : 0);
    }

    /**
     * Only "city" and "country" get dedicated delegates; every other type, including "empty",
     * falls back to the default one, and each item gets a fresh delegate.
     */
    private AutocompleteDelegate getDelegateForType(String type) {
        switch (type) {
            case "city":
                return new CityAutocompleteDelegate();
            case "country":
                return new CountryAutocompleteDelegate();
            default:
                return new DefaultAutocompleteDelegate();
        }
    }

    /**
     * A sentinel with type "empty" and every other field at its Builder default: null, 0 or false.
     */
    public static PlaceAutocompleteItem emptyData() {
        return new Builder()
                .type("empty")
                .build();
    }

    /**
     * Each setter stores its argument and returns the same Builder for chaining; type is the one
     * value build() cannot do without, because the constructor switches on it.
     */
    public static final class Builder {
        private String code;
        private String type;
        private String name;
        private String cityCode;
        private String cityName;
        private String countryCode;
        private String countryName;
        private String stateCode;
        private int weight;
        private boolean searchable;
        private Coordinates coordinates;
        private String mainAirportName;
        private List<String> indexStrings;
        private Cases cases;

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder cityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder countryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        public Builder stateCode(String stateCode) {
            this.stateCode = stateCode;
            return this;
        }

        public Builder weight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder searchable(boolean searchable) {
            this.searchable = searchable;
            return this;
        }

        public Builder coordinates(Coordinates coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public Builder mainAirportName(String mainAirportName) {
            this.mainAirportName = mainAirportName;
            return this;
        }

        public Builder indexStrings(List<String> indexStrings) {
            this.indexStrings = indexStrings;
            return this;
        }

        public Builder cases(Cases cases) {
            this.cases = cases;
            return this;
        }

        public PlaceAutocompleteItem build() {
            return new PlaceAutocompleteItem(this);
        }
    }
}
