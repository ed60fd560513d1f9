/*
 * Base type of the actions the prices screen sends to its view model.
 */
package cyvatix.profile.home.settings.price

sealed class PricesDisplayAction
