/*
 * Describes, as plain data types, what a hotel results map reports and what it is asked to draw.
 * ViewAction values carry user gestures on the map such as item, cluster and camera events.
 * ViewModel values carry the state to render: clusters of priced and unpriced hotels, items left
 * out of clustering, a general view area, and the current selection. Every MapItem is a
 * QuadTreePoint, so the same objects can feed the library's quadtree clustering and then come back
 * inside its Cluster values. Each class with fields overrides equals and hashCode over all of
 * those fields, so two instances built from equal values compare equal and hash alike.
 */
package com.calbelor.ui.screen.search.map

import com.calbelor.api.model.PoiZone
import com.calbelor.sdk.model.GodHotel
import com.ixdelia.maps.Projection
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.LatLng

/**
 * The interface declares no members of its own and serves only to group the nested action and
 * view-model types under one name.
 */
interface ResultsMapModel {

    /**
     * Sealed, with eight direct subtypes, so a `when` over a ViewAction is exhaustive only if it
     * names all eight; the four-field-free cases are objects and compare equal only to themselves.
     */
    sealed class ViewAction {
        class OnItemClick(val item: ViewModel.MapItem) : ViewAction() {

            /**
             * Equality rests entirely on item, so two clicks are equal exactly when the chosen
             * MapItem subclass's own equals says the items match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnItemClick) return false

                if (item != other.item) return false

                return true
            }

            /**
             * Returns the item's hash directly, which keeps hashCode consistent with equals since
             * item is the only compared field.
             */
            override fun hashCode(): Int {
                return item.hashCode()
            }

            override fun toString(): String {
                return "OnItemClick(item=$item)"
            }
        }

        /**
         * The cluster may be null while position is always given, so a click can still report
         * where it happened without any cluster.
         */
        class OnClusterClick(val cluster: Cluster<ViewModel.MapItem>?, val position: LatLng) : ViewAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnClusterClick) return false

                if (cluster != other.cluster) return false
                if (position != other.position) return false

                return true
            }

            override fun hashCode(): Int {
                // A null cluster contributes 0, so with a null cluster and a position hashing to 7
                // the result is 31 * 0 + 7 = 7.
                var result = cluster?.hashCode() ?: 0
                result = 31 * result + position.hashCode()
                return result
            }

            override fun toString(): String {
                return "OnClusterClick(cluster=$cluster, position=$position)"
            }
        }

        object OnMapClick : ViewAction()
        class OnCameraChange(
            val projection: Projection,
            val zoomLevel: Float
        ) : ViewAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnCameraChange) return false

                if (projection != other.projection) return false
                // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from
                // -0.0f; this matches Float.hashCode, which is derived from the float's bits,
                // keeping equal objects' hashes equal.
                if (java.lang.Float.compare(zoomLevel, other.zoomLevel) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                var result = projection?.hashCode() ?: 0
                result = 31 * result + zoomLevel.hashCode()
                return result
            }

            override fun toString(): String {
                return "OnCameraChange(projection=$projection, zoomLevel=$zoomLevel)"
            }
        }

        /**
         * OnPoiZoneClick carries no data about which zone was clicked, unlike OnItemClick and
         * OnClusterClick.
         */
        object OnPoiZoneClick : ViewAction()
        object OnCameraMove : ViewAction()
        object OnMyLocationClick : ViewAction()
        object OnRestartUserLocationSearchClick : ViewAction()
    }

    /**
     * Only FullModel and PoiZoneModel extend ViewModel; GeneralView, MapItem and SelectedItem are
     * nested here for naming but are not ViewModel cases in a `when`.
     */
    sealed class ViewModel {
        /**
         * Hotel clusters are held in two lists typed to MapItem.Hotel, one for hotels with a price
         * and one without, so any non-hotel MapItem can appear only in unclusteredItems.
         */
        class FullModel(
            val hotelsWithPrice: List<Cluster<MapItem.Hotel>>,
            val hotelsWithoutPrice: List<Cluster<MapItem.Hotel>>,
            val unclusteredItems: List<MapItem>,
            val generalView: ViewModel.GeneralView,
            val selectedItem: ViewModel.SelectedItem,
            val priceFilterAvailable: Boolean
        ) : ViewModel() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FullModel) return false

                // List equality compares elements pairwise in order, so the same clusters listed
                // in a different order make two models unequal; each Cluster's equality comes from
                // the clustering library.
                if (hotelsWithPrice != other.hotelsWithPrice) return false
                if (hotelsWithoutPrice != other.hotelsWithoutPrice) return false
                if (unclusteredItems != other.unclusteredItems) return false
                if (generalView != other.generalView) return false
                if (selectedItem != other.selectedItem) return false
                if (priceFilterAvailable != other.priceFilterAvailable) return false

                return true
            }

            override fun hashCode(): Int {
                var result = hotelsWithPrice.hashCode()
                result = 31 * result + hotelsWithoutPrice.hashCode()
                result = 31 * result + unclusteredItems.hashCode()
                result = 31 * result + (generalView?.hashCode() ?: 0)
                result = 31 * result + (selectedItem?.hashCode() ?: 0)
                // The Boolean adds 1 when true and 0 when false as the last step of the
                // 31-multiplier chain.
                result = 31 * result + (if (priceFilterAvailable) 1 else 0)
                return result
            }

            override fun toString(): String {
                return """FullModel(hotelsWithPrice=$hotelsWithPrice, hotelsWithoutPrice=$hotelsWithoutPrice, unclusteredItems=$unclusteredItems, generalView=$generalView, selectedItem=$selectedItem, priceFilterAvailable=$priceFilterAvailable)"""
            }
        }

        /**
         * poiZone may be null, and two PoiZoneModel instances with null zones compare equal and
         * both hash to 0.
         */
        class PoiZoneModel(val poiZone: PoiZone?) : ViewModel() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PoiZoneModel) return false

                if (poiZone != other.poiZone) return false

                return true
            }

            override fun hashCode(): Int {
                return poiZone?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "PoiZoneModel(poiZone=$poiZone)"
            }
        }

        /**
         * Groups a list of hotel items with a centre position and a radius; the code does not fix
         * the radius's unit.
         */
        class GeneralView(
            val items: List<MapItem.Hotel>,
            val position: LatLng,
            val radius: Double
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GeneralView) return false

                if (items != other.items) return false
                if (position != other.position) return false
                // Double.compare gives the same NaN and signed-zero handling as the float case
                // above, matching Double.hashCode.
                if (java.lang.Double.compare(radius, other.radius) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                var result = items.hashCode()
                result = 31 * result + (position?.hashCode() ?: 0)
                result = 31 * result + radius.hashCode()
                return result
            }

            override fun toString(): String {
                return """GeneralView(items=$items, position=$position, radius=$radius)"""
            }
        }

        /**
         * Each subclass overrides the abstract position, which is the coordinate the QuadTreePoint
         * contract exposes, so every item placed on the map must supply one.
         */
        sealed class MapItem : QuadTreePoint {

            abstract override val position: LatLng

            /**
             * Equality is defined only in the two leaf classes, so a HotelWithPrice never equals a
             * HotelWithoutPrice even with the same position and hotelData.
             */
            sealed class Hotel(override val position: LatLng, open val hotelData: GodHotel) : MapItem() {
                class HotelWithoutPrice(
                    override val position: LatLng,
                    override val hotelData: GodHotel
                ) : Hotel(position, hotelData) {
                    /**
                     * Compares position and hotelData only, so equality of GodHotel decides
                     * whether two entries for one location match.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is HotelWithoutPrice) return false

                        if (position != other.position) return false
                        if (hotelData != other.hotelData) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = position?.hashCode() ?: 0
                        result = 31 * result + (hotelData?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "HotelWithoutPrice(position=$position, hotelData=$hotelData)"
                    }
                }

                /**
                 * price is nullable while currencySign is not, so a priced hotel item can exist
                 * without a price string but always has a currency sign.
                 */
                class HotelWithPrice(
                    override val position: LatLng,
                    override val hotelData: GodHotel,
                    val price: String?,
                    val currencySign: String,
                    val isFavorite: Boolean
                ) : Hotel(position, hotelData) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is HotelWithPrice) return false

                        if (position != other.position) return false
                        if (hotelData != other.hotelData) return false
                        if (price != other.price) return false
                        if (currencySign != other.currencySign) return false
                        // isFavorite takes part in equality and hashing, so toggling a favourite
                        // yields an item that is unequal to the previous one.
                        if (isFavorite != other.isFavorite) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = position?.hashCode() ?: 0
                        result = 31 * result + (hotelData?.hashCode() ?: 0)
                        result = 31 * result + (price?.hashCode() ?: 0)
                        result = 31 * result + currencySign.hashCode()
                        result = 31 * result + (if (isFavorite) 1 else 0)
                        return result
                    }

                    override fun toString(): String {
                        return """HotelWithPrice(position=$position, hotelData=$hotelData, price=$price, currencySign=$currencySign, isFavorite=$isFavorite)"""
                    }
                }
            }

            /**
             * Equal when both position and name match; name is non-null, so its hash is taken
             * directly.
             */
            class DestinationPoint(override val position: LatLng, val name: String) : MapItem() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is DestinationPoint) return false

                    if (position != other.position) return false
                    if (name != other.name) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = position?.hashCode() ?: 0
                    result = 31 * result + name.hashCode()
                    return result
                }

                override fun toString(): String {
                    return """DestinationPoint(position=$position, name=$name)"""
                }
            }

            /**
             * filtersTarget is written with its full package because its simple name would
             * otherwise resolve to this nested DistanceTarget class.
             */
            class DistanceTarget(
                override val position: LatLng,
                val title: String,
                val filtersTarget: com.calbelor.core.filters.DistanceTarget?
            ) : MapItem() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is DistanceTarget) return false

                    if (position != other.position) return false
                    if (title != other.title) return false
                    if (filtersTarget != other.filtersTarget) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = position?.hashCode() ?: 0
                    result = 31 * result + title.hashCode()
                    result = 31 * result + (filtersTarget?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "DistanceTarget(position=$position, title=$title, filtersTarget=$filtersTarget)"
                }
            }

            /**
             * category is compared and hashed like name, so two places at one position with the
             * same name but different categories are distinct.
             */
            class Poi(override val position: LatLng, val name: String, val category:String) : MapItem() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Poi) return false

                    if (position != other.position) return false
                    if (name != other.name) return false
                    if (category != other.category) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = position?.hashCode() ?: 0
                    result = 31 * result + name.hashCode()
                    result = 31 * result + category.hashCode()
                    return result
                }

                override fun toString(): String {
                    return """Poi(position=$position, name=$name, category=$category)"""
                }
            }

            /**
             * Unlike Hotel, whose hotelData is non-null, this item allows a null hotelData, which
             * then contributes 0 to the hash.
             */
            class DestinationHotel(override val position: LatLng, val hotelData: GodHotel?) : MapItem() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is DestinationHotel) return false

                    if (position != other.position) return false
                    if (hotelData != other.hotelData) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = position?.hashCode() ?: 0
                    result = 31 * result + (hotelData?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "DestinationHotel(position=$position, hotelData=$hotelData)"
                }
            }
        }

        /**
         * Three cases: a single item, a group of items, or the None object for no selection.
         */
        sealed class SelectedItem {
            class Item(val data: MapItem) : SelectedItem() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Item) return false

                    if (data != other.data) return false

                    return true
                }

                override fun hashCode(): Int {
                    return data?.hashCode() ?: 0
                }

                override fun toString(): String {
                    return "Item(data=$data)"
                }
            }

            /**
             * Inside SelectedItem the name Cluster means this class, not the library Cluster
             * imported above, so the `is` check in equals tests for SelectedItem.Cluster.
             */
            class Cluster(val data: List<MapItem>) : SelectedItem() {
                override fun toString(): String {
                    return """Cluster(data=$data)"""
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Cluster) return false

                    // Compares the item lists in order, so the same items selected in another
                    // order count as a different selection.
                    if (data != other.data) return false

                    return true
                }

                override fun hashCode(): Int {
                    return data?.hashCode() ?: 0
                }
            }

            /**
             * A single shared instance, so every "nothing selected" state compares equal by
             * identity.
             */
            object None : SelectedItem()
        }
    }
}
