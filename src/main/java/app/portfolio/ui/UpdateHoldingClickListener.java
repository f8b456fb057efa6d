/*
 * Saves edits from the long-press dialog. It reads the code, price and quantity fields, stores
 * them in the fragment's shared fields, and queues an update of the holding's row, by id, on
 * ShareRoomDatabase.databaseWriteExecutor. The fragment is then refreshed and the dialog
 * dismissed; a parse failure returns early and leaves the dialog open.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.dividend.ShareEntity;
import app.dividend.UpdateShareRunnable;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

public class UpdateHoldingClickListener implements View.OnClickListener {
    public final PortfolioFragment fragment;
    public final EditText shareCodeInput;
    public final EditText priceInput;
    public final EditText quantityInput;
    public final ShareEntity holding;
    public final Dialog dialog;

    public UpdateHoldingClickListener(PortfolioFragment fragment, EditText shareCodeInput, EditText priceInput, EditText quantityInput, ShareEntity holding, Dialog dialog) {
        this.fragment = fragment;
        this.shareCodeInput = shareCodeInput;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.holding = holding;
        this.dialog = dialog;
    }

    /**
     * The fields arrive pre-filled from the holding in ShareAdapter's long-press dialog. A price
     * or quantity that was cleared, or is no number, gets the field's error and nothing is written.
     */
    @Override
    public void onClick(View view) {
        // Unlike price and quantity, the code is taken as typed, empty or not, and
        // fragment.shareSymbol is set before either parse can fail.
        fragment.shareSymbol = shareCodeInput.getText().toString();

        String currentPriceValue = priceInput.getText().toString();
        String quantityPurchasedValue = quantityInput.getText().toString();
        try {
            fragment.sharePriceValue = Double.parseDouble(currentPriceValue);
        } catch (NumberFormatException e) {
            priceInput.setError("Please enter in your purchase price");
            return;
        }
        try {
            fragment.shareQuantityValue = Double.parseDouble(quantityPurchasedValue);
        } catch (NumberFormatException e) {
            quantityInput.setError("Please enter in your quantity purchased");
            return;
        }

        // The row is identified only by holding.id. The entity object itself is not changed here;
        // the new code, price and quantity go to UpdateShareRunnable.
        ShareRoomDatabase.databaseWriteExecutor.execute(new UpdateShareRunnable(fragment.viewModel.repository, holding.id,
                fragment.shareSymbol, fragment.sharePriceValue, fragment.shareQuantityValue));
        fragment.refreshPortfolio();
        dialog.dismiss();
    }
}
