/*
 * Binds a list of ShareEntity rows to card views that show the share code, a value and the change
 * against cost, both in whole dollars. The shares list is assigned from outside and read on every
 * bind, count and click; while it is null the list shows no rows. A long press opens an edit
 * dialog for that row, whose buttons hand off to DismissDialogClickListener,
 * DeleteHoldingClickListener and UpdateHoldingClickListener. Both click paths cast the registered
 * listener to PortfolioFragment for its log tag and root view.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.dividend.ShareEntity;

import com.nortezo.asxsharetracker.R;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import util.FormatUtils;

public class ShareAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public List<ShareEntity> shares;
    /**
     * Holds the status of the row bound last; onBindViewHolder compares it with errorStatus after
     * the change colour is set.
     */
    public String status = "";
    public String errorStatus = "ERR";

    /**
     * "#." rounds half-even to a whole number and always prints the decimal separator. For
     * example, 1234.56 gives "1235.", which Double.valueOf reads back as 1235.0. The symbols are
     * fixed, so the separator is '.' whatever the device's locale.
     */
    public DecimalFormat priceFormat = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.US));
    /**
     * Scratch values for the row being bound, overwritten on every onBindViewHolder call rather
     * than kept per row.
     */
    public Double currentPrice;
    public Integer currentPriceInt;
    public Double previousPrice;
    public Integer previousPriceInt;
    public Integer priceChange;

    public ShareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.cardview_shares, parent, false);

        return new ShareViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;

        if (shares != null) {
            final ShareEntity currentShare = shares.get(position);

            shareViewHolder.nameText.setText(currentShare.share);
            this.status = currentShare.status;

            // currentPrice gets the value FormatUtils.multiply returns for quantity and
            // originalPrice; priceFormat rounds it to a whole number, and intValue then drops the
            // zero fraction.
            currentPrice = FormatUtils.multiply(currentShare.quantity, currentShare.originalPrice);
            currentPrice = Double.valueOf(priceFormat.format(currentPrice));
            currentPriceInt = currentPrice.intValue();

            // previousPrice goes through the same steps using the holding's currentPrice, and it
            // is the value shown on the card.
            previousPrice = FormatUtils.multiply(currentShare.quantity, currentShare.currentPrice);
            previousPrice = Double.valueOf(priceFormat.format(previousPrice));
            previousPriceInt = previousPrice.intValue();

            // Worked example: if the two results are 1234.56 and 1300.4, they round to 1235 and
            // 1300, and the change shown is 1300 - 1235 = 65.
            priceChange = previousPriceInt - currentPriceInt;

            // NumberFormat groups digits by the device's locale, so 1300 shows as "$ 1,300" in a
            // US locale.
            shareViewHolder.priceText.setText(FormatUtils.startBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(previousPriceInt)).toString());
            shareViewHolder.changeText.setText(FormatUtils.startBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(priceChange)).toString());
        } else {
            shareViewHolder.nameText.setText("$ 0");
        }

        // A change of zero counts as a gain and is coloured green; only a negative change turns
        // red.
        if (priceChange < 0) {
            shareViewHolder.changeText.setTextColor(shareViewHolder.changeText.getContext().getResources().getColor(R.color.colorRed));
        } else {
            shareViewHolder.changeText.setTextColor(shareViewHolder.changeText.getContext().getResources().getColor(R.color.colorGreen));
        }

        // This check runs last so that, for a row whose status is "ERR", the orange "Failed" text
        // replaces the red or green change.
        if (status.equals(errorStatus)) {
            shareViewHolder.changeText.setTextColor(shareViewHolder.changeText.getContext().getResources().getColor(R.color.colorOrange));
            shareViewHolder.changeText.setText("Failed");
        }

    }

    @Override
    public int getItemCount() {
        // With no list assigned yet, the adapter reports zero rows, so RecyclerView asks for no
        // bindings.
        if (shares != null) return shares.size();
        return 0;
    }

    // View Holder
    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView nameText;
        public final TextView priceText;
        public final TextView changeText;

        public ShareViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtShareName);
            priceText = itemView.findViewById(R.id.txtCurrentSharePrice);
            changeText = itemView.findViewById(R.id.txtShareChange);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A plain click only logs the position and code of the tapped row.
            if (clickListener != null) {
                int position = getAdapterPosition();
                ShareEntity clickedShare = shares.get(getAdapterPosition());
                Log.d(((PortfolioFragment) clickListener).logTag,
                        FormatUtils.startBuilder("Item ").append(position).append(" Clicked - ").append(clickedShare.share).toString());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                int position = getAdapterPosition();
                ShareEntity clickedShare = shares.get(getAdapterPosition());
                PortfolioFragment fragment = (PortfolioFragment) longClickListener;
                Log.d(fragment.logTag,
                        FormatUtils.startBuilder("Item ").append(position).append(" Long Clicked - ").append(clickedShare.share).toString());

                // Edit dialog for the long-pressed holding
                Dialog dialog = new Dialog(fragment.rootView.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_edit_shares);
                dialog.setCancelable(true);
                // params starts as a copy of the dialog window's attributes with both sizes set to
                // wrap content, and it is applied to the window after show().
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                EditText shareCodeInput = (EditText) dialog.findViewById(R.id.edt_share_name);
                // The code field is forced to upper case and limited to five characters, and these
                // filters stay on while the user edits.
                shareCodeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(5)});
                EditText priceInput = (EditText) dialog.findViewById(R.id.edt_share_price);
                EditText quantityInput = (EditText) dialog.findViewById(R.id.edt_share_quantity);
                shareCodeInput.setText(clickedShare.share);
                // Price and quantity are pre-filled with originalPrice and quantity as text, which
                // UpdateHoldingClickListener parses back when the update button is pressed.
                priceInput.setText(clickedShare.originalPrice.toString());
                quantityInput.setText(clickedShare.quantity.toString());
                ((ImageButton) dialog.findViewById(R.id.btn_close))
                        .setOnClickListener(new DismissDialogClickListener(fragment, dialog));
                ((AppCompatButton) dialog.findViewById(R.id.btn_delete))
                        .setOnClickListener(new DeleteHoldingClickListener(fragment, clickedShare, dialog));
                ((AppCompatButton) dialog.findViewById(R.id.btn_update))
                        .setOnClickListener(new UpdateHoldingClickListener(fragment, shareCodeInput, priceInput, quantityInput, clickedShare, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
            // Returns true even when no long-click listener is set, so the long press is always
            // consumed and no plain click follows it.
            return true;
        }
    }

    /**
     * Empty marker interfaces; the adapter only checks that a listener is set and then casts it to
     * PortfolioFragment.
     */
    public interface OnShareClickListener {
    }

    public OnShareClickListener clickListener;

    public interface OnShareLongClickListener {
    }
    public OnShareLongClickListener longClickListener;

}
