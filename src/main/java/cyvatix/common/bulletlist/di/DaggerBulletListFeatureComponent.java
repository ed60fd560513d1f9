/*
 * Factory.create null-checks both the host dependencies and the initial params, but builds the
 * component from the params alone. InstanceFactory passes exactly those params to
 * BulletListPresenter_Factory. DoubleCheck makes the presenter on the first getPresenter call and
 * returns that same one afterwards.
 */
package cyvatix.common.bulletlist.di;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import cyvatix.common.bulletlist.presentation.BulletListPresenter_Factory;
import cyvatix.common.bulletlist.presentation.BulletListView;
import cyvatix.common.bulletlist.view.model.BulletListInitialParams;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds the bullet list presenter once per component from the screen's initial params.
 */
public final class DaggerBulletListFeatureComponent implements BulletListFeatureComponent {
  public Provider<BulletListInitialParams> initialParamsProvider;

  public Provider bulletListPresenterProvider;

  private DaggerBulletListFeatureComponent(BulletListInitialParams initialParams) {
    this.initialParamsProvider = InstanceFactory.create(initialParams);
    this.bulletListPresenterProvider =
        DoubleCheck.provider(new BulletListPresenter_Factory(initialParamsProvider, 0));
  }

  @SuppressWarnings("unchecked")
  @Override
  public MvpPresenter<BulletListView> getPresenter() {
    // The provider is raw, so the presenter is cast back to its view type without a check.
    return (MvpPresenter<BulletListView>) bulletListPresenterProvider.get();
  }

  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    public BulletListFeatureComponent create(
        BulletListFeatureDependencies dependencies,
        BulletListInitialParams initialParams) {
      // A null argument throws NullPointerException here rather than failing later.
      Objects.requireNonNull(dependencies);
      Objects.requireNonNull(initialParams);
      return new DaggerBulletListFeatureComponent(initialParams);
    }
  }
}
