/*
 * Gson-mapped record of one fare: its price plus departure and return dates, read from the
 * depart_date, price and return_date keys.
 */
package ru.cyvatix.api.minprices.object;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DatePrice {
	@SerializedName("depart_date")
	private Date departDate;

	private int price;

	@SerializedName("return_date")
	private Date returnDate;

	public Date getDepartDate() {
		return departDate;
	}

	public int getPrice() {
		return price;
	}

	public Date getReturnDate() {
		return returnDate;
	}
}
