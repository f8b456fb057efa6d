// Stand-in for the mobile ads SDK's logger (short name ki): m2 logs info, W1 logs a warning.
package b.f.b.b.e.a;

import android.util.Log;

public final class ki {
    private static final String TAG = "Ads";

    public static void m2(String message) {
        Log.i(TAG, message);
    }

    public static void W1(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
