/*
 * Extends the shared database model for DatabasePlaceData rows keyed by Long, adding helpers that
 * append clauses to a caller's Where builder and return that same builder so they chain into one
 * query, plus a standalone edit-distance function. The index-string helper expects index_strings
 * to hold comma-separated values.
 */
package cyvatix.common.places.service.db;

import androidx.annotation.NonNull;

import cyvatix.common.database.exceptions.DatabaseException;
import cyvatix.common.database.model.CommonDatabaseModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class PlacesDatabaseModel extends CommonDatabaseModel<DatabasePlaceData, Long> {

    public PlacesDatabaseModel(OrmLiteSqliteOpenHelper openHelper)
            throws DatabaseException {
        super(openHelper, DatabasePlaceData.class);
    }

    /**
     * For query "mos", the first pattern matches "moscow,msk" and the second matches "msk,moscow",
     * while a word that merely contains "mos" inside it, such as "kosmos", matches neither.
     */
    @NonNull
    public final Where<DatabasePlaceData, Long> whereQueryExistInIndexStrings(@NonNull Where<DatabasePlaceData, Long> where,
                                                                              @NonNull String query) throws SQLException {

        // Matches the query at the start of the first index string or after any delimiter
        where.like("index_strings", query + "%")
                .or()
                .like("index_strings", "%," + query + "%");
        return where;
    }

    @NonNull
    public final Where<DatabasePlaceData, Long> whereSearchable(@NonNull Where<DatabasePlaceData, Long> where) throws SQLException {
        where.eq("searchable", true);
        return where;
    }

    /**
     * Adds one type equality per candidate, then or(n) joins those last n clauses into one OR; for
     * example {"city","airport"} yields type = city OR type = airport.
     */
    @NonNull
    public final Where<DatabasePlaceData, Long> whereTypeOneOf(@NonNull Where<DatabasePlaceData, Long> where,
                                                               @NonNull String[] typeCandidates) throws SQLException {
        for (String typeCandidate : typeCandidates) {
            where.eq("type", typeCandidate);
        }

        where.or(typeCandidates.length);

        return where;
    }

    /**
     * Edit distance with two rolling rows instead of a full matrix; the strings are swapped so the
     * shorter one sizes the rows at min length + 1 ints. Example: "kitten" vs "sitting" gives 3,
     * from two substitutions and one insertion.
     */
    public static int calculateLevenshteinDistance(@NonNull CharSequence lhs, @NonNull CharSequence rhs) {
        int m = lhs.length();
        int n = rhs.length();

        if (m == 0) return n;
        if (n == 0) return m;

        if (m > n) {
            int tmp = m;
            m = n;
            n = tmp;

            CharSequence tmp2 = rhs;
            rhs = lhs;
            lhs = tmp2;
        }

        int[] p = new int[m + 1];
        int[] d = new int[m + 1];
        int[] _d;

        for (int i = 0; i <= m; i++) p[i] = i;

        char tJ;
        int cost;

        for (int j = 1; j <= n; j++) {
            tJ = rhs.charAt(j - 1);
            d[0] = j;

            for (int i = 1; i <= m; i++) {
                cost = lhs.charAt(i - 1) == tJ ? 0 : 1;

                // Cheapest of a one-character edit from the left cell or the cell above, or the
                // diagonal plus 0 for a match and 1 for a substitution.
                d[i] = Math.min(Math.min(d[i - 1] + 1, p[i] + 1), p[i - 1] + cost);
            }

            // Rows are swapped rather than copied, so after the loop the last computed row sits in
            // p and p[m] is the distance.
            _d = p;
            p = d;
            d = _d;
        }

        return p[m];
    }
}
