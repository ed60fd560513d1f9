package ru.cyvatix.screen.results.di;

/**
 * Type of the last, unused constructor parameter of DaggerResultsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerResultsComponent$1 {
    private DaggerResultsComponent$1() {
    }
}
