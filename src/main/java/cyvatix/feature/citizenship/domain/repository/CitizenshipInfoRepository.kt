package cyvatix.feature.citizenship.domain.repository

/**
 * Remembers whether the user has seen the screen that explains why citizenship is asked for.
 */
interface CitizenshipInfoRepository {

    fun isCitizenshipInfoWasShown(): Boolean

    fun setCitizenshipInfoShown()
}
