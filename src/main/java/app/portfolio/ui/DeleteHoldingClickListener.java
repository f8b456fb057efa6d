/*
 * Deletes the long-pressed holding: it queues a DeleteShareRunnable for the holding's id on
 * ShareRoomDatabase.databaseWriteExecutor, asks the fragment to refresh, and dismisses the edit
 * dialog.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;

import app.dividend.DeleteShareRunnable;
import app.dividend.ShareEntity;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

public class DeleteHoldingClickListener implements View.OnClickListener {
    public final PortfolioFragment fragment;
    public final ShareEntity holding;
    public final Dialog dialog;

    public DeleteHoldingClickListener(PortfolioFragment fragment, ShareEntity holding, Dialog dialog) {
        this.fragment = fragment;
        this.holding = holding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed on, and execute returns without this code waiting for the delete
        // to finish.
        ShareRoomDatabase.databaseWriteExecutor.execute(new DeleteShareRunnable(fragment.viewModel.repository, holding.id));
        fragment.refreshPortfolio();
        dialog.dismiss();
    }
}
