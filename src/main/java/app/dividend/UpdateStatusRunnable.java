package app.dividend;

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
        dao.database.b();
        a.u.a.f.f_2 statement = dao.updateStatusStatement.a();
        // Position 1 is the new status and position 2 the share symbol, matching the SET and WHERE
        // order of the statement. A null share matches no row.
        if (status == null) {
            statement.b.bindNull(1);
        } else {
            statement.b.bindString(1, status);
        }
        if (share == null) {
            statement.b.bindNull(2);
        } else {
            statement.b.bindString(2, share);
        }
        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } catch (Throwable e) {
            dao.database.f();
            dao.updateStatusStatement.d(statement);
            throw e;
        }
        dao.database.f();
        // release the shared statement
        a.s.l sharedStatement = dao.updateStatusStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }
}
