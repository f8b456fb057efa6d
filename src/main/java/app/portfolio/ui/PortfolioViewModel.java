/*
 * Wires the share repository's LiveData views into the portfolio screen, and takes one-time
 * snapshots of all shares and of per-share totals when constructed.
 */
package app.portfolio.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.dividend.ShareDaoImpl;
import app.dividend.ShareDividendSummary;
import app.dividend.ShareEntity;
import app.dividend.ShareRepository;

import java.util.List;

public class PortfolioViewModel extends AndroidViewModel {

    // Variables
    public ShareRepository repository;
    public LiveData<List<ShareEntity>> holdings;
    public List<ShareEntity> holdingList;
    public List<ShareDividendSummary> summaryList;
    public LiveData<List<ShareEntity>> holdingsSummary;
    public LiveData<List<ShareEntity>> marketValues;
    public LiveData<List<ShareEntity>> gains;

    // ViewModel constructor
    public PortfolioViewModel(@NonNull Application application) {
        super(application);
        repository = new ShareRepository(application);
        holdings = repository.allShares;
        // Each snapshot list is first cleared in the repository. Then both the repository field
        // and this ViewModel's field are pointed at the new list the DAO returns, and the cast
        // requires repository.dao to be a ShareDaoImpl.
        repository.sharesSnapshot.clear();
        holdingList = repository.sharesSnapshot = ((ShareDaoImpl) repository.dao).getAllShares();
        repository.shareSummaries.clear();
        summaryList = repository.shareSummaries = ((ShareDaoImpl) repository.dao).getShareTotals();
        holdingsSummary = repository.sharesBySymbol;
        marketValues = repository.sharesByValue;
        gains = repository.sharesByGain;
    }
}
