/*
 * Handles a tap on one sort option: it asks the portfolio fragment to observe the holdings again
 * through observeByValue, feeding the adapter and list given here, and then dismisses the dialog
 * it was built with.
 */
package app.portfolio.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

/**
 * Has the fragment re-observe the holdings with observeByValue into this adapter and list, then
 * closes the options dialog.
 */
public class SortByCurrentValueClickListener implements View.OnClickListener {
    public final PortfolioFragment fragment;
    public final ShareAdapter adapter;
    public final RecyclerView recyclerView;
    public final Dialog dialog;

    public SortByCurrentValueClickListener(PortfolioFragment fragment, ShareAdapter adapterShare, RecyclerView recyclerView, Dialog dialog) {
        this.fragment = fragment;
        this.adapter = adapterShare;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The new observation is set up first and the dialog is closed afterwards, both within the
        // same click.
        fragment.observeByValue(adapter, recyclerView);
        dialog.dismiss();
    }
}
