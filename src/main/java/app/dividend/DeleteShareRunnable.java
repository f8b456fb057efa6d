/*
 * Deletes the share_table row whose id matches, using the DAO's shared delete statement inside a
 * transaction. It must run off the main thread, and it hands the shared statement back on both the
 * success and the failure path so later deletes can reuse it.
 */
package app.dividend;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runnable class to perform the deletion of a row
 * in share_table by id.
 */
public class DeleteShareRunnable implements Runnable{

    public final Integer id;
    public final ShareRepository repository;


    public DeleteShareRunnable(ShareRepository repository, Integer id){
        this.repository = repository;
        this.id = id;
    }

    @Override
    public void run() {
        ShareDaoImpl dao = (ShareDaoImpl) repository.dao;
        dao.database.assertNotMainThread();
        SupportSQLiteStatement statement = dao.deleteShareStatement.acquire();
        // A null id binds NULL, and id == NULL is never true in SQL, so no row is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.database.endTransaction();
            dao.deleteShareStatement.release(statement);
            throw e;
        }
        dao.database.endTransaction();
        // release the shared statement
        SharedSQLiteStatement sharedStatement = dao.deleteShareStatement;
        if (statement == sharedStatement.cachedStatement) {
            sharedStatement.lock.set(false);
        }
    }
}
