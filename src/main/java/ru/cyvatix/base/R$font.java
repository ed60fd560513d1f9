package ru.cyvatix.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Merged into this package's R.font, beside the font ids: a helper the searching screen reaches
 * through R, an empty (already disposed) Disposable.
 */
public class R$font {
    public static Disposable empty() {
        return Disposables.empty();
    }
}
