/*
 * Has no behavior of its own; it only carries the router and device data provider that
 * InformationView reads directly.
 */
package cyvatix.profile.old.screen.information

import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.source.DeviceDataProvider

class InformationPresenter(
    val informationRouter: InformationRouter,
    val deviceDataProvider: DeviceDataProvider
) : BasePresenter<InformationMvpView>()
