package app.dividend;

/**
 * Runnable class to perform the insertion of a share
 * into share_table inside a transaction.
 */
public class InsertShareRunnable implements Runnable{

    public final ShareRepository repository;
    public final ShareEntity share;

    public InsertShareRunnable(ShareRepository repository, ShareEntity share){
        this.repository = repository;
        this.share = share;
    }

    @Override
    public void run() {
        ShareDaoImpl dao = (ShareDaoImpl) repository.dao;
        dao.database.b();
        dao.database.c();
        // The insert and j() share one try block, so a failing insert skips j(), while f() still
        // runs.
        try {
            dao.insertionAdapter.f(share);
            dao.database.j();
        } finally {
            dao.database.f();
        }
    }
}
