/*
 * Empty interface. The repository and tasks cast it to RoomDividendDao.
 */
package app.dividend;

public interface DividendDao {
}
