/*
 * Supplies the adapter delegates for the filters list, one delegate per kind of row. The adapter
 * calls isForViewType with a list item to pick the delegate, then calls createView on it to build
 * the row. Most createView methods build a per-row Dagger component from the shared
 * FiltersComponent and store it on the inflated view before returning it. Some also give a
 * ValueAnimator to shimmer widgets in the row, so every row built by that delegate runs on one
 * animator instance.
 */
package com.calbelor.ui.screen.filters

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.screen.filters.widget.title.GroupTitleView
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterView
import com.calbelor.ui.screen.filters.agencies.DaggerAgenciesFilterComponent
import com.calbelor.ui.screen.filters.amenities.hotel.DaggerHotelAmenitiesFilterComponent
import com.calbelor.ui.screen.filters.amenities.hotel.HotelAmenitiesFilterView
import com.calbelor.ui.screen.filters.amenities.room.DaggerRoomAmenitiesFilterComponent
import com.calbelor.ui.screen.filters.amenities.room.RoomAmenitiesFilterView
import com.calbelor.ui.screen.filters.chain.ChainsFilterView
import com.calbelor.ui.screen.filters.chain.DaggerChainsFilterComponent
import com.calbelor.ui.screen.filters.distance.DaggerDistanceFilterComponent
import com.calbelor.ui.screen.filters.distance.DistanceFilterView
import com.calbelor.ui.screen.filters.districts.DaggerDistrictsFilterComponent
import com.calbelor.ui.screen.filters.districts.DistrictsFilterView
import com.calbelor.ui.screen.filters.mealspayment.DaggerMealsPaymentFilterComponent
import com.calbelor.ui.screen.filters.mealspayment.MealsPaymentFilterView
import com.calbelor.ui.screen.filters.name.DaggerHotelNameFilterComponent
import com.calbelor.ui.screen.filters.name.HotelNameFilterView
import com.calbelor.ui.screen.filters.price.PriceFilterView
import com.calbelor.ui.screen.filters.properties.DaggerPropertyTypesFilterComponent
import com.calbelor.ui.screen.filters.properties.PropertyTypesFilterView
import com.calbelor.ui.screen.filters.properties.PropertyTypesToggleGroup
import com.calbelor.ui.screen.filters.rating.RatingFilterView
import com.calbelor.ui.screen.filters.restore.DaggerRestoreFiltersComponent
import com.calbelor.ui.screen.filters.restore.RestoreFiltersView
import com.calbelor.ui.screen.filters.sort.DaggerSortItemComponent
import com.calbelor.ui.screen.filters.sort.SortItemView
import com.calbelor.ui.screen.filters.stars.DaggerStarRatingFilterComponent
import com.calbelor.ui.screen.filters.stars.StarRatingFilterView
import com.calbelor.ui.screen.filters.userlanguage.DaggerUserLanguageFilterComponent
import com.calbelor.ui.screen.filters.userlanguage.UserLanguageFilterView
import com.calbelor.ui.screen.filters.vibe.DaggerVibeFilterComponent
import com.calbelor.ui.screen.filters.vibe.VibeFilterView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate as AdapterDelegate
import ru.cyvatix.core.R

/**
 * Holds no state of its own. The caller builds each delegate and passes in the FiltersComponent
 * and the ValueAnimator that its createView needs.
 */
object FiltersItemDelegates {

    /**
     * Builds the agencies row, wiring both a child Dagger component and the shimmer animator into
     * it.
     */
    class AgenciesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            // The inflater comes from the parent's context, so the row is inflated with that
            // context.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With attachToRoot set to false, the parent only supplies layout params and the
            // recycler adds the row itself. The cast throws ClassCastException if the layout's
            // root is not an AgenciesFilterView.
            return (inflater.inflate(R.layout.hl_item_filter_agencies, parent, false) as AgenciesFilterView)
                .apply {
                    // The labelled this is required: inside apply, a bare component resolves to
                    // the view's own property, not the delegate's FiltersComponent that the child
                    // component depends on.
                    component = DaggerAgenciesFilterComponent.builder()
                        .filtersComponent(this@AgenciesFilterDelegate.component)
                        .build()

                    // Every agencies row from this delegate shares the one shimmerAnimator. If the
                    // layout has no R.id.shimmerLayout, findViewById returns null and this call
                    // throws NullPointerException.
                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Matches by equals against the single value FiltersItemModel.AgenciesFilter, so any other
         * item, including other FiltersItemModel values, falls through to another delegate.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.AgenciesFilter
    }

    /**
     * Same pattern as the agencies delegate, but without a shimmer animator, so the chains row
     * gets only its child component.
     */
    class ChainsFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_chains, parent, false) as ChainsFilterView)
                .apply {
                    // Set before the view is returned, so the view holds its component by the time
                    // the adapter first has it.
                    component = DaggerChainsFilterComponent.builder()
                        .filtersComponent(this@ChainsFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the exact ChainsFilter value selects this delegate.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.ChainsFilter
    }

    /**
     * Builds the distance row with its own child component and no animator.
     */
    class DistanceFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_distance, parent, false) as DistanceFilterView)
                .apply {
                    // As in the other delegates, the label picks the delegate's FiltersComponent
                    // over the view property of the same name.
                    component = DaggerDistanceFilterComponent.builder()
                        .filtersComponent(this@DistanceFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Equality match, so only the DistanceFilter value maps here.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.DistanceFilter
    }

    /**
     * Builds the districts row with only a child component.
     */
    class DistrictsFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_districts, parent, false) as DistrictsFilterView)
                .apply {
                    component = DaggerDistrictsFilterComponent.builder()
                        .filtersComponent(this@DistrictsFilterDelegate.component)
                        .build()
                }
        }

        /**
         * The block body gives the same result as the expression bodies used by the other
         * delegates.
         */
        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.DistrictsFilter
        }
    }

    /**
     * Needs no constructor arguments: the title row is inflated as-is, with no component and no
     * animator.
     */
    class GroupTitleDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast only checks that the layout root is a GroupTitleView. Nothing else is set
            // on it here.
            return inflater.inflate(R.layout.hl_advanced_filters_title, parent, false) as GroupTitleView
        }

        /**
         * Unlike the other delegates, this is a type check. Every GroupTitle instance matches
         * whatever its fields hold, so this one delegate serves all titles in the list.
         */
        override fun isForViewType(item: Any): Boolean =
            item is FiltersItemModel.GroupTitle
    }

    /**
     * Builds the hotel amenities row with a child component and no shimmer.
     */
    class HotelAmenitiesFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_hotel_amenities, parent, false) as HotelAmenitiesFilterView)
                .apply {
                    component = DaggerHotelAmenitiesFilterComponent.builder()
                        .filtersComponent(this@HotelAmenitiesFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the HotelAmenitiesFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.HotelAmenitiesFilter
    }

    /**
     * Builds the hotel name row, giving it a child component built on the shared FiltersComponent.
     */
    class HotelNameFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_hotel_name, parent, false) as HotelNameFilterView)
                .apply {
                    component = DaggerHotelNameFilterComponent.builder()
                        .filtersComponent(this@HotelNameFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the HotelNameFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.HotelNameFilter
    }

    /**
     * Builds the meals and payment row, wiring both a child component and the shimmer animator.
     */
    class MealsPaymentFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_meals_payment, parent, false) as MealsPaymentFilterView)
                .apply {
                    component = DaggerMealsPaymentFilterComponent.builder()
                        .filtersComponent(this@MealsPaymentFilterDelegate.component)
                        .build()

                    // Uses the same shimmer lookup as the agencies row, so this layout must also
                    // contain R.id.shimmerLayout or the call throws.
                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the MealsPaymentFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.MealsPaymentFilter
    }

    /**
     * Takes only the animator: no child component is built here, so the price row gets nothing
     * from FiltersComponent through this delegate.
     */
    class PriceFilterDelegate(
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_price, parent, false) as PriceFilterView)
                .apply {
                    // The shimmer animator is the only setup applied to the price row.
                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the PriceFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.PriceFilter
    }

    /**
     * The property types row wires one animator into two widgets, not one.
     */
    class PropertyTypesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_property_types, parent, false) as PropertyTypesFilterView)
                .apply {
                    // Assigned first, like the other component-bearing rows, before the animator
                    // lookups run.
                    this.component = DaggerPropertyTypesFilterComponent.builder()
                        .filtersComponent(this@PropertyTypesFilterDelegate.component)
                        .build()

                    // The toggle group takes the animator through a property rather than
                    // setValueAnimator. Both it and the exclude shimmer below run on the same
                    // shimmerAnimator instance.
                    findViewById<PropertyTypesToggleGroup>(R.id.propertyTypesContainer).valueAnimator = shimmerAnimator
                    // This layout uses R.id.excludeShimmerLayout rather than R.id.shimmerLayout. A
                    // missing id makes findViewById return null and the call throw.
                    findViewById<ShimmerLayout>(R.id.excludeShimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the PropertyTypesFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.PropertyTypesFilter
    }

    /**
     * Has no constructor arguments: the rating row gets neither a component nor an animator.
     */
    class RatingFilterDelegate : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return inflater.inflate(R.layout.hl_item_filter_rating, parent, false) as RatingFilterView
        }

        /**
         * Only the RatingFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.RatingFilter
    }

    /**
     * Builds the restore filters row with a child component and the shimmer animator.
     */
    class RestoreFiltersDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_restore_filters, parent, false) as RestoreFiltersView)
                .apply {
                    this.component = DaggerRestoreFiltersComponent.builder()
                        .filtersComponent(this@RestoreFiltersDelegate.component)
                        .build()

                    // Shares the delegate's one animator across every restore row it creates.
                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the RestoreFilters value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.RestoreFilters
    }

    /**
     * Builds the room amenities row. Unlike the hotel amenities row, it also gets the shimmer
     * animator.
     */
    class RoomAmenitiesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_room_amenities, parent, false) as RoomAmenitiesFilterView)
                .apply {
                    this.component = DaggerRoomAmenitiesFilterComponent.builder()
                        .filtersComponent(this@RoomAmenitiesFilterDelegate.component)
                        .build()

                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the RoomAmenitiesFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.RoomAmenitiesFilter
    }

    /**
     * Builds the sort row with a child component and the shimmer animator.
     */
    class SortItemDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_sort, parent, false) as SortItemView)
                .apply {
                    this.component = DaggerSortItemComponent.builder()
                        .filtersComponent(this@SortItemDelegate.component)
                        .build()

                    // Needs R.id.shimmerLayout in the sort layout, like the other shimmer rows.
                    findViewById<ShimmerLayout>(R.id.shimmerLayout).setValueAnimator(shimmerAnimator)
                }
        }

        /**
         * Only the SortItem value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.SortItem
    }

    /**
     * Builds the star rating row with only a child component.
     */
    class StarRatingFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_star_rating, parent, false) as StarRatingFilterView)
                .apply {
                    this.component = DaggerStarRatingFilterComponent.builder()
                        .filtersComponent(this@StarRatingFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the StarRatingFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.StarRatingFilter
    }

    /**
     * Builds the user language row with only a child component.
     */
    class UserLanguageFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_user_language, parent, false) as UserLanguageFilterView)
                .apply {
                    this.component = DaggerUserLanguageFilterComponent.builder()
                        .filtersComponent(this@UserLanguageFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the UserLanguageFilter value matches.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.UserLanguageFilter
    }

    /**
     * Builds the vibe row with only a child component.
     */
    class VibeFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate() {

        override fun createView(parent: ViewGroup): View {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return (inflater.inflate(R.layout.hl_item_filter_vibe, parent, false) as VibeFilterView)
                .apply {
                    this.component = DaggerVibeFilterComponent.builder()
                        .filtersComponent(this@VibeFilterDelegate.component)
                        .build()
                }
        }

        /**
         * Only the VibeFilter value matches. An item that no delegate here accepts gets no row
         * from this object.
         */
        override fun isForViewType(item: Any): Boolean =
            item == FiltersItemModel.VibeFilter
    }
}
