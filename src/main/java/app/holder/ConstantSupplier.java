/*
 * Hands back the one value given at construction on every get() call, through the Provider
 * interface.
 */
package app.holder;

import javax.inject.Provider;

public final class ConstantSupplier<T>
implements Provider<T> {
    public final T value;

    public ConstantSupplier(T precomputed) {
        this.value = precomputed;
    }

    @Override
    public T get() {
        return this.value;
    }
}
