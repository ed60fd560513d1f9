/*
 * Plain mutable record of search results: any error, lowest price, ticket count and timings.
 */
package ru.cyvatix.search;

public class SearchInfo {
    public Throwable exception;
    public boolean metropolyResultsEmpty;
    public long minPrice;
    public int ticketCount;
    public long startSearchTime;
    public long lastSearchFinishTime;
}
