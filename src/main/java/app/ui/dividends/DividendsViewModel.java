/*
 * Exposes the dividend repository's three LiveData lists, and a snapshot list taken once at
 * construction, to the dividends screen.
 */
package app.ui.dividends;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.dividend.DividendRecord;
import app.dividend.DividendRepository;
import app.dividend.RoomDividendDao;

import java.util.List;

public class DividendsViewModel extends AndroidViewModel {

    // Variables
    public DividendRepository repository;

    public LiveData<List<DividendRecord>> dividends;
    public LiveData<List<DividendRecord>> pendingDividends;
    public LiveData<List<DividendRecord>> paidDividends;
    public List<DividendRecord> dividendList;

    // ViewModel constructor
    public DividendsViewModel(@NonNull Application application) {
        super(application);
        repository = new DividendRepository(application);
        dividends = repository.currentYearDividends;
        // pendingDividends takes the repository's previousYearDividends, and paidDividends takes
        // its twoYearsAgoDividends.
        pendingDividends = repository.previousYearDividends;
        paidDividends = repository.twoYearsAgoDividends;
        // The repository's old list is cleared, then both that field and dividendList are pointed
        // at the list the DAO's getAll returns. The cast requires repository.dao to be a
        // RoomDividendDao.
        repository.dividends.clear();
        dividendList = repository.dividends = ((RoomDividendDao) repository.dao).getAll();
    }

}
