// Stand-in for Material's SnackbarManager (short name b.f.b.c.y.o): one snackbar on screen at a
// time (record d) with one waiting (record e); shown records time out on the main looper.
package b.f.b.c.y;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class o {

    private static o instance;

    public final Object b = new Object();
    // The record on screen and the one waiting.
    public c_2 d;
    public c_2 e;
    // Timeout messages carry their record as obj, so removeCallbacksAndMessages(record) cancels them.
    public final Handler c = new Handler(Looper.getMainLooper(), msg -> {
        synchronized (b) {
            if (msg.obj == d) {
                a((c_2) msg.obj, 2);
            }
        }
        return true;
    });

    public static o b() {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }

    // A snackbar as seen by the manager: a() shows it, b(event) dismisses it.
    public interface b_2 {
        void a();

        void b(int event);
    }

    // A queued or shown snackbar: its duration b and its callback a.
    public static class c_2 {
        public int b;
        public final b_2 a;

        public c_2(int duration, b_2 callback) {
            this.b = duration;
            this.a = callback;
        }
    }

    // Dismisses the record's snackbar with the event; false if it has no callback.
    public boolean a(c_2 record, int event) {
        if (record.a == null) {
            return false;
        }
        c.removeCallbacksAndMessages(record);
        record.a.b(event);
        return true;
    }

    public boolean c(b_2 callback) {
        return d != null && d.a == callback;
    }

    public boolean d(b_2 callback) {
        return e != null && e.a == callback;
    }

    // Called by a snackbar once its view is gone: it stops being current and the next one shows.
    public void f(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                d = null;
                h();
            }
        }
    }

    // Schedules the record's timeout: -1 short (1500 ms), -2 never, otherwise long (2750 ms).
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        c.removeCallbacksAndMessages(record);
        c.sendMessageDelayed(Message.obtain(c, 0, record), record.b == -1 ? 1500 : 2750);
    }

    // Shows the waiting record, if any, and starts its timeout.
    public void h() {
        if (e != null) {
            d = e;
            e = null;
            d.a.a();
            g(d);
        }
    }
}
