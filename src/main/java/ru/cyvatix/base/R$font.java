package ru.cyvatix.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class R$font {

  /**
   * A disposable that holds nothing (already usable as a placeholder before a real one is set).
   */
  public static Disposable empty() {
    return Disposables.empty();
  }
}
