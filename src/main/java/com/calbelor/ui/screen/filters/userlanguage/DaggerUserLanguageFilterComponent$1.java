package com.calbelor.ui.screen.filters.userlanguage;

/**
 * Type of the last, unused constructor parameter of DaggerUserLanguageFilterComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerUserLanguageFilterComponent$1 {
    private DaggerUserLanguageFilterComponent$1() {
    }
}
