/*
 * Value object for a favourites stats event, built only through the nested Builder. Callers set
 * the public builder fields they need and then call build, which copies each one into the event's
 * final fields. Any field left unset stays null, including the Boolean and Long wrappers.
 */
package ru.cyvatix.ottoevents.stats;

import androidx.annotation.Nullable;

import java.util.List;

public class StatsFavouritesActionEvent {

    public final String source;
    public final String referringScreen;
    @Nullable
    public final String action;

    public final Boolean followMinimalPrice;
    public final Boolean followTicketPrice;

    public final String departure;
    public final List<String> countries;
    public final List<String> cities;
    public final String type;

    public final Long price;

    /**
     * The lists are assigned by reference, so later changes to the builder's lists show up in the
     * built event as well.
     */
    private StatsFavouritesActionEvent(final Builder builder) {
        source = builder.source;
        referringScreen = builder.referringScreen;
        action = builder.action;
        followMinimalPrice = builder.followMinimalPrice;
        followTicketPrice = builder.followTicketPrice;
        cities = builder.cities;
        countries = builder.countries;
        price = builder.price;
        departure = builder.departure;
        type = builder.type;
    }

    public static final class Builder {
        public String source;
        public String referringScreen;
        public String action;

        public Boolean followMinimalPrice;
        public Boolean followTicketPrice;

        public List<String> cities;
        public List<String> countries;
        public Long price;
        public String departure;
        public String type;

        public Builder() {
        }

        /**
         * Each call creates a new event from the builder's current values, so one builder can
         * produce several events.
         */
        public StatsFavouritesActionEvent build() {
            return new StatsFavouritesActionEvent(this);
        }
    }
}
