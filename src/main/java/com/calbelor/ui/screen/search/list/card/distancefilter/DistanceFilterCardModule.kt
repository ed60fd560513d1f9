package com.calbelor.ui.screen.search.list.card.distancefilter

/**
 * Module of the distance filter card; declares no members. Handed to the shared
 * DatabaseModule_SubscriptionDatabaseFactory, it selects the branch that builds the card's interactor.
 */
class DistanceFilterCardModule
