/*
 * A Dagger factory whose get builds one of two objects. Which one depends on the constructor that
 * was used, and both constructors store their inputs in the same two untyped fields.
 */
package cyvatix.common.browser

import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.eurotours.EurotoursApi
import ru.cyvatix.api.explore.eurotours.EurotoursService
import ru.cyvatix.di.NetworkModule

// Serves two bindings: classId 0 builds the presenter, 1 provides the Eurotours service
class BrowserPresenter_Factory : Factory<Any> {

	private val classId: Int
	/**
	 * Holds the BrowserInteractor provider for classId 0 and the OkHttpClient provider for classId
	 * 1.
	 */
	private val interactorProvider: Provider<*>
	/**
	 * Holds a Provider of RxSchedulers for classId 0 and a NetworkModule for classId 1, so get
	 * casts it according to classId.
	 */
	private val rxSchedulersProvider: Any

	constructor(
		interactorProvider: Provider<BrowserInteractor>,
		rxSchedulersProvider: Provider<RxSchedulers>,
	) {
		classId = 0
		this.interactorProvider = interactorProvider
		this.rxSchedulersProvider = rxSchedulersProvider
	}

	constructor(
		networkModule: NetworkModule,
		okHttpClientProvider: Provider<OkHttpClient>,
	) {
		classId = 1
		this.rxSchedulersProvider = networkModule
		this.interactorProvider = okHttpClientProvider
	}

	override fun get(): Any = when (classId) {
		0 -> BrowserPresenter(
			interactor = interactorProvider.get() as BrowserInteractor,
			rxSchedulers = (rxSchedulersProvider as Provider<*>).get() as RxSchedulers,
		)
		else -> {
			val client = interactorProvider.get() as OkHttpClient
			val service: EurotoursService = EurotoursApi.getService(client)
			// A null service throws NullPointerException with this message instead of being
			// returned.
			Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
			service
		}
	}
}
