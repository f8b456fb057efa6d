/*
 * Rewrites the share name, original price and quantity of the share_table row with the given id.
 * It uses the DAO's shared statement in a transaction and must run off the main thread, and the
 * shared statement is handed back after success or failure.
 */
package app.dividend;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runnable class to perform the update of the share name,
 * original price and quantity of a row in share_table.
 */
public class UpdateShareRunnable implements Runnable{

    public final String share;

    public final Double originalPrice;
    public final Double quantity;
    public final Integer id;
    public final ShareRepository repository;


    public UpdateShareRunnable(ShareRepository repository, Integer id, String share, Double originalPrice, Double quantity){
        this.repository = repository;
        this.id = id;
        this.share = share;
        this.originalPrice = originalPrice;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        ShareDaoImpl dao = (ShareDaoImpl) repository.dao;
        dao.database.assertNotMainThread();
        SupportSQLiteStatement statement = dao.updateShareStatement.acquire();
        // Parameters follow the statement's order share, originalPrice, quantity, id; null values
        // bind NULL because the typed binds take primitives.
        if (share == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, share);
        }
        if (originalPrice == null) {
            statement.bindNull(2);
        } else {
            statement.bindDouble(2, originalPrice);
        }
        if (quantity == null) {
            statement.bindNull(3);
        } else {
            statement.bindDouble(3, quantity);
        }
        // A null id binds NULL, so WHERE id == NULL matches no row and nothing changes.
        if (id == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, id);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.database.endTransaction();
            dao.updateShareStatement.release(statement);
            throw e;
        }
        dao.database.endTransaction();
        // release the shared statement
        SharedSQLiteStatement sharedStatement = dao.updateShareStatement;
        // Clearing the lock only when this is the cached statement lets the next acquire() reuse
        // it.
        if (statement == sharedStatement.cachedStatement) {
            sharedStatement.lock.set(false);
        }
    }
}
