// Stand-in for the mobile ads SDK's settings-manager singleton (short name rm2): the state that
// MainActivity's init block reads and sets. There is no ad service behind it.
package b.f.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public final class rm2 {
    private static rm2 instance;

    /** Lock for the fields below. */
    public final Object c = new Object();
    /** Initialization started / finished. */
    public boolean e;
    public boolean f;
    /** Listeners waiting for initialization to complete. */
    public final ArrayList<OnInitializationCompleteListener> b_4 = new ArrayList<>();
    /** Created by d(Context). */
    public Settings d;
    /** The initialization status handed to listeners. */
    public InitializationStatus i;

    public static synchronized rm2 e() {
        if (instance == null) {
            instance = new rm2();
        }
        return instance;
    }

    /** The initialization status. */
    public InitializationStatus a() {
        return i;
    }

    /** The SDK version string. */
    public String b() {
        return "local-stand-in-1";
    }

    public void d(Context context) {
        if (d == null) {
            d = new Settings();
        }
    }

    /** The listener handed to the settings service; nothing calls it back here. */
    public final class a_2 {
        public a_2(Object unused) {
        }
    }

    /** The settings service, a remote one in the SDK: it accepts the calls and does nothing with them. */
    public static final class Settings {
        public void a3(a_2 listener) throws RemoteException {
        }

        public void G0(za adapterCreator) throws RemoteException {
        }

        public void t0() throws RemoteException {
        }

        public void V5(String appId, ObjectWrapper<?> wrapper) throws RemoteException {
        }
    }
}
