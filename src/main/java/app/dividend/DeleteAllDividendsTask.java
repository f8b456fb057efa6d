package app.dividend;

public class DeleteAllDividendsTask implements Runnable {
    public final DividendRepository repository;

    public DeleteAllDividendsTask(DividendRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        RoomDividendDao roomDao = (RoomDividendDao) repository.dao;
        roomDao.database.b();
        a.u.a.f.f_2 statement = roomDao.deleteAdapter.a();
        roomDao.database.c();
        try {
            statement.a();
            roomDao.database.j();
        } catch (Throwable e) {
            roomDao.database.f();
            roomDao.deleteAdapter.d(statement);
            throw e;
        }
        // Placed outside the try, so f() runs exactly once on each path.
        roomDao.database.f();
        a.s.l deleteAdapter = roomDao.deleteAdapter;
        // mark the shared statement as free again when it is the cached one
        if (statement == deleteAdapter.c) {
            deleteAdapter.a.set(false);
        }
    }
}
