/*
 * Shows the user's holdings as a sortable list with portfolio totals, lets the user add AU, US or
 * crypto holdings from a floating menu, and refreshes prices from a remote endpoint. onCreateView
 * finds the views and attaches listeners, takes the PortfolioViewModel from the fragment's store,
 * registers one list observer for the sort order saved in SharedPreferences, and starts a refresh.
 * Each observeBy method feeds one of the view model's LiveData lists to a single shared adapter
 * and recomputes whole-dollar totals, with shownOrder deciding which registered observer may act.
 * refreshPortfolio fetches remote config for the API key and URL, reads every holding from the
 * DAO, POSTs each holding's type and code, and queues price and status writes on the database
 * write executor. shareCount, set by the observers, limits adding to 25 holdings.
 */
package com.nortezo.asxsharetracker.ui.portfolio;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AnimationEndNoOpListener;
import app.ui.FabMenuAnimation;
import app.dividend.ShareDaoImpl;
import app.dividend.ShareEntity;
import app.dividend.ShareRepository;
import app.dividend.UpdateCurrentPriceRunnable;
import app.dividend.UpdateStatusRunnable;
import app.portfolio.ui.AddHoldingClickListener;
import app.portfolio.ui.SortByProfitLossClickListener;
import app.portfolio.ui.SortByNameClickListener;
import app.portfolio.ui.SortByCurrentValueClickListener;
import app.portfolio.ui.SortByDateClickListener;
import app.portfolio.ui.CancelDialogClickListener;
import app.portfolio.ui.ClosePopupClickListener;
import app.portfolio.ui.CloseDialogClickListener;
import app.portfolio.ui.ExitDialogClickListener;
import app.portfolio.ui.HideDialogClickListener;
import app.portfolio.ui.PortfolioViewModel;
import app.portfolio.ui.ShareAdapter;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortezo.asxsharetracker.MainActivity;
import com.nortezo.asxsharetracker.R;
import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself with the ShareAdapter it creates in onCreateView as both the click and the
 * long-click listener.
 */
public class PortfolioFragment extends Fragment implements ShareAdapter.OnShareClickListener, ShareAdapter.OnShareLongClickListener
{
    /**
     * Taken from this fragment's ViewModelStore in onCreateView, so it must be set before any
     * observeBy call or refresh. Its repository is also read directly, for synchronous DAO
     * snapshots and for the database writes queued after a price request.
     */
    public PortfolioViewModel viewModel;
    /**
     * The private "userDetails" preferences file. Its only key used here is sortOrder, which
     * prefsEditor rewrites at the end of every observeBy call.
     */
    public SharedPreferences prefs;
    public View rootView;
    public TextView totalValueText;
    public TextView totalChangeText;
    public TextView shareNameText;
    public TextView sharePriceText;
    public TextView shareChangeText;
    public ImageView percentagesButton;
    public ImageView sortButton;
    public ImageView emptyListImage;
    public com.github.mikephil.charting.charts.PieChart pieChart;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Supplies the API key and URL. Until a fetch is activated, getString returns the defaults
     * loaded from the XML resource in onCreateView.
     */
    public FirebaseRemoteConfig remoteConfig;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Shimmers only while a price request is outstanding. Every exit path of a refresh stops it by
     * setting its shimmer to null: a failed fetch, no holdings, a response, or a network failure.
     */
    public ShimmerFrameLayout shimmerContainer;
    public String shareSymbol;
    public Double sharePriceValue;
    public Double shareQuantityValue;
    public String shareQuery;
    /**
     * Overwritten from remote config after each successful fetch in refreshPortfolio. After a
     * failed fetch these keep whatever the previous activation gave, which is empty on the first
     * run.
     */
    public String apiKey = "";
    public String apiUrl = "";
    /**
     * Recomputed from a fresh DAO read every time the percentages dialog opens. They are sums of
     * quantity times current price per asset class.
     */
    public Double auTotal;
    public Double usTotal;
    public Double cryptoTotal;
    public Double grandTotal;
    /**
     * Each class's share of grandTotal, scaled to 0–100 for the pie chart.
     */
    public float auPercent;
    public float usPercent;
    public float cryptoPercent;
    public View contentView;
    public View backDrop;
    public View ausStockLayout;
    public View usStockLayout;
    public View cryptoLayout;
    /**
     * Size of the last list delivered to the active observer. The fab and the three menu rows
     * compare it with 25 to choose between the add dialog and the upgrade dialog.
     */
    public Integer shareCount = 0;
    public String logTag = "PortfolioFragment";
    /**
     * Set by refreshPortfolio from the DAO row count, and by each observeBy call from the
     * adapter's count at the moment of registration. It decides whether the totals or the
     * empty-list image are shown.
     */
    public Boolean isEmpty = true;
    /**
     * Whether the add menu rows are showing. Only toggleAddMenu changes it, and the rows start
     * hidden to match its false value.
     */
    public boolean menuOpen = false;
    /**
     * Status strings written per symbol after a price response: okStatus when a price parsed,
     * errStatus when the service answered Non for that symbol.
     */
    public String okStatus = "OK";
    public String errStatus = "ERR";
    /**
     * The sort order shown. Observers of the earlier orders stay registered and do nothing, so a
     * write that re-queries every list leaves the list in this order.
     */
    public String shownOrder = "";

    // Fixed symbols so the formatted value can always be parsed back with Double.valueOf
    public DecimalFormat priceFormat = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.US));

    /**
     * Builds the screen in an order the later steps depend on. First views are found, menu rows
     * hidden and listeners attached. Then the view model is obtained, the sort order read, the
     * matching observer registered, and finally a refresh started. remoteConfig must be set before
     * refreshPortfolio runs, and viewModel before the observeBy calls, since both read those
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        rootView = layoutInflater.inflate(R.layout.fragment_portfolio, viewGroup, false);

        // Casts the host to MainActivity to set its action bar title, so this fragment must be
        // hosted by MainActivity or the cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.actionBar.setTitle("Portfolio");

        totalValueText = rootView.findViewById(R.id.txtTotal);
        totalChangeText = rootView.findViewById(R.id.txtTotalChange);
        shareNameText = rootView.findViewById(R.id.txtShareName);
        sharePriceText = rootView.findViewById(R.id.txtCurrentSharePrice);
        shareChangeText = rootView.findViewById(R.id.txtShareChange);
        percentagesButton = rootView.findViewById(R.id.imgPortfolioPercentages);
        sortButton = rootView.findViewById(R.id.imgSortBy);
        emptyListImage = rootView.findViewById(R.id.imgEmptyList);
        contentView = rootView.findViewById(android.R.id.content);

        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        backDrop = rootView.findViewById(R.id.back_drop);
        ausStockLayout = rootView.findViewById(R.id.lyt_aus_stock);
        usStockLayout = rootView.findViewById(R.id.lyt_us_stock);
        cryptoLayout = rootView.findViewById(R.id.lyt_crypto);

        // The three add rows and the backdrop start hidden so the menu is closed, matching
        // menuOpen's initial false.
        ausStockLayout.setVisibility(View.GONE);
        usStockLayout.setVisibility(View.GONE);
        cryptoLayout.setVisibility(View.GONE);
        backDrop.setVisibility(View.GONE);

        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        refreshLayout = rootView.findViewById(R.id.pullToRefresh);
        // The swipe spinner is switched off as soon as the refresh starts, because
        // refreshPortfolio returns before its fetch and request finish. The shimmer, not the
        // spinner, shows the wait.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPortfolio();
                refreshLayout.setRefreshing(false);
            }
        });

        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAddMenu(PortfolioFragment.this, v); // rotate fab so it looks like an X

                // At 25 or more holdings the menu still opens, and the upgrade dialog appears over
                // it.
                if (shareCount >= 25)
                {
                    showFreeUpgradeDialog(PortfolioFragment.this);
                }
            }
        });

        // Each menu row first toggles again with the fab, which closes the menu, and only then
        // opens a dialog. The class strings AU, US and CRYPTO match the cases the percentages
        // dialog sums.
        ausStockLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAddMenu(PortfolioFragment.this, fab); // rotate fab back

                // Below 25 holdings the add dialog opens for this class; at 25 or more the upgrade
                // dialog is shown instead.
                if (shareCount < 25)
                {
                    showAddSharesDialog(PortfolioFragment.this, "AU");
                }
                else
                {
                    showFreeUpgradeDialog(PortfolioFragment.this);
                }
            }
        });

        usStockLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAddMenu(PortfolioFragment.this, fab); // rotate fab back

                if (shareCount < 25)
                {
                    showAddSharesDialog(PortfolioFragment.this, "US");
                }
                else
                {
                    showFreeUpgradeDialog(PortfolioFragment.this);
                }
            }
        });

        cryptoLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAddMenu(PortfolioFragment.this, fab); // rotate fab back

                if (shareCount < 25)
                {
                    showAddSharesDialog(PortfolioFragment.this, "CRYPTO");
                }
                else
                {
                    showFreeUpgradeDialog(PortfolioFragment.this);
                }
            }
        });

        // The backdrop is visible only while the menu is open, so tapping it always closes the
        // menu.
        backDrop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAddMenu(PortfolioFragment.this, fab); // rotate fab back
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        // One adapter serves every sort order. Whichever observer is active replaces its shares
        // list and notifies it.
        ShareAdapter shareAdapter = new ShareAdapter(rootView.getContext());
        shareAdapter.clickListener = this;
        shareAdapter.longClickListener = this;

        recyclerView.setAdapter(shareAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false));

        // Get the view model from this fragment's store, creating it when missing
        ViewModelStore viewModelStore = getViewModelStore();
        // The key below uses the androidx default-key format, so a PortfolioViewModel stored under
        // that key by ViewModelProvider is found and reused here.
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = PortfolioViewModel.class.getCanonicalName();
        // getCanonicalName returns null only for local and anonymous classes, so this check passes
        // for any named view model class.
        if (canonicalName == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = viewModelStore.viewModels.get(key);
        // A stored PortfolioViewModel is reused, and an OnRequeryFactory is given the chance to
        // act on it before use.
        if (PortfolioViewModel.class.isInstance(model))
        {
            if (factory instanceof ViewModelProvider.OnRequeryFactory)
            {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        }
        else
        {
            // A new model is created and stored only when the stored value is not a
            // PortfolioViewModel. Any value it displaces gets its onCleared() call before it is
            // dropped.
            model = factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) factory).create(key, PortfolioViewModel.class) : factory.create(PortfolioViewModel.class);
            ViewModel previousModel = viewModelStore.viewModels.put(key, model);
            if (previousModel != null)
            {
                previousModel.onCleared();
            }
        }
        viewModel = (PortfolioViewModel) model;

        prefs = rootView.getContext().getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing sortOrder is written as date and read back, so the switch below receives a
        // string rather than null.
        String sortOrder = prefs.getString("sortOrder", null);
        if (sortOrder == null)
        {
            prefsEditor.putString("sortOrder", "date");
            prefsEditor.apply();
            sortOrder = prefs.getString("sortOrder", null);
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Set in-app defaults so values are in place until fetch is successful
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // The percentages dialog builds a pie chart of market value by asset class. Its numbers
        // come from a synchronous DAO read made when the button is clicked, not from the LiveData
        // list on screen.
        percentagesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog has no title and can be cancelled. Its window's width and height are
                // set to wrap-content by applying lp after show().
                Dialog dialog1 = new Dialog(rootView.getContext());
                // no title
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_portfolio_percentages);
                dialog1.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog1.getWindow().getAttributes());
                int width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = width;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = height;

                pieChart = dialog1.findViewById(R.id.pieChart);
                pieChart.setDrawHoleEnabled(true);
                pieChart.setUsePercentValues(true);
                pieChart.setHoleColor(Color.rgb(49, 55, 64));
                pieChart.setDescription(null);

                Legend legend = pieChart.getLegend();
                legend.verticalAlignment = 1;
                legend.horizontalAlignment = 3;
                legend.orientation = 2;
                legend.drawInside = false;
                legend.enabled = true;
                legend.textColor = Color.WHITE;

                ShareRepository repository = viewModel.repository;
                // The repository's snapshot list is cleared and then replaced by a new DAO read.
                // refreshPortfolio refreshes the same field in the same way.
                repository.sharesSnapshot.clear();
                List<ShareEntity> p = repository.sharesSnapshot = ((ShareDaoImpl) repository.dao).getAllShares();

                auTotal = 0.0;
                usTotal = 0.0;
                cryptoTotal = 0.0;
                grandTotal = 0.0;

                auPercent = 0;
                usPercent = 0;
                cryptoPercent = 0;

                // Each holding adds quantity times currentPrice to its class total. Types other
                // than AU, US and CRYPTO match no case and count toward no total. Example: 100 AU
                // at 30.00 and 10 US at 100.00 give auTotal 3000 and usTotal 1000.
                if (p.size() != 0)
                {
                    for ( int i = 0; i < p.size(); i++)
                    {
                        switch (p.get(i).type)
                        {
                            case "AU":
                                auTotal = auTotal + (p.get(i).quantity * p.get(i).currentPrice);
                                break;
                            case "US":
                                usTotal = usTotal + (p.get(i).quantity * p.get(i).currentPrice);
                                break;
                            case "CRYPTO":
                                cryptoTotal = cryptoTotal + (p.get(i).quantity * p.get(i).currentPrice);
                                break;
                        }
                    }
                }

                // Continuing the example, grandTotal is 4000, so auPercent is 75, usPercent is 25
                // and cryptoPercent is 0. With no holdings each division is 0/0, which gives NaN.
                grandTotal = auTotal + usTotal + cryptoTotal;

                auPercent = (float) (((auTotal) / grandTotal) * 100);
                usPercent = (float) (((usTotal) / grandTotal) * 100);
                cryptoPercent = (float) (((cryptoTotal) / grandTotal) * 100);

                Log.d("auPercentage", String.valueOf(auPercent));
                Log.d("usPercentage", String.valueOf(usPercent));
                Log.d("cryptoPercent", String.valueOf(cryptoPercent));

                ArrayList<PieEntry> yVals1 = new ArrayList<>();

                // Only classes with a positive percentage get a slice. NaN > 0 is false, so an
                // empty portfolio produces no entries, and a class worth 0 leaves no zero-width
                // slice or legend item.
                if (auPercent > 0)
                {
                    yVals1.add(new PieEntry(auPercent, "AU"));
                }

                if (usPercent > 0)
                {
                    yVals1.add(new PieEntry(usPercent, "US"));
                }

                if (cryptoPercent > 0)
                {
                    yVals1.add(new PieEntry(cryptoPercent, "Crypto"));
                }

                PieDataSet dataSet = new PieDataSet(yVals1, null);

                // The data set takes colours by entry position, so if AU is skipped, US takes the
                // first colour.
                ArrayList<Integer> colors = new ArrayList<>();

                colors.add(Color.rgb(85, 239, 196));
                colors.add(Color.rgb(116, 185, 255));
                colors.add(Color.rgb(162, 155, 254));

                dataSet.colors = colors;

                PieData data = new PieData(dataSet);
                data.setDrawValues(true);
                // setUsePercentValues together with PercentFormatter labels each slice with its
                // percentage of the chart total.
                data.setValueFormatter(new PercentFormatter(pieChart));
                data.setValueTextSize(11f);
                data.setValueTextColor(Color.WHITE);
                pieChart.setData(data);

                pieChart.invalidate();

                // Animate the pie chart over 700 ms
                pieChart.animateY(700, Easing.EaseInOutQuad);

                View btn_close = dialog1.findViewById(R.id.btn_close);

                btn_close.setOnClickListener(new HideDialogClickListener(PortfolioFragment.this, dialog1));

                dialog1.show();
                dialog1.getWindow().setAttributes(lp);
            }
        });

        // The sort dialog gives each of the four order buttons a listener built from this
        // fragment, the shared adapter, the list and the dialog. The close button gets an exit
        // listener.
        sortButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Dialog dialog1 = new Dialog(rootView.getContext());
                // no title
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_sort_by);
                dialog1.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog1.getWindow().getAttributes());
                int width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = width;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = height;

                final View sortByNameButton = dialog1.findViewById(R.id.btn_sort_name);
                sortByNameButton.setOnClickListener(new SortByNameClickListener(PortfolioFragment.this, shareAdapter, recyclerView, dialog1));

                final View sortByDateButton = dialog1.findViewById(R.id.btn_sort_date);
                sortByDateButton.setOnClickListener(new SortByDateClickListener(PortfolioFragment.this, shareAdapter, recyclerView, dialog1));

                final View sortByCurrentValueButton = dialog1.findViewById(R.id.btn_sort_current_value);
                sortByCurrentValueButton.setOnClickListener(new SortByCurrentValueClickListener(PortfolioFragment.this, shareAdapter, recyclerView, dialog1));

                final View sortByProfitLossButton = dialog1.findViewById(R.id.btn_sort_profit_loss);
                sortByProfitLossButton.setOnClickListener(new SortByProfitLossClickListener(PortfolioFragment.this, shareAdapter, recyclerView, dialog1));

                final View closeDialogButton = dialog1.findViewById(R.id.btn_close);
                closeDialogButton.setOnClickListener(new ExitDialogClickListener(PortfolioFragment.this, dialog1));

                dialog1.show();
                dialog1.getWindow().setAttributes(lp);

            }
        });

        // Registers the observer for the saved order, and that call writes the same value back to
        // sortOrder. A stored value other than these four registers no observer here.
        switch (sortOrder)
        {
            case "name":
            {
                observeByName(shareAdapter, recyclerView);
                break;
            }
            case "date":
            {
                observeByDate(shareAdapter, recyclerView);
                break;
            }
            case "current_value":
            {
                observeByValue(shareAdapter, recyclerView);
                break;
            }
            case "profit_loss":
            {
                observeByProfitLoss(shareAdapter, recyclerView);
                break;
            }
        }

        // The first refresh starts while the view is being created, and its results arrive later
        // through the fetch and request callbacks.
        refreshPortfolio();

        return rootView;
    }

    /**
     * Shows viewModel.marketValues and keeps the headline totals in step with it. shownOrder is
     * set before observing, so this observer acts and observers registered for other orders return
     * early. The method ends by saving current_value as the sort order.
     */
    public final void observeByValue(final ShareAdapter shareAdapter, RecyclerView recyclerView)
    {
        shownOrder = "current_value";
        viewModel.marketValues.observe(getViewLifecycleOwner(), new Observer<List<ShareEntity>>()
        {
            @Override
            public void onChanged(List<ShareEntity> costAndValueSummaryForAllShares)
            {
                if (!shownOrder.equals("current_value"))
                {
                    return;
                }
                // Update the cached copy of the shares in the adapter.
                shareAdapter.shares = costAndValueSummaryForAllShares;
                shareAdapter.observable.notifyChanged();
                // shareCount follows whichever list is on screen, which is the count the
                // 25-holding limit checks.
                shareCount = costAndValueSummaryForAllShares.size();

                // An empty list leaves the total texts as they were; refreshPortfolio hides them
                // when the DAO holds no holdings.
                if (costAndValueSummaryForAllShares.size() != 0)
                {
                    Integer totalCosts = 0;
                    Integer totalValue = 0;

                    for (int i = 0; i < costAndValueSummaryForAllShares.size(); i++)
                    {
                        Double cost = costAndValueSummaryForAllShares.get(i).quantity * costAndValueSummaryForAllShares.get(i).originalPrice;
                        // Each cost is rounded to whole dollars before it is added. priceFormat
                        // has no grouping and uses the default half-even rounding, so 7.5 formats
                        // as "8." and parses back to 8.0, while 6.5 becomes 6.0.
                        Double costInt = Double.valueOf(priceFormat.format(cost));
                        totalCosts = totalCosts + costInt.intValue();

                        Double value = costAndValueSummaryForAllShares.get(i).quantity * costAndValueSummaryForAllShares.get(i).currentPrice;
                        Double valueInt = Double.valueOf(priceFormat.format(value));
                        totalValue = totalValue + valueInt.intValue();

                        // The totals are written on every pass of the loop. Only the texts from
                        // the last pass remain, and they hold the full sums.
                        totalValueText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(totalValue)).toString());

                        // Profit is the rounded value total minus the rounded cost total, and zero
                        // counts as a gain. Example: costs 1000 and value 1250 show "$ 250" in
                        // green; value 900 shows "$ -100" in red.
                        Integer profit = (totalValue - totalCosts);
                        if (profit < 0)
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorRed));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                        else
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorGreen));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                    }
                }
            }
        });

        // The scroll and the isEmpty read happen when the observer is registered, not when data
        // arrives, so isEmpty reflects the adapter's count at that moment.
        recyclerView.scrollToPosition(0);

        isEmpty = shareAdapter.getItemCount() == 0;

        // Saving the order here lets the next onCreateView reopen the list in the same order.
        prefsEditor.putString("sortOrder", "current_value");
        prefsEditor.apply();
    }

    /**
     * Follows the same steps as observeByValue, but over viewModel.holdings, and saves date, which
     * onCreateView also stores when no order was saved.
     */
    public final void observeByDate(final ShareAdapter shareAdapter, RecyclerView recyclerView)
    {
        shownOrder = "date";
        viewModel.holdings.observe(getViewLifecycleOwner(), new Observer<List<ShareEntity>>()
        {
            @Override
            public void onChanged(List<ShareEntity> allAlphabetizedHoldings)
            {
                if (!shownOrder.equals("date"))
                {
                    return;
                }
                // Update the cached copy of the shares in the adapter.
                shareAdapter.shares = allAlphabetizedHoldings;
                shareAdapter.observable.notifyChanged();
                shareCount = allAlphabetizedHoldings.size();

                // Totals are computed the same way as in observeByValue: per-holding cost and
                // value rounded to whole dollars, then summed as integers.
                if (allAlphabetizedHoldings.size() != 0)
                {
                    Integer totalCosts = 0;
                    Integer totalValue = 0;

                    for (int i = 0; i < allAlphabetizedHoldings.size(); i++)
                    {
                        Double cost = allAlphabetizedHoldings.get(i).quantity * allAlphabetizedHoldings.get(i).originalPrice;
                        Double costInt = Double.valueOf(priceFormat.format(cost));
                        totalCosts = totalCosts + costInt.intValue();

                        Double value = allAlphabetizedHoldings.get(i).quantity * allAlphabetizedHoldings.get(i).currentPrice;
                        Double valueInt = Double.valueOf(priceFormat.format(value));
                        totalValue = totalValue + valueInt.intValue();

                        totalValueText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(totalValue)).toString());

                        // A value equal to cost gives a profit of 0, shown green as "$ 0".
                        Integer profit = (totalValue - totalCosts);
                        if (profit < 0)
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorRed));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                        else
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorGreen));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                    }
                }
            }
        });

        recyclerView.scrollToPosition(0);

        isEmpty = shareAdapter.getItemCount() == 0;

        prefsEditor.putString("sortOrder", "date");
        prefsEditor.apply();
    }

    /**
     * Follows the same steps over viewModel.holdingsSummary and saves name. Its observer returns
     * early unless shownOrder is still "name".
     */
    public final void observeByName(final ShareAdapter shareAdapter, RecyclerView recyclerView)
    {
        shownOrder = "name";
        viewModel.holdingsSummary.observe(getViewLifecycleOwner(), new Observer<List<ShareEntity>>()
        {
            @Override
            public void onChanged(List<ShareEntity> costAndValueSummaryForAllShares)
            {
                if (!shownOrder.equals("name"))
                {
                    return;
                }
                // Update the cached copy of the shares in the adapter.
                shareAdapter.shares = costAndValueSummaryForAllShares;
                shareAdapter.observable.notifyChanged();
                shareCount = costAndValueSummaryForAllShares.size();

                if (costAndValueSummaryForAllShares.size() != 0)
                {
                    Integer totalCosts = 0;
                    Integer totalValue = 0;

                    for (int i = 0; i < costAndValueSummaryForAllShares.size(); i++)
                    {
                        Double cost = costAndValueSummaryForAllShares.get(i).quantity * costAndValueSummaryForAllShares.get(i).originalPrice;
                        Double costInt = Double.valueOf(priceFormat.format(cost));
                        // Example: two holdings costing 10.4 and 20.6 round to 10 and 21, so
                        // totalCosts is 31.
                        totalCosts = totalCosts + costInt.intValue();

                        Double value = costAndValueSummaryForAllShares.get(i).quantity * costAndValueSummaryForAllShares.get(i).currentPrice;
                        Double valueInt = Double.valueOf(priceFormat.format(value));
                        totalValue = totalValue + valueInt.intValue();

                        totalValueText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(totalValue)).toString());

                        Integer profit = (totalValue - totalCosts);
                        if (profit < 0)
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorRed));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                        else
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorGreen));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                    }
                }
            }
        });

        recyclerView.scrollToPosition(0);

        isEmpty = shareAdapter.getItemCount() == 0;

        prefsEditor.putString("sortOrder", "name");
        prefsEditor.apply();
    }

    /**
     * Follows the same steps over viewModel.gains and saves profit_loss. The order of the list
     * comes from that LiveData; this method only copies it to the adapter.
     */
    public final void observeByProfitLoss(final ShareAdapter shareAdapter, RecyclerView recyclerView)
    {
        shownOrder = "profit_loss";
        viewModel.gains.observe(getViewLifecycleOwner(), new Observer<List<ShareEntity>>()
        {
            @Override
            public void onChanged(List<ShareEntity> getCostAndValueSummaryForAllSharesByProfit)
            {
                if (!shownOrder.equals("profit_loss"))
                {
                    return;
                }
                // Update the cached copy of the shares in the adapter.
                shareAdapter.shares = getCostAndValueSummaryForAllSharesByProfit;
                shareAdapter.observable.notifyChanged();
                // The count is taken from the delivered list even when the list is empty, so a
                // cleared portfolio sets shareCount to 0 and reopens adding.
                shareCount = getCostAndValueSummaryForAllSharesByProfit.size();

                if (getCostAndValueSummaryForAllSharesByProfit.size() != 0)
                {
                    Integer totalCosts = 0;
                    Integer totalValue = 0;

                    for (int i = 0; i < getCostAndValueSummaryForAllSharesByProfit.size(); i++)
                    {
                        Double cost = getCostAndValueSummaryForAllSharesByProfit.get(i).quantity * getCostAndValueSummaryForAllSharesByProfit.get(i).originalPrice;
                        Double costInt = Double.valueOf(priceFormat.format(cost));
                        totalCosts = totalCosts + costInt.intValue();

                        Double value = getCostAndValueSummaryForAllSharesByProfit.get(i).quantity * getCostAndValueSummaryForAllSharesByProfit.get(i).currentPrice;
                        Double valueInt = Double.valueOf(priceFormat.format(value));
                        totalValue = totalValue + valueInt.intValue();

                        totalValueText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(totalValue)).toString());

                        Integer profit = (totalValue - totalCosts);
                        if (profit < 0)
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorRed));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                        else
                        {
                            totalChangeText.setTextColor(totalChangeText.getResources().getColor(R.color.colorGreen));
                            totalChangeText.setText(new StringBuilder("$ ").append(NumberFormat.getNumberInstance(Locale.getDefault()).format(profit)).toString());
                        }
                    }
                }
            }
        });

        recyclerView.scrollToPosition(0);

        isEmpty = shareAdapter.getItemCount() == 0;

        prefsEditor.putString("sortOrder", "profit_loss");
        prefsEditor.apply();
    }

    /**
     * Builds the add-holding dialog for one asset class. The class string picks the title and is
     * passed, with the three entry fields and the dialog, to AddHoldingClickListener, which
     * handles the add button.
     */
    public static void showAddSharesDialog(PortfolioFragment fragment, String assetClass)
    {
        Dialog dialog1 = new Dialog(fragment.rootView.getContext());
        // no title
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_add_shares);
        dialog1.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog1.getWindow().getAttributes());
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = height;

        EditText nameTextEntry = (EditText) dialog1.findViewById(R.id.edt_share_name);
        // Codes are forced to upper case and cut at 5 characters as they are typed, so "abcdef" is
        // entered as "ABCDE".
        nameTextEntry.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(5)});
        TextInputLayout inputLayoutName = dialog1.findViewById(R.id.inp_lyt_share_name);
        TextView title = (TextView) dialog1.findViewById(R.id.title);
        EditText priceTextEntry = (EditText) dialog1.findViewById(R.id.edt_share_price);
        EditText quantityTextEntry = (EditText) dialog1.findViewById(R.id.edt_share_quantity);

        // Crypto also swaps the name field's hint to a coin code. A class string outside these
        // three cases leaves the layout's own title.
        switch (assetClass)
        {
            case "AU":
            {
                title.setText(R.string.add_au_shares);
                break;
            }
            case "US":
            {
                title.setText(R.string.add_us_shares);
                break;
            }
            case "CRYPTO":
            {
                title.setText(R.string.add_crypto);
                inputLayoutName.setHint(fragment.getResources().getString(R.string.coin_code));
                break;
            }
        }

        ImageButton btn_close = (ImageButton) dialog1.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new ClosePopupClickListener(fragment, dialog1));

        AppCompatButton btn_save = (AppCompatButton) dialog1.findViewById(R.id.btn_add);
        btn_save.setOnClickListener(new AddHoldingClickListener(fragment, nameTextEntry, assetClass, priceTextEntry, quantityTextEntry, dialog1));

        dialog1.show();
        dialog1.getWindow().setAttributes(lp);
    }

    /**
     * Shown instead of the add dialog at 25 or more holdings. The cross and the okay button get
     * separate listeners.
     */
    public static void showFreeUpgradeDialog(PortfolioFragment fragment)
    {
        Dialog dialog1 = new Dialog(fragment.rootView.getContext());
        // no title
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_free_upgrade);
        dialog1.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog1.getWindow().getAttributes());
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = height;

        final ImageButton closeCrossButton = (ImageButton) dialog1.findViewById(R.id.btn_close);
        closeCrossButton.setOnClickListener(new CancelDialogClickListener(fragment, dialog1));

        final AppCompatButton okayButton = (AppCompatButton) dialog1.findViewById(R.id.btn_okay);
        okayButton.setOnClickListener(new CloseDialogClickListener(fragment, dialog1));

        dialog1.show();
        dialog1.getWindow().setAttributes(lp);
    }

    /**
     * Flips menuOpen and animates to match. Opening rotates the given view to 135 degrees and
     * shows the three rows and the backdrop; closing rotates it to 0 and hides them. The rotation
     * is absolute, so repeated toggles alternate between the two angles rather than adding up.
     */
    public static void toggleAddMenu(PortfolioFragment portfolioFragment, View v)
    {
        boolean isMenuOpen = !portfolioFragment.menuOpen;

        float deg = isMenuOpen ? 90 + 45f : 0f;

        v.animate().setDuration(200).setListener(new AnimationEndNoOpListener()).rotation(deg);
        // The new state is stored before the rows animate, so a click handled during the animation
        // already sees it.
        portfolioFragment.menuOpen = isMenuOpen;

        if (isMenuOpen)
        {
            FabMenuAnimation.show(portfolioFragment.ausStockLayout);
            FabMenuAnimation.show(portfolioFragment.usStockLayout);
            FabMenuAnimation.show(portfolioFragment.cryptoLayout);
            portfolioFragment.backDrop.setVisibility(View.VISIBLE);
        }
        else
        {
            FabMenuAnimation.hide(portfolioFragment.ausStockLayout);
            FabMenuAnimation.hide(portfolioFragment.usStockLayout);
            FabMenuAnimation.hide(portfolioFragment.cryptoLayout);
            portfolioFragment.backDrop.setVisibility(View.GONE);
        }
    }

    /** Stops the shimmer; the price request's callbacks post it to the main thread. */
    public final Runnable stopShimmer = new Runnable()
    {
        @Override
        public void run()
        {
            shimmerContainer.setShimmer(null);
        }
    };

    /**
     * Runs in three stages. First a remote-config fetch; then, in its completion listener, a
     * synchronous DAO read that sets the view state; then an asynchronous POST whose response
     * queues database writes. The method returns after starting the fetch, and progress shows only
     * through the shimmer.
     */
    public final void refreshPortfolio()
    {
        // fetch remote config before refreshing
        int cacheExpiration = 5 * 60;
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>()
                {
                    @Override
                    public void onComplete(Task<Void> task)
                    {
                        // A failed fetch stops the shimmer and returns before touching the views
                        // or sending a request, so apiKey and apiUrl keep their earlier values.
                        if (task.isSuccessful())
                        {
                            Log.d("FirebaseRemoteConfig", "fetch succeeded");
                        }
                        else
                        {
                            Log.d("FirebaseRemoteConfig", "fetch failed");
                            shimmerContainer.setShimmer(null);
                            return;
                        }
                        // Once the config is successfully fetched activate it
                        remoteConfig.activateFetched();
                        apiKey = remoteConfig.getString("api_key_v2");
                        apiUrl = remoteConfig.getString("api_url_v2");

                        ShareRepository repository = viewModel.repository;
                        repository.sharesSnapshot.clear();
                        // The holdings are re-read here, inside the listener, so the request lists
                        // them as they are when the fetch completes.
                        List<ShareEntity> holdings = repository.sharesSnapshot = ((ShareDaoImpl) repository.dao).getAllShares();

                        // The shimmer runs only when there is something to price; with no holdings
                        // it is cleared at once, since no request will stop it.
                        if (holdings.size() == 0)
                        {
                            isEmpty = true;
                            shimmerContainer.setShimmer(null);
                        }
                        else
                        {
                            isEmpty = false;
                            Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();
                            shimmerContainer.setShimmer(shimmerBuilder.build());
                            shimmerContainer.startShimmer();
                        }

                        // With no holdings the totals, the header texts and the sort and
                        // percentages buttons are hidden and the empty-list image is shown;
                        // otherwise the reverse.
                        if (isEmpty)
                        {
                            totalValueText.setVisibility(View.INVISIBLE);
                            totalChangeText.setVisibility(View.INVISIBLE);
                            shareNameText.setVisibility((View.INVISIBLE));
                            sharePriceText.setVisibility(View.INVISIBLE);
                            shareChangeText.setVisibility(View.INVISIBLE);
                            sortButton.setVisibility(View.GONE);
                            percentagesButton.setVisibility(View.GONE);
                            emptyListImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            totalValueText.setVisibility(View.VISIBLE);
                            totalChangeText.setVisibility(View.VISIBLE);
                            shareNameText.setVisibility((View.VISIBLE));
                            sharePriceText.setVisibility(View.VISIBLE);
                            shareChangeText.setVisibility(View.VISIBLE);
                            sortButton.setVisibility(View.VISIBLE);
                            percentagesButton.setVisibility(View.VISIBLE);
                            emptyListImage.setVisibility(View.GONE);
                        }

                        shareQuery = "";

                        if (holdings.size() != 0)
                        {
                            // Build the request entry for each holding
                            for (int i = 0; i < holdings.size(); i++)
                            {
                                // Each holding becomes [ "TYPE","CODE" ], with a comma after every
                                // entry but the last. Example: AU ABC then US XYZ give [
                                // "AU","ABC" ],[ "US","XYZ" ].
                                if (i == holdings.size() - 1)
                                {
                                    shareQuery = shareQuery + ("[ \"" + holdings.get(i).type + "\",\"" + holdings.get(i).share + "\" ]");
                                }
                                else
                                {
                                    shareQuery = shareQuery + ("[ \"" + holdings.get(i).type + "\",\"" + holdings.get(i).share + "\" ],");
                                }
                            }

                            String shareQueryAllCodes = shareQuery;

                            OkHttpClient okHttpClient = new OkHttpClient();

                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                            // The entries are wrapped as the shares array of a JSON object, so the
                            // example is sent as {"shares": [ [ "AU","ABC" ],[ "US","XYZ" ]]} with
                            // newlines between the parts.
                            RequestBody body = RequestBody.create("{\n\"shares\": [\n" + shareQuery + "]\n}", mediaType);

                            Request.Builder builder = new Request.Builder();
                            builder.addHeader("Accept", "application/json");
                            // The key from remote config goes in the x-api-key header, and the URL
                            // comes from the same fetch.
                            builder.addHeader("x-api-key", apiKey);
                            builder.url(apiUrl);
                            builder.method("POST", body);
                            Request request = builder.build();

                            // A new OkHttpClient is built for each refresh.
                            Call call = okHttpClient.newCall(request);

                            // Send the request asynchronously
                            call.enqueue(new Callback()
                            {
                                @Override
                                public void onResponse(Call call, Response response) throws IOException
                                {
                                    // Remove shimmer. OkHttp calls back on its own thread, so
                                    // this is posted to the main one.
                                    new Handler(Looper.getMainLooper()).post(stopShimmer);

                                    // Only a 2xx code is parsed. Any other code is just logged,
                                    // and the shimmer has already been posted to stop.
                                    int code = response.code();
                                    if (code >= 200 && code < 300)
                                    {
                                        // Get response
                                        String responseData = response.body().string();
                                        Log.d("SUCCESS", responseData);

                                        // Any string's indexOf of itself is 0, so startJSONIndex
                                        // is 29 for every response.
                                        int startLookupIndex = responseData.indexOf(responseData);
                                        // skip the fixed-length prefix of the response
                                        int startJSONIndex = startLookupIndex + 29;
                                        String endLookupData = "\"}";
                                        // The end is the first "} in the body, so the price list
                                        // runs from offset 29 up to that marker, which is not
                                        // included.
                                        int endJSONIndex = responseData.indexOf(endLookupData);
                                        // A body too short for the prefix, or without the end
                                        // marker, holds no prices.
                                        if (endJSONIndex < startJSONIndex)
                                        {
                                            Log.e("ERROR", responseData);
                                            return;
                                        }

                                        // Example: if the text between those offsets is
                                        // ABC,1.25;XYZ,Non, the split below gives ABC,1.25 and
                                        // XYZ,Non.
                                        String transformedResultData = responseData.substring(startJSONIndex, endJSONIndex);

                                        Log.d("TransformedResultData", transformedResultData);

                                        // result should now be in the format code,price;code,price etc.
                                        String[] newShares = transformedResultData.split(";");

                                        for (String newShare : newShares)
                                        {
                                            Log.d("Share data", newShare);

                                            // The limit of 2 splits only at the first comma, so a
                                            // price written as 1,234.50 stays whole here and loses
                                            // its comma on the next line. An entry without a comma,
                                            // or whose price is no number, is skipped.
                                            String[] stringArray = newShare.split(",", 2);
                                            if (stringArray.length < 2)
                                            {
                                                Log.e(logTag, newShare + " holds no price");
                                                continue;
                                            }

                                            final String newShareSymbol = stringArray[0];
                                            final String newSharePrice = stringArray[1].replace(",", "");

                                            Log.d("Share name", newShareSymbol);
                                            Log.d("Share price", newSharePrice);

                                            // a price of Non marks a failed lookup
                                            if (newSharePrice.equals("Non"))
                                            {
                                                Log.e(logTag, shareQuery + " returned Non");
                                                // Only the status is written, as errStatus, so the
                                                // symbol keeps whatever current price it had stored.
                                                ShareRepository statusRepository = viewModel.repository;
                                                ShareRoomDatabase.databaseWriteExecutor.execute(new UpdateStatusRunnable(statusRepository, newShareSymbol, errStatus));
                                            }
                                            else
                                            {
                                                // Returned share symbol and price now need to be written to db
                                                final Double newSharePriceDouble;
                                                try
                                                {
                                                    // Example: ABC,1.25 gives symbol ABC and price 1.25,
                                                    // and XYZ,1,234.50 gives 1234.50.
                                                    newSharePriceDouble = Double.parseDouble(newSharePrice);
                                                }
                                                catch (NumberFormatException e)
                                                {
                                                    Log.e(logTag, newShare + " holds no price");
                                                    continue;
                                                }
                                                ShareRepository priceRepository = viewModel.repository;
                                                // The price and the status are queued as two
                                                // separate tasks on the shared write executor, the
                                                // price first. Each runnable is given the symbol
                                                // exactly as the response spelled it.
                                                ShareRoomDatabase.databaseWriteExecutor.execute(new UpdateCurrentPriceRunnable(priceRepository, newShareSymbol, newSharePriceDouble));
                                                ShareRepository statusRepository = viewModel.repository;
                                                ShareRoomDatabase.databaseWriteExecutor.execute(new UpdateStatusRunnable(statusRepository, newShareSymbol, okStatus));
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // A non-2xx reply logs the response and the query and
                                        // writes nothing, so stored prices and statuses stay as
                                        // they were.
                                        Log.d("Code:", response.toString());
                                        Log.e("ERROR", shareQuery);
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e)
                                {
                                    // A network failure writes nothing to the database; it only
                                    // logs the error and clears the shimmer, on the main thread.
                                    Log.e("ERROR", e.toString());
                                    new Handler(Looper.getMainLooper()).post(stopShimmer);
                                }
                            });
                        }
                    }
                });
    }
}
