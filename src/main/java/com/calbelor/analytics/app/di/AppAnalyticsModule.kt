package com.calbelor.analytics.app.di

/**
 * Marks the component that builds the app-wide hotels analytics; the bindings need nothing from it.
 */
class AppAnalyticsModule
