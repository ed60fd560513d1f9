package cyvatix.profile.home.settings.price

/**
 * A tap on the save button of the prices display sheet.
 */
object SaveClicked : PricesDisplayAction()
