/*
 * Sets a new current price on every share_table row of one share through the DAO's shared update
 * statement, inside a transaction, and must run off the main thread. The price is bound twice,
 * once as the new value and once as the value a row must differ from.
 */
package app.dividend;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runnable class to perform the update of the current price
 * of a share in share_table.
 */
public class UpdateCurrentPriceRunnable implements Runnable{

    public final Double currentPrice;
    public final String share;
    public final ShareRepository repository;


    public UpdateCurrentPriceRunnable(ShareRepository repository, String share, Double currentPrice){
        this.repository = repository;
        this.share = share;
        this.currentPrice = currentPrice;
    }

    @Override
    public void run() {
        ShareDaoImpl dao = (ShareDaoImpl) repository.dao;
        dao.database.assertNotMainThread();
        SupportSQLiteStatement statement = dao.updateCurrentPriceStatement.acquire();
        if (currentPrice == null) {
            statement.bindNull(1);
        } else {
            statement.bindDouble(1, currentPrice);
        }
        if (share == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, share);
        }
        // Binding the same price as parameter 3 skips rows already at that price; a null price
        // binds NULL here, and currentPrice != NULL is never true, so no row is updated.
        if (currentPrice == null) {
            statement.bindNull(3);
        } else {
            statement.bindDouble(3, currentPrice);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.database.endTransaction();
            dao.updateCurrentPriceStatement.release(statement);
            throw e;
        }
        dao.database.endTransaction();
        // release the shared statement
        SharedSQLiteStatement sharedStatement = dao.updateCurrentPriceStatement;
        if (statement == sharedStatement.cachedStatement) {
            sharedStatement.lock.set(false);
        }
    }
}
