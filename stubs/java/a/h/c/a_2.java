// Stand-in for AndroidX ContextCompat (short name a.h.c.a_2): a_3.a maps a service class to its
// system service name, for platforms without Context.getSystemServiceName.
package a.h.c;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.HashMap;

public class a_2 {
    public static class a_3 {
        public static final HashMap<Class<?>, String> a = new HashMap<>();

        static {
            a.put(ClipboardManager.class, Context.CLIPBOARD_SERVICE);
        }
    }
}
