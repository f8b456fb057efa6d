/*
 * ShareAdapter uses this for the edit dialog's close button; a click only dismisses that dialog,
 * so any edits typed are not saved.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(PortfolioFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
