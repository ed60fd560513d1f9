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
}
