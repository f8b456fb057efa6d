package app.dividend;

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
        dao.database.b();
        a.u.a.f.f_2 statement = dao.updateShareStatement.a();
        if (share == null) {
            statement.b.bindNull(1);
        } else {
            statement.b.bindString(1, share);
        }
        if (originalPrice == null) {
            statement.b.bindNull(2);
        } else {
            statement.b.bindDouble(2, originalPrice);
        }
        if (quantity == null) {
            statement.b.bindNull(3);
        } else {
            statement.b.bindDouble(3, quantity);
        }
        // Positions 1 to 3 fill SET in the order share, originalPrice, quantity, and position 4 is
        // the id in WHERE. A null id matches no row. A null share or number overwrites the stored
        // value with NULL.
        if (id == null) {
            statement.b.bindNull(4);
        } else {
            statement.b.bindLong(4, id);
        }
        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } catch (Throwable e) {
            dao.database.f();
            dao.updateShareStatement.d(statement);
            throw e;
        }
        dao.database.f();
        // release the shared statement
        a.s.l sharedStatement = dao.updateShareStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }
}
