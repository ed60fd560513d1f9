package com.calbelor.analytics

class Constants {

    /**
     * Kinds of empty-content error; only NoCitiesOrHotels carries data, a query that may be null.
     */
    sealed class ContentError {
        object NoResults : ContentError()
        data class NoCitiesOrHotels(val query: String?) : ContentError()
        object Days30 : ContentError()
        object ToughFilters : ContentError()
    }

    /**
     * Where a hotel card was shown.
     */
    enum class HotelImpressionSource { LIST, MAP }

    /**
     * The button a search was started from.
     */
    enum class SearchReferrerButton { TOOLBAR, BOTTOMBAR, HARDWARE, NONE, OTHER }

    /**
     * The screen a search was started from.
     */
    enum class SearchStartSource { MAIN, WAITING, EXTERNAL, PUSH_NOTIFICATION, SEARCH_HISTORY, PROFILE }

    /**
     * The hotels screen the user is on while a search runs; OFFS is none of them.
     */
    enum class SearchStateScreen { SEARCH, LIST, MAP, FILTERS, HOTEL, FAVORITES, PROFILE, OFFS }

    enum class HighlightType { DISCOUNT, MOBILE, PRIVATE, SOLDOUT, NONE }

    /**
     * How the app was opened.
     */
    enum class LaunchSource { DIRECT, DEEPLINK }

    /**
     * The share of reviews in the user's language the filters ask for.
     */
    enum class LocaleReviews { LESS, MORE, NONE }

    enum class NotificationReferrer { SEARCH }

    enum class NotificationType { SEARCH_FINISHED }

    enum class ShareReferrer { HOTEL, BROWSER }

    /**
     * Which end of the reviews count the filters moved.
     */
    enum class TotalReviews { ABOVE, BELOW, BOTH, NONE }

    enum class UpsaleType { NONE, CANCELLATION, FOOD }
}
