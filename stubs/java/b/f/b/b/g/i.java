// Stand-in for Play services' Task (short name b.f.b.b.g.i): an already completed task.
// b(listener) adds an on-complete listener, which is called at once; l() is isSuccessful.
package b.f.b.b.g;

public final class i<T> {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    public i<T> b(d_2<T> listener) {
        listener.a(this);
        return this;
    }

    public boolean l() {
        return successful;
    }
}
