// Stand-in for Play services' Task (short name b.f.b.b.g.i): an already completed task.
// b(listener) adds an on-complete listener, which is posted to the main thread (even though the
// task has already completed), as the real task does; l() is isSuccessful.
package b.f.b.b.g;

import android.os.Handler;
import android.os.Looper;

public final class i<T> {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    public i<T> b(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public boolean l() {
        return successful;
    }
}
