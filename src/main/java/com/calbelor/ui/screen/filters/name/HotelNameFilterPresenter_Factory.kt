/*
 * Builds one of three unrelated objects from three stored dependencies, choosing by classId on
 * each get call, so every call returns a new instance. The dependency fields are reused by each
 * case for different types, and get casts each one to what the chosen constructor needs.
 */
package com.calbelor.ui.screen.filters.name

import android.app.Application
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.calbelor.ui.screen.filters.FiltersRouter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

// Shared factory: classId 0 builds the presenter, 1 the logging use case, 2 the A/B test local config.
class HotelNameFilterPresenter_Factory : Factory<Any> {
    private val classId: Int
    /**
     * Holds a Provider when the first constructor is used and a BaseAnalyticsModule when the
     * second is used, hence the Any type.
     */
    private val rxSchedulersProvider: Any
    private val routerProvider: Provider<*>
    private val interactorProvider: Provider<*>

    /**
     * The caller picks classId here; the else branch treats the third argument as a module, so
     * with this constructor get succeeds only for 0 or 1.
     */
    constructor(
        routerProvider: Provider<*>,
        interactorProvider: Provider<*>,
        rxSchedulersProvider: Provider<*>,
        classId: Int
    ) {
        this.classId = classId
        this.routerProvider = routerProvider
        this.interactorProvider = interactorProvider
        this.rxSchedulersProvider = rxSchedulersProvider
    }

    constructor(
        module: BaseAnalyticsModule,
        routerProvider: Provider<*>,
        interactorProvider: Provider<*>
    ) {
        this.classId = 2
        this.rxSchedulersProvider = module
        this.routerProvider = routerProvider
        this.interactorProvider = interactorProvider
    }

    override fun get(): Any {
        return when (classId) {
            0 -> HotelNameFilterPresenter(
                routerProvider.get() as FiltersRouter,
                interactorProvider.get() as HotelNameFilterContract.Interactor,
                (rxSchedulersProvider as Provider<*>).get() as RxSchedulers
            )
            1 -> AddLoggingEventUseCase(
                routerProvider.get() as EventLogsRepository,
                interactorProvider.get() as LocalDateRepository,
                (rxSchedulersProvider as Provider<*>).get() as ProfileStorage
            )
            else -> {
                // The module is only null-checked; the config is made from the application and the
                // debug flag of the build info.
                val module = rxSchedulersProvider as BaseAnalyticsModule
                val application = routerProvider.get() as Application
                val buildInfo = interactorProvider.get() as BuildInfo
                Objects.requireNonNull(module)
                AbTestLocalConfig(application, buildInfo.debug)
            }
        }
    }
}
