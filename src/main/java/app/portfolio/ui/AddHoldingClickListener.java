/*
 * Handles the add-holding button: it checks that the code, price and quantity fields are not
 * empty, parses price and quantity as doubles, and on success builds a ShareEntity and queues its
 * insert on ShareRoomDatabase.databaseWriteExecutor. The parsed symbol, price and quantity are
 * written into the fragment's shared fields before the entity is built from them, so the fragment
 * keeps the last values entered. After queuing the insert it asks the fragment to refresh and
 * dismisses the dialog. Any validation or parse failure leaves the dialog open with an error on
 * the field.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.dividend.InsertShareRunnable;
import app.dividend.ShareEntity;

import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

public class AddHoldingClickListener implements View.OnClickListener {
    public final PortfolioFragment fragment;
    public final EditText shareCodeInput;
    /**
     * Stored unchanged in the new entity, and also consulted to word the error for an empty code
     * field.
     */
    public final String holdingType;
    public final EditText priceInput;
    public final EditText quantityInput;
    public final Dialog dialog;

    public AddHoldingClickListener(PortfolioFragment fragment, EditText shareCodeInput, String holdingType, EditText priceInput, EditText quantityInput, Dialog dialog) {
        this.fragment = fragment;
        this.shareCodeInput = shareCodeInput;
        this.holdingType = holdingType;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Boolean isHoldingValid = Boolean.TRUE;
        String currentPriceValue;
        String quantityPurchasedValue;

        // All three fields are checked rather than stopping at the first empty one, so a blank
        // form shows all three errors at once.
        if (shareCodeInput.getText().length() < 1) {
            if (holdingType == "CRYPTO") {
                shareCodeInput.setError("Please enter in your coin code");
            } else {
                shareCodeInput.setError("Please enter in your share code");
            }
            isHoldingValid = Boolean.FALSE;
        }
        if (priceInput.getText().length() < 1) {
            priceInput.setError("Please enter in your purchase price");
            isHoldingValid = Boolean.FALSE;
        }
        if (quantityInput.getText().length() < 1) {
            quantityInput.setError("Please enter in your quantity purchased");
            isHoldingValid = Boolean.FALSE;
        }
        if (isHoldingValid) {
            fragment.shareSymbol = shareCodeInput.getText().toString();
            currentPriceValue = priceInput.getText().toString();
            quantityPurchasedValue = quantityInput.getText().toString();
            // Only emptiness is checked above, so text that is no number, such as "." or "-",
            // gets the field's error here and nothing is added.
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

            // sharePriceValue is passed twice, as both the fourth and the sixth constructor
            // argument, with fragment.okStatus as the status.
            final ShareEntity shareHolding = new ShareEntity(fragment.shareSymbol, holdingType, fragment.okStatus,
                    fragment.sharePriceValue, fragment.shareQuantityValue, fragment.sharePriceValue);

            // execute hands the insert to the executor and returns; nothing here waits for it to
            // finish before refreshing.
            ShareRoomDatabase.databaseWriteExecutor.execute(new InsertShareRunnable(fragment.viewModel.repository, shareHolding));

            fragment.refreshPortfolio();
            dialog.dismiss();
        }
    }
}
