package app.holder;

/**
 * Every get call returns the value given to the constructor, unchanged.
 */
public final class ConstantSupplier<T>
implements e.a.a_2 {
    public final T value;

    public ConstantSupplier(T precomputed) {
        this.value = precomputed;
    }

    @Override
    public T get() {
        return this.value;
    }
}
