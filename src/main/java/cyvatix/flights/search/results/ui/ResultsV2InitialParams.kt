/*
 * Parcelable holder for one SearchSign, so it can be stored in a Bundle.
 */
package cyvatix.flights.search.results.ui

import android.os.Parcelable
import cyvatix.flights.search.engine.model.SearchSign
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultsV2InitialParams(val searchSign: SearchSign) : Parcelable
