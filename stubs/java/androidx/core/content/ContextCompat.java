// Stand-in for AndroidX ContextCompat: LegacyServiceMapHolder.serviceNames maps a service class to
// its system service name, for platforms without Context.getSystemServiceName.
package androidx.core.content;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.HashMap;

public class ContextCompat {
    public static class LegacyServiceMapHolder {
        public static final HashMap<Class<?>, String> serviceNames = new HashMap<>();

        static {
            serviceNames.put(ClipboardManager.class, Context.CLIPBOARD_SERVICE);
        }
    }
}
