/*
 * Holds settings for a search, built through Builder; only selectedTicketHash is copied over,
 * while selectedTicketOpenedOnce always starts false.
 */
package ru.cyvatix.search;

public class SearchConfig {

    public boolean selectedTicketOpenedOnce = false;

    public String selectedTicketHash;

    public SearchConfig(Builder builder) {
        this.selectedTicketHash = builder.selectedTicketHash;
    }

    public static final class Builder {

        public String selectedTicketHash;

        public SearchConfig build() {
            return new SearchConfig(this);
        }
    }
}
