/*
 * Holds a gates repository for callers and declares no behaviour of its own.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.GatesRepository

class GetGatesInfoUseCase(val gatesRepository: GatesRepository)
