package com.nortezo.asxsharetracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What the app tests share: a fresh database per test, the local backend (stubs/server) started
 * once with the test's data, and waiting for the background work to reach the main thread.
 */
public final class AppTestSupport {
    private static Process backend;

    private AppTestSupport() {
    }

    /** Forgets the database of the previous test; Robolectric gives each test new app files. */
    public static void freshDatabase() {
        if (ShareRoomDatabase.instance != null) {
            ShareRoomDatabase.instance = null;
        }
    }

    /** This year, as the Dividends screen takes it. */
    public static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The tests' backend data: prices, and dividends in the years around this one. */
    public static final String BACKEND_DATA = "price,AU,BHP,45.00\n"
            + "price,AU,CBA,120.00\n"
            + "price,US,AAPL,190.00\n"
            + "price,CRYPTO,BTC,1000.00\n"
            + "dividend,AU,BHP," + YEAR + "-03-20,0.50\n"
            + "dividend,AU,BHP," + YEAR + "-09-20,0.25\n"
            + "dividend,AU,BHP," + (YEAR - 1) + "-03-20,0.40\n"
            + "dividend,AU,CBA," + (YEAR - 2) + "-08-15,2.00\n"
            + "dividend,AU,CBA," + (YEAR + 1) + "-02-10,1.00\n"
            + "price,AU,ABAD,n/a\n"
            + "dividend,AU,ABAD," + YEAR + "-05-01,n/a\n";

    /**
     * Starts stubs/server/BackendServer.java on port 8765 (where remote_config_defaults points),
     * once per test run, with BACKEND_DATA.
     */
    public static synchronized void startBackend() throws IOException {
        if (backend != null) {
            return;
        }
        String data = BACKEND_DATA;
        File dataFile = File.createTempFile("backend", ".csv");
        dataFile.deleteOnExit();
        Files.write(dataFile.toPath(), data.getBytes(StandardCharsets.UTF_8));
        String java = System.getProperty("java.home") + "/bin/java";
        Process process = new ProcessBuilder(java, "stubs/server/BackendServer.java", "8765", dataFile.getPath())
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = output.readLine();
        if (line == null || !line.startsWith("listening")) {
            throw new IOException("backend did not start: " + line);
        }
        backend = process;
    }

    /** Runs the main looper (and its due animations) until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued writes, re-queries and posts settle, then runs the main looper. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** A shimmer that notes the thread of each stop: a view may only be changed on the main thread. */
    public static final class ShimmerProbe extends ShimmerFrameLayout {
        public final List<Thread> stops = new CopyOnWriteArrayList<>();

        public ShimmerProbe(Context context) {
            super(context, null);
        }

        @Override
        public void setShimmer(Shimmer shimmer) {
            if (shimmer == null) {
                stops.add(Thread.currentThread());
            }
            super.setShimmer(shimmer);
        }
    }

    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }
}
