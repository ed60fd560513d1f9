/*
 * Holds the airlines repository; the presenter reads all airline records through it.
 */
package cyvatix.profile.old.screen.airlines.interactor

import ru.cyvatix.repositories.airlines.AirlinesInfoRepository

class AirlinesInteractor(val airlinesRepository: AirlinesInfoRepository) {

}
