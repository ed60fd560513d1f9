/*
 * Carries the result of an airport pick: a Builder collects the picker type, place and request
 * code in public mutable fields, and build() copies them into final fields of a new event.
 */
package ru.cyvatix.screen.airportselector.events;

import androidx.annotation.Nullable;

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem;

public class AirportSelectedEvent {

	public final @Nullable
	String requestCode;
	public final PlaceAutocompleteItem placeData;
	public final int airportPickerType;

	/**
	 * Private, so events can be made only through Builder.build(); builder fields left unset
	 * arrive as null or zero.
	 */
	private AirportSelectedEvent(Builder builder) {
		this.airportPickerType = builder.airportPickerType;
		this.placeData = builder.placeData;
		this.requestCode = builder.requestCode;
	}

	public static final class Builder {

		public int airportPickerType;
		public PlaceAutocompleteItem placeData;
		public String airportSource;
		public String requestCode;

		public AirportSelectedEvent build() {
			return new AirportSelectedEvent(this);
		}
	}
}
