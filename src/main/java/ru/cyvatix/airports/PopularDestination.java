/*
 * Holds route data read from JSON: origins, each with its destination codes, plus a top-level code
 * and destination list kept as plain properties. The lookup and random-pick methods walk routes,
 * which must be non-null before they are called.
 */
package ru.cyvatix.airports;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Random;

public class PopularDestination {
    @SerializedName("cities")
    private List<Route> routes;
    @SerializedName("IATA")
    private String iata;
    @SerializedName("Destinations")
    private List<String> destinations;

    /**
     * Returns the first route whose origin matches ignoring case, so "mow" finds a route stored as
     * "MOW". Returns null when nothing matches.
     */
    @Nullable
    public List<String> getDestinations(String originIata) {
        for (Route origin : routes) {
            if (origin.origin.equalsIgnoreCase(originIata)) {
                return origin.destinations;
            }
        }
        return null;
    }

    public String getIata() {
        return iata;
    }

    public Pair<String, String> getOriginAndRandomDestination() {
        // An empty routes list or an empty destination list makes nextInt throw
        // IllegalArgumentException.
        int randomOriginIndex = new Random().nextInt(routes.size());
        Route route = routes.get(randomOriginIndex);
        int randomDestinationIndex = new Random().nextInt(route.destinations.size());
        return new Pair<>(route.origin, route.destinations.get(randomDestinationIndex));
    }

    public String getRandomDestinationIata(String excludedDestination) {
        int randomOriginIndex = new Random().nextInt(routes.size());
        List<String> destinationIatas = routes.get(randomOriginIndex).destinations;
        // Removes the code from the route's stored list, so it stays gone for later calls. If it
        // was the only entry, the next nextInt gets zero and throws.
        destinationIatas.remove(excludedDestination);
        int randomDestinationIndex = new Random().nextInt(destinationIatas.size());
        return destinationIatas.get(randomDestinationIndex);
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setDestinations(List<String> destinations) {
        this.destinations = destinations;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }

    public List<String> getDestinations() {
        return destinations;
    }

    public class Route {
        /**
         * Uses the same serialized names as the outer fields, so each route entry carries its own
         * code and list.
         */
        @SerializedName("IATA")
        private String origin;
        @SerializedName("Destinations")
        private List<String> destinations;
    }
}
