package app.dividend;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class DeleteAllDividendsTask implements Runnable {
    public final DividendRepository repository;

    public DeleteAllDividendsTask(DividendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RoomDividendDao roomDao = (RoomDividendDao) repository.dao;
        roomDao.database.assertNotMainThread();
        SupportSQLiteStatement statement = roomDao.deleteAdapter.acquire();
        roomDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            roomDao.database.endTransaction();
            roomDao.deleteAdapter.release(statement);
            throw e;
        }
        // Placed outside the try, so endTransaction() runs exactly once on each path.
        roomDao.database.endTransaction();
        SharedSQLiteStatement deleteAdapter = roomDao.deleteAdapter;
        // mark the shared statement as free again when it is the cached one
        if (statement == deleteAdapter.cachedStatement) {
            deleteAdapter.lock.set(false);
        }
    }
}
