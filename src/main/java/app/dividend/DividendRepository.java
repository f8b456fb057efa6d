/*
 * Builds the dividend data held for one database: four LiveData lists, each filtered to one year,
 * and two plain lists. The constructor gets the DAO from ShareRoomDatabase, casts it to
 * RoomDividendDao, binds a year pattern into a fresh pooled query for each window and wraps that
 * query in its own callable for Room's invalidation tracker. The LiveData lists rerun their query
 * after dividend_table changes. dividendTotals and dividends are read once, at construction, and
 * stay as they were read.
 */
package app.dividend;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;

import java.util.Calendar;
import java.util.List;

public class DividendRepository {

    public DividendDao dao;
    public List<DividendRecord> dividends;
    public List<DividendTotal> dividendTotals;
    public LiveData<List<DividendRecord>> currentYearDividends;
    public LiveData<List<DividendRecord>> previousYearDividends;
    public LiveData<List<DividendRecord>> nextYearDividends;
    public LiveData<List<DividendRecord>> twoYearsAgoDividends;
    /**
     * Field initializers run before the constructor body, so the patterns below see this value. It
     * is read once, so every window stays on that year for the object's lifetime.
     */
    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);


    public DividendRepository(Application application) {
        dao = ShareRoomDatabase.getDatabase(application).dividendDao();
        RoomDividendDao roomDao = (RoomDividendDao) dao;

        // The int addition happens before the string concatenation. With currentYear 2024 this
        // gives 2025 and then "2025%", a LIKE pattern for dates that begin with 2025.
        String nextYear = currentYear + 1 + "%";
        // Each window gets its own statement because each callable holds on to its statement and
        // hands it to release() itself in finalize.
        RoomSQLiteQuery nextYearQuery = RoomSQLiteQuery.acquire("SELECT * from dividend_table WHERE date LIKE(?) ORDER BY date DESC", 1);
        if (nextYear == null) {
            nextYearQuery.bindNull(1);
        } else {
            nextYearQuery.bindString(1, nextYear);
        }
        // false means the callable is not run inside a transaction. The tracker reruns it when
        // dividend_table is invalidated while the LiveData is active.
        nextYearDividends = roomDao.database.invalidationTracker.createLiveData(new String[]{"dividend_table"}, false, new NextYearDividendsCallable(roomDao, nextYearQuery));

        String thisYear = currentYear + "%";
        RoomSQLiteQuery currentYearQuery = RoomSQLiteQuery.acquire("SELECT * from dividend_table WHERE date LIKE(?) ORDER BY date DESC", 1);
        if (thisYear == null) {
            currentYearQuery.bindNull(1);
        } else {
            currentYearQuery.bindString(1, thisYear);
        }
        currentYearDividends = roomDao.database.invalidationTracker.createLiveData(new String[]{"dividend_table"}, false, new CurrentYearDividendsCallable(roomDao, currentYearQuery));

        // With currentYear 2024 this is "2023%".
        String previousYear = (currentYear - 1) + "%";
        RoomSQLiteQuery previousYearQuery = RoomSQLiteQuery.acquire("SELECT * from dividend_table WHERE date LIKE(?) ORDER BY date DESC", 1);
        if (previousYear == null) {
            previousYearQuery.bindNull(1);
        } else {
            previousYearQuery.bindString(1, previousYear);
        }
        previousYearDividends = roomDao.database.invalidationTracker.createLiveData(new String[]{"dividend_table"}, false, new PreviousYearDividendsCallable(roomDao, previousYearQuery));

        // With currentYear 2024 this is "2022%".
        String twoYearsAgo = (currentYear - 2) + "%";
        RoomSQLiteQuery twoYearsAgoQuery = RoomSQLiteQuery.acquire("SELECT * from dividend_table WHERE date LIKE(?) ORDER BY date DESC", 1);
        if (twoYearsAgo == null) {
            twoYearsAgoQuery.bindNull(1);
        } else {
            twoYearsAgoQuery.bindString(1, twoYearsAgo);
        }
        twoYearsAgoDividends = roomDao.database.invalidationTracker.createLiveData(new String[]{"dividend_table"}, false, new TwoYearsAgoDividendsCallable(roomDao, twoYearsAgoQuery));

        // Both reads block the calling thread, and each asserts it is not the main thread, so the
        // constructor has to run on a background thread unless the database allows main-thread
        // queries.
        dividendTotals = ((RoomDividendDao) dao).getTotalsByDate(null);
        dividends = ((RoomDividendDao) dao).getAll();
    }
}
