/*
 * Sets one status on every share_table row with the given share name, through the DAO's shared
 * statement in a transaction, off the main thread.
 */
package app.dividend;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runnable class to perform the update of the status
 * of every row of a share in share_table.
 */
public class UpdateStatusRunnable implements Runnable{

    public final String status;
    public final String share;
    public final ShareRepository repository;


    public UpdateStatusRunnable(ShareRepository repository, String share, String status){
        this.repository = repository;
        this.share = share;
        this.status = status;
    }

    @Override
    public void run() {
        ShareDaoImpl dao = (ShareDaoImpl) repository.dao;
        dao.database.assertNotMainThread();
        SupportSQLiteStatement statement = dao.updateStatusStatement.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        // A null share binds NULL, and share == NULL matches nothing, so no status changes; a null
        // status alone is written as NULL.
        if (share == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, share);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction ends without being marked successful, so the update is
            // undone before the statement is released and the error rethrown.
            dao.database.endTransaction();
            dao.updateStatusStatement.release(statement);
            throw e;
        }
        dao.database.endTransaction();
        // release the shared statement
        SharedSQLiteStatement sharedStatement = dao.updateStatusStatement;
        if (statement == sharedStatement.cachedStatement) {
            sharedStatement.lock.set(false);
        }
    }
}
