/*
 * Parcelable state of one restriction row: an id, an optional title and subtitle, and a type whose
 * drawable resource picks the row's icon from two R classes.
 */
package cyvatix.shared.travelrestrictions.informerview

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import ru.cyvatix.core.R as CoreR
import ru.bruimafia.officialtickets.R

@Parcelize
data class RestrictionViewState(
    val id: RestrictionId,
    val title: String?,
    val subtitle: String?,
    val type: Type,
) : Parcelable {

    enum class Type(@DrawableRes val imageRes: Int) {
        ALLOWED(R.drawable.ic_allowed),
        WARNING(CoreR.drawable.ic_warning),
        FORBIDDEN(R.drawable.ic_restricted)
    }
}
