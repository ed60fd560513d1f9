/*
 * Hands the SharingIntents held by a SharingIntentsModule to Dagger, rereading the module's
 * sharingIntents field on every get() call and failing with NullPointerException when it is null.
 */
package com.calbelor.ui.screen.hotel.sharing.custom;

import com.calbelor.ui.screen.hotel.sharing.SharingIntents;

import dagger.internal.Factory;

import java.util.Objects;

public final class SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory implements Factory<SharingIntents> {
  public final SharingBottomSheetComponent.SharingIntentsModule module;

  public SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory(
      SharingBottomSheetComponent.SharingIntentsModule module) {
    this.module = module;
  }

  @Override
  public SharingIntents get() {
    // The field is read only here, not in the constructor, so a value assigned to the module after
    // this factory is built is still returned.
    SharingIntents sharingIntents = module.sharingIntents;
    Objects.requireNonNull(sharingIntents, "Cannot return null from a non-@Nullable @Provides method");
    return sharingIntents;
  }
}
