// Stand-in for the mobile ads SDK's flag definitions (short name a0): a(context) loads nothing;
// y2 is the flag MainActivity reads through gk2, off by default.
package b.f.b.b.e.a;

import android.content.Context;

public final class a0 {
    public static final Flag<Boolean> y2 = new Flag<>(false);

    public static void a(Context context) {
    }

    public static final class Flag<T> {
        final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
