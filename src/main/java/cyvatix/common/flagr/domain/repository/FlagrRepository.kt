package cyvatix.common.flagr.domain.repository

import cyvatix.common.flagr.domain.model.CyvatixFlagrFlag
import cyvatix.common.flagr.domain.model.Flag
import cyvatix.common.flagr.domain.model.Variant
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Asks the feature flag service which variant of each flag applies to this user and device.
 */
interface FlagrRepository {

    /**
     * The variants of [flags]; flags that got no variant are left out.
     */
    fun requestEach(vararg flags: Flag): Single<Set<Variant>>

    /**
     * The variant of [flag], or empty when it got none.
     */
    fun requestSingle(flag: Flag): Maybe<Variant>

    /**
     * The variant of [flag]; fails with NoSuchElementException when it got none.
     */
    fun getVariant(flag: CyvatixFlagrFlag): Single<Variant> = requestSingle(Flag(flag.key)).toSingle()
}
