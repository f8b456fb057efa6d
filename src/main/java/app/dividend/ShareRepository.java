/*
 * Builds the app's views of share_table from the database's DAO. Four LiveData lists come from
 * Room's invalidation tracker; each watches share_table and is recomputed by a callable that
 * reruns its own sorted query. Two plain lists are read once in the constructor and do not follow
 * later changes, and those reads bind the constructor to the DAO's main-thread check.
 */
package app.dividend;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;

import java.util.List;
import java.util.Objects;

/**
 * Repository class that exposes the share_table data
 * as lists and LiveData
 */
public class ShareRepository {

    /**
     * The Runnable classes cast this back to ShareDaoImpl to reach its statements.
     */
    public ShareDao dao;
    public LiveData<List<ShareEntity>> allShares;
    public List<ShareEntity> sharesSnapshot;
    public List<ShareDividendSummary> shareSummaries;
    public LiveData<List<ShareEntity>> sharesBySymbol;
    public LiveData<List<ShareEntity>> sharesByValue;
    public LiveData<List<ShareEntity>> sharesByGain;

    public ShareRepository(Application application){
        ShareRoomDatabase db = ShareRoomDatabase.getDatabase(application);
        dao = db.shareDao();
        // The cast ties this class to ShareDaoImpl. Any other ShareDao returned by
        // shareDao() throws ClassCastException here.
        ShareDaoImpl shareDao = (ShareDaoImpl) dao;
        Objects.requireNonNull(shareDao);
        RoomSQLiteQuery allSharesQuery = RoomSQLiteQuery.acquire("SELECT * from share_table ORDER BY id", 0);
        // false means the callable is not run inside a transaction; the callable keeps its query
        // for repeated runs.
        allShares = shareDao.database.invalidationTracker.createLiveData(new String[]{"share_table"}, false, new HoldingsCallable(shareDao, allSharesQuery));
        sharesSnapshot = shareDao.getAllShares();
        shareSummaries = shareDao.getShareTotals();
        RoomSQLiteQuery symbolQuery = RoomSQLiteQuery.acquire("SELECT * from share_table ORDER BY share ASC", 0);
        sharesBySymbol = shareDao.database.invalidationTracker.createLiveData(new String[]{"share_table"}, false, new SharesBySymbolCallable(shareDao, symbolQuery));
        // currentValue is currentPrice times quantity, e.g. 2.5 times 100 gives 250. A NULL in
        // either makes it NULL, and SQLite sorts NULL lowest, so those rows come last in DESC
        // order.
        RoomSQLiteQuery valueQuery = RoomSQLiteQuery.acquire("SELECT id, share, type, status, originalPrice, quantity, currentPrice, currentPrice * quantity AS currentValue FROM share_table ORDER BY currentValue DESC;",
                0);
        sharesByValue = shareDao.database.invalidationTracker.createLiveData(new String[]{"share_table"}, false, new SharesByValueCallable(shareDao, valueQuery));
        // Rows are ordered by gain, largest first, e.g. 100 bought at 2.0 and now at 2.5 gives 250
        // - 200 = 50.
        RoomSQLiteQuery gainQuery = RoomSQLiteQuery.acquire("SELECT id, share, type, status, originalPrice, quantity, currentPrice, originalPrice * quantity AS originalValue, currentPrice * quantity AS  currentValue FROM share_table ORDER BY currentValue - originalValue DESC;",
                0);
        sharesByGain = shareDao.database.invalidationTracker.createLiveData(new String[]{"share_table"}, false, new SharesByGainCallable(shareDao, gainQuery));
    }
}
