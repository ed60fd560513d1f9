/*
 * Backs the counter of each CounterType with one private preferences file, keyed by the type's id.
 * A data source for each type is created on first use and cached in an EnumMap. Writes go straight
 * to preferences, and the data source's change listener turns them into emissions on the
 * observable.
 */
package cyvatix.common.badge.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.repository.CounterRepository
import io.reactivex.Observable
import java.util.EnumMap

class CounterRepositoryImpl(context: Application) : CounterRepository {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("cyvatix-counter", Context.MODE_PRIVATE)

    @JvmField
    val counterDataSources: EnumMap<CounterType, CounterDataSource> =
        EnumMap(CounterType::class.java)

    fun getTypeDataSource(type: CounterType): CounterDataSource {
        return counterDataSources.getOrPut(type) {
            CounterDataSource(
                prefs = sharedPreferences,
                counterKey = type.id
            )
        }
    }

    override fun getCounter(type: CounterType): Observable<Int> {
        // hide() stops callers from casting back to the subject and pushing values into it.
        return getTypeDataSource(type).counter.hide()
    }

    override fun setCounter(type: CounterType, count: Int) {
        val dataSource: CounterDataSource = getTypeDataSource(type)
        dataSource.prefs.edit()
            .putInt(dataSource.counterKey, count)
            .apply()
    }

    override fun clearCounter(type: CounterType) {
        val dataSource: CounterDataSource = getTypeDataSource(type)
        // Clearing stores 0 instead of removing the key, which matches the 0 default the data
        // source reads.
        dataSource.prefs.edit()
            .putInt(dataSource.counterKey, 0)
            .apply()
    }
}
