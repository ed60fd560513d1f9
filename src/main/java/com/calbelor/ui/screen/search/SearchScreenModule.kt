package com.calbelor.ui.screen.search

/**
 * Module of the search screen graph: its bindings (the running search's SearchInitialData and its
 * SearchParams) are built by AppModule_ProvideMrButlerFactory and
 * NetworkModule_ProvideHttpCacheFactory, kind 3 of each.
 */
class SearchScreenModule
