/*
 * Wires the browser screen from two inputs, and the builder requires both before build: the host's
 * BrowserDependencies and the page's BrowserInitialData. initialize chains the providers in order.
 * The scripts API feeds the scripts repository, the repository and initial data feed the
 * interactor, and the interactor and schedulers feed the presenter. Every provider except the
 * initial data and the schedulers sits behind DoubleCheck, so the API, repository and interactor
 * are each made once on first use and then shared by everything built after them.
 */
package cyvatix.common.browser.di;

import com.ixdelia.utils.rx.RxSchedulers;
import com.squareup.moshi.Moshi;

import cyvatix.common.browser.BrowserApi;
import cyvatix.common.browser.BrowserInteractor_Factory;
import cyvatix.common.browser.BrowserPresenter_Factory;
import cyvatix.common.browser.BrowserScriptsRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the browser screen from the host's dependencies and the page to open. The presenter is
 * built once per component.
 */
public final class DaggerBrowserComponent implements BrowserComponent {
  public Provider<BrowserInitialData> browserInitialDataProvider;

  public Provider<BrowserApi> browserApiProvider;

  public Provider browserScriptsRepositoryProvider;

  public Provider browserInteractorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider browserPresenterProvider;

  private DaggerBrowserComponent(BrowserDependencies browserDependencies,
      BrowserInitialData browserInitialData) {
    initialize(browserDependencies, browserInitialData);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BrowserDependencies browserDependencies,
      final BrowserInitialData browserInitialData) {
    // InstanceFactory hands back this same object on every get, so every consumer sees the one
    // initial data passed to the builder.
    this.browserInitialDataProvider = InstanceFactory.create(browserInitialData);
    // Without DoubleCheck, each get would build a fresh Retrofit and API, since BrowserApiProvider
    // creates one per call.
    this.browserApiProvider = DoubleCheck.provider(new BrowserApiProvider(browserDependencies));
    this.browserScriptsRepositoryProvider =
        DoubleCheck.provider(new BrowserScriptsRepository_Factory(browserApiProvider, 0));
    // classId 0 selects the BrowserInteractor branch of the shared factory. The interactor gets
    // the single repository, so that repository's script cache lives as long as this component.
    this.browserInteractorProvider =
        DoubleCheck.provider(new BrowserInteractor_Factory(browserInitialDataProvider, browserScriptsRepositoryProvider, 0));
    // Not cached: each get reads the schedulers from the dependencies again.
    this.rxSchedulersProvider = new RxSchedulersProvider(browserDependencies);
    this.browserPresenterProvider =
        DoubleCheck.provider(new BrowserPresenter_Factory(browserInteractorProvider, rxSchedulersProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BrowserDependencies browserDependencies;

    private BrowserInitialData browserInitialData;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException, before build is reached.
     */
    public Builder browserDependencies(BrowserDependencies browserDependencies) {
      this.browserDependencies = Objects.requireNonNull(browserDependencies);
      return this;
    }

    public Builder browserInitialData(BrowserInitialData browserInitialData) {
      this.browserInitialData = Objects.requireNonNull(browserInitialData);
      return this;
    }

    /**
     * Either input left unset makes build throw IllegalStateException naming its type.
     */
    public BrowserComponent build() {
      if (browserDependencies == null) {
        throw new IllegalStateException(BrowserDependencies.class.getCanonicalName() + " must be set");
      }
      if (browserInitialData == null) {
        throw new IllegalStateException(BrowserInitialData.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowserComponent(browserDependencies, browserInitialData);
    }
  }

  /**
   * The scripts service, on the host's client and Moshi.
   */
  public static final class BrowserApiProvider implements Provider<BrowserApi> {
    private final BrowserDependencies browserDependencies;

    public BrowserApiProvider(BrowserDependencies browserDependencies) {
      this.browserDependencies = browserDependencies;
    }

    @Override
    public BrowserApi get() {
      // The relative path on BrowserApi resolves against BASE_URL. The RxJava 2 adapter lets the
      // call return a Single, and Moshi turns the response body into the response model.
      OkHttpClient okHttpClient = browserDependencies.getOkHttpClient();
      Moshi moshi = browserDependencies.getMoshi();
      return new Retrofit.Builder()
          .client(okHttpClient)
          .baseUrl(BrowserApi.BASE_URL)
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .build()
          .create(BrowserApi.class);
    }
  }

  public static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final BrowserDependencies browserDependencies;

    public RxSchedulersProvider(BrowserDependencies browserDependencies) {
      this.browserDependencies = browserDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(browserDependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
