/*
 * Binds DividendRecord rows to card views showing the share code, payment date and amount. The
 * dividends list is assigned from outside and read on every bind, count and click; while it is
 * null there are no rows. Dates stored as yyyy-MM-dd are reprinted as dd-MM-yyyy, and amounts are
 * formatted as dollars in green. A click or long click only looks up the record and casts the
 * listener to DividendsFragment.
 */
package app.ui.dividends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dividend.DividendRecord;

import com.nortezo.asxsharetracker.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DividendAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public List<DividendRecord> dividends;
    /**
     * shareName, dividendDate and dividendAmount hold the values of the row bound last and are
     * overwritten on every bind.
     */
    public String shareName = "";
    public String dividendDate = "";
    /**
     * This is the day-month-year output pattern; the input pattern is built separately in
     * onBindViewHolder.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat EDMY = new SimpleDateFormat("dd-MM-yyyy");
    public Double dividendAmount = 0D;
    /**
     * "$ " is a literal prefix, followed by thousands grouping and at most two decimals with
     * trailing zeros dropped. For example, 1234.5 prints as "$ 1,234.5" and 12.0 as "$ 12" where
     * the default locale groups with ','.
     */
    public DecimalFormat dividendFormat = new DecimalFormat("$ ###,###.##");

    public DividendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.cardview_dividends, parent, false);

        return new DividendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DividendViewHolder dividendViewHolder = (DividendViewHolder) holder;

        if (dividends != null) {
            final DividendRecord currentRecord = dividends.get(position);

            shareName = currentRecord.share;
            dividendDate = currentRecord.date;
            dividendAmount = currentRecord.dividend;

            // A new parser is made on every bind. It reads the stored yyyy-MM-dd text, and EDMY
            // writes the result back in day-month-year order.
            SimpleDateFormat toEDMY = new SimpleDateFormat("yyyy-MM-dd");
            Date dateEDMY = null;

            // A parse failure is only printed, and the stored date is then shown as it is.
            try {
                dateEDMY = toEDMY.parse(dividendDate);
            } catch (ParseException px) {
                px.printStackTrace();
            }
            String dateToEDMY = dateEDMY == null ? dividendDate : EDMY.format(dateEDMY);

            dividendViewHolder.nameText.setText(shareName);
            dividendViewHolder.dateText.setText(dateToEDMY);
            dividendViewHolder.amountText.setText(dividendFormat.format(dividendAmount));
        } else {
            dividendViewHolder.nameText.setText("Loading...");
        }

        // Set for every row, including the null-list branch, so every bound amount is green.
        dividendViewHolder.amountText.setTextColor(dividendViewHolder.amountText.getContext().getResources().getColor(R.color.colorGreen));

    }

    @Override
    public int getItemCount() {
        if (dividends != null) return dividends.size();
        return 0;
    }

    // View Holder
    public class DividendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView nameText;
        public final TextView dateText;
        public final TextView amountText;

        public DividendViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtShareName);
            dateText = itemView.findViewById(R.id.txtDividendDate);
            amountText = itemView.findViewById(R.id.txtDividend);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The record is fetched and the listener cast, and nothing further is done; the
                // cast still requires the listener to be a DividendsFragment.
                getAdapterPosition();
                DividendRecord clickedDividend = dividends.get(getAdapterPosition());
                DividendsFragment fragment = (DividendsFragment) clickListener;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                getAdapterPosition();
                DividendRecord clickedDividend = dividends.get(getAdapterPosition());
                DividendsFragment fragment = (DividendsFragment) longClickListener;
            }
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }
    }

    public interface OnItemClickListener {
    }

    public OnItemClickListener clickListener;

    public interface OnItemLongClickListener {
    }
    public OnItemLongClickListener longClickListener;

}
