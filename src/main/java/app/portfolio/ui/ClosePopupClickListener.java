/*
 * Closes the popup dialog it was created with whenever its view is clicked, leaving the portfolio
 * data and the fragment untouched.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

public class ClosePopupClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ClosePopupClickListener(PortfolioFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
