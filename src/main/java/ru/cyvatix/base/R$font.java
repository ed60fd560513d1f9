package ru.cyvatix.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Merged into this package's R.font, beside the font ids: a helper the ticket page and the searching screen reach
 * through R, an empty (already disposed) Disposable, usable as a placeholder before a real one is set.
 */
public class R$font {
    public static Disposable empty() {
        return Disposables.empty();
    }
}
