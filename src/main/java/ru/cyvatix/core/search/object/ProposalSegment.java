package ru.cyvatix.core.search.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cyvatix.flights.search.layovers.Layover;

/**
 * One direction of a ticket: its flights in order, the stopovers between them as the server sent
 * them, and the layovers that LayoverComposer builds from both.
 */
public class ProposalSegment implements Serializable {

    @SerializedName("flight")
    private List<Flight> flights = new ArrayList<>();

    @SerializedName("transfers")
    private List<StopoverDTO> stopoverDTOs = new ArrayList<>();

    private transient List<Layover> layovers = new ArrayList<>();

    public List<Flight> getFlights() {
        return flights != null ? flights : new ArrayList<>();
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public List<StopoverDTO> getStopoverDTOs() {
        return stopoverDTOs != null ? stopoverDTOs : new ArrayList<>();
    }

    public List<Layover> getLayovers() {
        return layovers != null ? layovers : new ArrayList<>();
    }

    public void setLayovers(List<Layover> layovers) {
        this.layovers = layovers;
    }

    /**
     * Minutes from the first departure to the last arrival: the flight times and the waits
     * between the flights.
     */
    public int getDuration() {
        int duration = 0;
        for (Flight flight : getFlights()) {
            duration += flight.getDuration() + flight.getDelay();
        }
        return duration;
    }
}
