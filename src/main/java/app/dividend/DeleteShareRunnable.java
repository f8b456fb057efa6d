package app.dividend;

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
        dao.database.b();
        a.u.a.f.f_2 statement = dao.deleteShareStatement.a();
        // A null id binds NULL. Since id == NULL is never true, nothing is deleted.
        if (id == null) {
            statement.b.bindNull(1);
        } else {
            statement.b.bindLong(1, id);
        }
        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } catch (Throwable e) {
            dao.database.f();
            dao.deleteShareStatement.d(statement);
            throw e;
        }
        dao.database.f();
        // release the shared statement
        a.s.l sharedStatement = dao.deleteShareStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }
}
