/*
 * Builds one of five dependencies, chosen by constructor: the application's Resources, a proposal
 * selector, a Retrofit service, a JWT header interceptor, or a DistanceTargetCardPresenter. Four
 * constructors take a module plus one provider. The fifth takes two providers and keeps the second
 * one in the module field, and it is the only case whose get() reads module as a Provider. Each
 * branch casts appProvider to the type its classId expects.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.Resources
import cyvatix.flights.search.engine.processing.proposalselector.GatesDowngradeProposalSelector
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase
import cyvatix.flights.search.engine.processing.proposalselector.MaxWeightProposalSelector
import cyvatix.flights.search.engine.processing.proposalselector.MinPriceProposalSelector
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import cyvatix.profile.findticket.data.service.UseDeskService
import cyvatix.profile.findticket.di.FindTicketFeatureModule
import com.calbelor.api.di.NetworkModule
import com.calbelor.api.di.provider.AuthJwtProvider
import com.calbelor.api.interceptor.JwtHeaderInterceptor
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardContract
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardPresenter
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardModule
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import retrofit2.Retrofit

public class AppModule_ProvideResourcesFactory : Factory<Any> {
  /**
   * 0 for AppModule, 1 for PriceFilterCardModule, 2 for FindTicketFeatureModule, 3 for
   * NetworkModule and 4 for the two-provider constructor. get() sends anything outside 0 to 3 to
   * the presenter branch.
   */
  public val classId: Int
  public val module: Any
  public val appProvider: Provider<*>

  /**
   * In this case module holds an RxSchedulers provider rather than a module, and get() casts it
   * back to Provider before reading it.
   */
  public constructor(appProvider: Provider<*>, module: Provider<*>) {
    classId = 4
    this.appProvider = appProvider
    this.module = module
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val application = appProvider.get() as Application
        val resources: Resources = application.resources
        return resources
      }
      1 -> {
        val getProposalSelector = appProvider.get() as GetProposalSelectorUseCase
        // getOptions() is called on every get(), so each selector reflects whatever the repository
        // returns at that moment.
        var options: DowngradeOptions? = getProposalSelector.getDowngradeOptions.gatesDowngradeRepository.getOptions()
        if (options != null) {
          // Options that exist but have applyInResult false are treated as absent. For example,
          // present options with applyInResult true wrap the min-price chain in
          // GatesDowngradeProposalSelector with options.gates, while null or false options both
          // yield MinPriceProposalSelector(MaxWeightProposalSelector()).
          if (!options.applyInResult) {
            options = null
          }
          if (options != null) {
            return GatesDowngradeProposalSelector(options.gates,
                MinPriceProposalSelector(MaxWeightProposalSelector()))
          }
        }
        return MinPriceProposalSelector(MaxWeightProposalSelector())
      }
      2 -> {
        val retrofit = appProvider.get() as Retrofit
        val service = retrofit.create(UseDeskService::class.java)
        // requireNonNull throws NullPointerException with this message if create returns null.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
      }
      3 -> {
        val provider = appProvider.get() as AuthJwtProvider
        // A new interceptor wrapping the same AuthJwtProvider is built on each get().
        return JwtHeaderInterceptor(provider)
      }
      else -> {
        val interactor = appProvider.get() as DistanceTargetCardContract.Interactor
        val schedulers = (module as Provider<*>).get() as RxSchedulers
        return DistanceTargetCardPresenter(interactor, schedulers)
      }
    }
  }

  public constructor(module: AppModule, appProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.appProvider = appProvider
  }

  public constructor(module: FindTicketFeatureModule, appProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.appProvider = appProvider
  }

  public constructor(module: NetworkModule, appProvider: Provider<*>) {
    classId = 3
    this.module = module
    this.appProvider = appProvider
  }

  public constructor(module: PriceFilterCardModule, appProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.appProvider = appProvider
  }
}
