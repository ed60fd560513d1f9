package ru.cyvatix.screen.flightinfo.di;

/**
 * Type of the last, unused constructor parameter of DaggerFlightInfoComponent and of its nested
 * classes; callers pass null. Never instantiated.
 */
public final class DaggerFlightInfoComponent$1 {
    private DaggerFlightInfoComponent$1() {
    }
}
