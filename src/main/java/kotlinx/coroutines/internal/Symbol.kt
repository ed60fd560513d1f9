/*
 * Wraps one of five holder values and stores in classId which constructor ran, so that later calls
 * branch on it. toString returns the wrapped text only for the String form, invoke reads the
 * selected host from the HostRepository form, and zza handles events for the zzaol form and
 * otherwise treats the holder as a zzbqd. Each branch casts symbol to the type its classId
 * implies, so a call must match the constructor used.
 */
package kotlinx.coroutines.internal

import cyvatix.common.devsettings.host.domain.HostRepository
import cyvatix.common.devsettings.host.domain.model.Host
import com.google.android.gms.internal.ads.zzang
import com.google.android.gms.internal.ads.zzaol
import com.google.android.gms.internal.ads.zzbca
import com.google.android.gms.internal.ads.zzbqd
import com.google.android.gms.internal.ads.zzbvm
import com.google.android.gms.internal.ads.zzbys
import com.google.android.gms.internal.ads.zzdnt

// One class shared by several unrelated holders; classId selects the behaviour.
class Symbol : zzbca, zzbys {
    /**
     * Set once by the constructor: 0 String, 1 HostRepository, 2 zzaol, 3 zzbqd, 4 zzdnt.
     */
    @JvmField
    val classId: Int

    @JvmField
    val symbol: Any?

    constructor(symbol: zzaol) {
        classId = 2
        this.symbol = symbol
    }

    constructor(symbol: zzbqd) {
        classId = 3
        this.symbol = symbol
    }

    constructor(symbol: zzdnt<*, *>) {
        classId = 4
        this.symbol = symbol
    }

    constructor(symbol: HostRepository) {
        classId = 1
        this.symbol = symbol
    }

    constructor(symbol: String) {
        classId = 0
        this.symbol = symbol
    }

    /**
     * The selected host; needs the HostRepository constructor.
     */
    operator fun invoke(): Host = (symbol as HostRepository).getSelectedHost().blockingFirst()

    override fun toString(): String {
        return when (classId) {
            0 -> symbol as String
            else -> super.toString()
        }
    }

    override fun zza(event: Any?) {
        when (classId) {
            2 -> {
                val target = this.symbol as zzaol
                val value = event as zzang
                // Only a true zzj() result sets zzh to 1; a false result leaves it unchanged.
                if (value.zzj()) {
                    target.zzh = 1
                }
            }
            else -> {
                // Expects the zzbqd form; the event is cast to zzbvm and handed the holder.
                val target = this.symbol as zzbqd
                (event as zzbvm).zza(target)
            }
        }
    }
}
