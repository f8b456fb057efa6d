package app.dividend;

/**
 * Inserts one record, calling c() before the insert and f() in finally, so f() runs even when the
 * insert throws.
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
        roomDao.database.b();
        roomDao.database.c();
        try {
            roomDao.insertionAdapter.f(record);
            roomDao.database.j();
        } finally {
            roomDao.database.f();
        }
    }
}
