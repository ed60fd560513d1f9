/*
 * Mutable query parameters for a best-prices request. Setters fill the fields, and getUrlParams
 * turns them into string key/value pairs for the URL.
 */
package ru.cyvatix.api.bestprices.params;

import java.util.HashMap;
import java.util.Map;

public class BestPricesParams {

	public static final int TRIP_CLASS_VALUE = 0;
	private static final String BEGINNING_OF_PERIOD = "beginning_of_period";
	private static final String ORIGIN = "origin";
	private static final String TRIP_CLASS = "trip_class";
	private static final String ONE_WAY = "one_way";
	private static final String DIRECT = "direct";
	private static final String SHOW_TO_AFFILIATES = "show_to_affiliates";
	private static final String PRICES_NUMBER = "prices_number";
	/**
	 * Used whenever quantity is left at zero.
	 */
	private static final int DEFAULT_QUANTITY = 10;

	private String beginningDate;
	private String origin;
	private int tripClass;
	private boolean oneWay;
	private boolean direct;
	private boolean showToAffiliates;
	private int quantity;

	public String getBeginningDate() {
		return beginningDate;
	}

	public String getOrigin() {
		return origin;
	}

	public int getQuantity() {
		// Zero means unset: a fresh object or setQuantity(0) yields 10, while setQuantity(5)
		// yields 5. Negative values pass through unchanged.
		return quantity == 0 ? DEFAULT_QUANTITY : quantity;
	}

	public int getTripClass() {
		return tripClass;
	}

	/**
	 * Every value is turned into a string: booleans become "true" or "false" and ints their
	 * decimal form. With default fields this gives trip_class "0", direct "false" and
	 * prices_number "10". An unset origin or beginning date is stored as a null value, which
	 * HashMap permits.
	 */
	public Map<String, String> getUrlParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put(BEGINNING_OF_PERIOD, getBeginningDate());
		params.put(ORIGIN, getOrigin());
		params.put(TRIP_CLASS, String.valueOf(getTripClass()));
		params.put(ONE_WAY, String.valueOf(isOneWay()));
		params.put(DIRECT, String.valueOf(isDirect()));
		params.put(SHOW_TO_AFFILIATES, String.valueOf(isShowToAffiliates()));
		params.put(PRICES_NUMBER, String.valueOf(getQuantity()));
		return params;
	}

	public boolean isDirect() {
		return direct;
	}

	public boolean isOneWay() {
		return oneWay;
	}

	public boolean isShowToAffiliates() {
		return showToAffiliates;
	}

	public void setBeginningDate(String beginningDate) {
		this.beginningDate = beginningDate;
	}

	public void setDirect(boolean direct) {
		this.direct = direct;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setShowToAffiliates(boolean showToAffiliates) {
		this.showToAffiliates = showToAffiliates;
	}

	public void setTripClass(int tripClass) {
		this.tripClass = tripClass;
	}
}
