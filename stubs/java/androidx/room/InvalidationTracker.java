// Stand-in for AndroidX Room's InvalidationTracker: createLiveData() makes a LiveData
// (RoomTrackingLiveData) that runs its query on a background thread when first observed and again
// after every successful write transaction (any table), and posts the result to the main thread.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InvalidationTracker {
    /** The observed LiveData; weak, so dropped ones (and their queries) can be collected. */
    private final Set<RoomTrackingLiveData<?>> observed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "room-live-data");
        thread.setDaemon(true);
        return thread;
    });

    /** The table maps and names are accepted as the generated code passes them; every table counts. */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new RoomTrackingLiveData<>(computeFunction);
    }

    /** Called by the database after a successful outermost write transaction. */
    void refresh() {
        List<RoomTrackingLiveData<?>> current;
        synchronized (observed) {
            current = new ArrayList<>(observed);
        }
        for (RoomTrackingLiveData<?> liveData : current) {
            liveData.compute();
        }
    }

    private final class RoomTrackingLiveData<T> extends LiveData<T> {
        private final Callable<T> computeFunction;

        RoomTrackingLiveData(Callable<T> computeFunction) {
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            observed.add(this);
            compute();
        }

        void compute() {
            executor.execute(() -> {
                T value;
                try {
                    value = computeFunction.call();
                } catch (Exception ex) {
                    throw new RuntimeException("Exception while computing database live data.", ex);
                }
                postValue(value);
            });
        }
    }
}
