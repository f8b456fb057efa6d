package app.dividend;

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
        dao.database.b();
        a.u.a.f.f_2 statement = dao.updateCurrentPriceStatement.a();
        if (currentPrice == null) {
            statement.b.bindNull(1);
        } else {
            statement.b.bindDouble(1, currentPrice);
        }
        // A null share binds NULL, which matches no row.
        if (share == null) {
            statement.b.bindNull(2);
        } else {
            statement.b.bindString(2, share);
        }
        // The price is bound twice, at 1 for SET and at 3 for the != test, so both positions must
        // carry the same value. A null price binds NULL at 3, and then no row matches.
        if (currentPrice == null) {
            statement.b.bindNull(3);
        } else {
            statement.b.bindDouble(3, currentPrice);
        }
        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } catch (Throwable e) {
            dao.database.f();
            dao.updateCurrentPriceStatement.d(statement);
            throw e;
        }
        dao.database.f();
        // release the shared statement
        a.s.l sharedStatement = dao.updateCurrentPriceStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }
}
