package com.calbelor.api.model

/**
 * The kinds of property a hotel can be. Both enums are stored by ordinal, so new values go last.
 */
object PropertyType {

    /**
     * The coarse kind, used for titles such as "About the hotel".
     */
    enum class Simple {
        HOTEL,
        MOTEL,
        HOSTEL,
        PROPERTY
    }

    /**
     * The detailed kind; OTHER covers everything the server does not name.
     */
    enum class Extended {
        APARTHOTEL,
        APARTMENT,
        BB,
        FARM,
        GUEST,
        HOSTEL,
        HOTEL,
        LODGE,
        MOTEL,
        OTHER,
        RESORT,
        ROOM,
        VACATION,
        VILLA
    }
}
