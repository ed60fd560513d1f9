package com.calbelor.ui.screen.filters.amenities.room

/**
 * Component of the room amenities filter row (DaggerRoomAmenitiesFilterComponent; the row takes its presenter provider).
 */
interface RoomAmenitiesFilterComponent
