// Stand-in for Material's SnackbarManager: one snackbar on screen at a time (currentSnackbar) with
// one waiting (nextSnackbar); shown records time out on the main looper.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {

    private static SnackbarManager instance;

    public final Object lock = new Object();
    // The record on screen and the one waiting.
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;
    // Timeout messages carry their record as obj, so removeCallbacksAndMessages(record) cancels them.
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        synchronized (lock) {
            if (msg.obj == currentSnackbar) {
                cancelSnackbarLocked((SnackbarRecord) msg.obj, 2);
            }
        }
        return true;
    });

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    // A snackbar as seen by the manager: show() shows it, dismiss(event) dismisses it.
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    // A queued or shown snackbar: its duration and its callback.
    public static class SnackbarRecord {
        public int duration;
        public final Callback callback;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    // Dismisses the record's snackbar with the event; false if it has no callback.
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        if (record.callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    // Called by a snackbar once its view is gone: it stops being current and the next one shows.
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    // Schedules the record's timeout: -1 short (1500 ms), -2 never, otherwise long (2750 ms).
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), record.duration == -1 ? 1500 : 2750);
    }

    // Shows the waiting record, if any, and starts its timeout.
    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }
}
