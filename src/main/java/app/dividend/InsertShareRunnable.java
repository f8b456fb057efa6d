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
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        // The insert and setTransactionSuccessful() share one try block, so a failing insert skips
        // setTransactionSuccessful(), while endTransaction() still runs.
        try {
            dao.insertionAdapter.insert(share);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
