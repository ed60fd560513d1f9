/*
 * Dagger Factory that exposes a BrowserDataModule's browserData field as a binding. The field is
 * read on every get(), and a null value throws NullPointerException.
 */
package com.calbelor.ui.screen.hotel.browser;

import dagger.internal.Factory;

import java.util.Objects;

public final class BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory implements Factory {
  public final BrowserComponent.BrowserDataModule module;

  public BrowserComponent_BrowserDataModule_ProvideBrowserDataFactory(BrowserComponent.BrowserDataModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BrowserData browserData = module.browserData;
    Objects.requireNonNull(browserData, "Cannot return null from a non-@Nullable @Provides method");
    return browserData;
  }
}
