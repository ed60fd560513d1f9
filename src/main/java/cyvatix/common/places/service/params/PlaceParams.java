/*
 * Value object that pairs a code with an array of type strings and a searchable-only flag, and
 * defines equality and hashing over all three fields.
 */
package cyvatix.common.places.service.params;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class PlaceParams {
    public boolean onlyInSearchable = false;
    public final String[] type;
    public final String code;

    /**
     * Keeps the caller's array reference as is, so later changes to that array change both
     * equality and hash.
     */
    public PlaceParams(@NonNull String code, boolean onlyInSearchable, String... type) {
        this.type = type;
        this.code = code;
        this.onlyInSearchable = onlyInSearchable;
    }

    /**
     * Leaves onlyInSearchable at its default of false.
     */
    public PlaceParams(String code, String... type) {
        this.type = type;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PlaceParams.class != o.getClass()) return false;

        PlaceParams that = (PlaceParams) o;

        if (onlyInSearchable != that.onlyInSearchable) return false;
        // Compares the arrays element by element, so two instances built from separate arrays
        // holding the same strings are equal.
        if (!Arrays.equals(type, that.type)) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances get equal hashes.
        int result = Arrays.hashCode(type);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (onlyInSearchable ? 1 : 0);
        return result;
    }
}
