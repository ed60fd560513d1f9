package cyvatix.feature.citizenship.ui.info

/**
 * What the user does on the citizenship info screen.
 */
internal sealed class CitizenshipInfoViewAction {
    object HaveRussianCitizenshipClicked : CitizenshipInfoViewAction()
    object ChooseCitizenshipClicked : CitizenshipInfoViewAction()
}
