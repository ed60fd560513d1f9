package ru.cyvatix.screen.purchasebrowser

/**
 * The purchase browser's graph: it hands out a new presenter, built on the app's bindings and the
 * fragment's activity provider, on each read.
 */
interface PurchaseBrowserComponent {
    val browserPresenter: PurchaseBrowserPresenter
}
