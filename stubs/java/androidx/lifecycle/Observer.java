// Stand-in for AndroidX lifecycle's Observer: onChanged() takes each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
