// Stand-in for AndroidX lifecycle's LiveData: holds a value and hands each new one to its
// observers on the main thread. observe() adds an observer; the owner is not kept, and an
// observer stays.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();
    private volatile Object value = NOT_SET;

    public void observe(Object owner, Observer<? super T> observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (value != NOT_SET) {
            observer.onChanged(getValue());
        }
    }

    /** Called when the first observer is added. */
    protected void onActive() {
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value;
        return current == NOT_SET ? null : (T) current;
    }

    /** Must be called on the main thread. */
    protected void setValue(T newValue) {
        value = newValue;
        for (Observer<? super T> observer : observers) {
            observer.onChanged(newValue);
        }
    }

    protected void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }
}
