/*
 * Exposes the direction offers presenter from a dependency graph.
 */
package cyvatix.explore.direction.offers.view.di

import cyvatix.explore.direction.offers.view.DirectionOffersPresenter

interface DirectionOffersComponent {
    val presenter: DirectionOffersPresenter
}
