/*
 * Read-only price entry for a route between two codes, exposing its dates, distance and price.
 */
package ru.cyvatix.api.bestprices.object;

public class BestPriceItem {
	/**
	 * Holds the price that getPrice returns.
	 */
	private int value;
	private String depart_date;
	private String return_date;
	private String found_at;
	private String destination;
	private String origin;
	private int number_of_changes;
	private int trip_class;
	private boolean show_to_affiliates;
	private boolean actual;
	private int distance;

	public String getDepartDate() {
		return depart_date;
	}

	public String getDestination() {
		return destination;
	}

	public int getDistance() {
		return distance;
	}

	public String getOrigin() {
		return origin;
	}

	public int getPrice() {
		return value;
	}

	public String getReturnDate() {
		return return_date;
	}

	public boolean isDirect() {
		// Zero changes means direct; any other count means the trip is not direct.
		return number_of_changes == 0;
	}
}
