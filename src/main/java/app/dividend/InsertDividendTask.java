package app.dividend;

/**
 * Inserts one record, calling beginTransaction() before the insert and endTransaction() in finally,
 * so endTransaction() runs even when the insert throws.
 */
public class InsertDividendTask implements Runnable {
    public final DividendRepository repository;
    public final DividendRecord record;

    public InsertDividendTask(DividendRepository repository, DividendRecord record) {
        this.repository = repository;
        this.record = record;
    }

    @Override
    public void run() {
        // The dao must be a RoomDividendDao, or this cast throws.
        RoomDividendDao roomDao = (RoomDividendDao) repository.dao;
        roomDao.database.assertNotMainThread();
        roomDao.database.beginTransaction();
        try {
            roomDao.insertionAdapter.insert(record);
            roomDao.database.setTransactionSuccessful();
        } finally {
            roomDao.database.endTransaction();
        }
    }
}
