/*
 * A parcelable result-list item holding an informer's title, content and optional url.
 */
package cyvatix.flights.search.informer.presentation

import android.os.Parcelable
import cyvatix.flights.search.results.baseitem.ResultItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmergencyInformerModel(
    val title: String,
    val content: String,
    val url: String?
) : ResultItem, Parcelable
