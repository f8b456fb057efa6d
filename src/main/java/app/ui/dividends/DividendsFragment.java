/*
 * Shows dividend income by year as a list, a twelve-bar monthly chart and yearly, monthly and
 * daily totals, and refills the stored dividends from a remote service. When the view is created,
 * the fragment clears the stored dividends, reads the service key and URL from Firebase Remote
 * Config, and posts the shares held to the service. Each well-formed returned record becomes a
 * DividendRecord scaled by the units held, and it is inserted on the database write executor.
 * LiveData observers on the view model refresh the adapter and chart, and the year tabs decide
 * which observer may do so through the shared shownYear field. Totals come from a synchronous DAO
 * query on a year pattern.
 */
package app.ui.dividends;


import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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

import app.dividend.DeleteAllDividendsTask;
import app.dividend.DividendRecord;
import app.dividend.DividendRepository;
import app.dividend.DividendTotal;
import app.dividend.InsertDividendTask;
import app.dividend.RoomDividendDao;
import app.dividend.ShareDaoImpl;
import app.dividend.ShareDividendSummary;
import app.dividend.ShareRepository;
import app.portfolio.ui.PortfolioViewModel;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortezo.asxsharetracker.MainActivity;
import com.nortezo.asxsharetracker.R;
import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.FormatUtils;

/**
 * Registers itself with DividendAdapter as both its click and its long-click listener in
 * onCreateView.
 */
public class DividendsFragment extends Fragment implements DividendAdapter.OnItemClickListener, DividendAdapter.OnItemLongClickListener {

    /**
     * Shown in place of the share headers and year tabs when the share query returns no rows, and
     * hidden when it returns some.
     */
    public ImageView emptyListImage;
    /**
     * Loading effect. It is started when there are shares to send, and switched off by
     * setShimmer(null) when there are none, when the config fetch fails, or when the request
     * answers or fails.
     */
    public ShimmerFrameLayout shimmerView;
    /**
     * Comma-joined list of [ type, share ] pairs sent in the last request. It is reset to empty at
     * each successful config fetch and logged when the service answers outside 2xx.
     */
    public String sharesJson;
    /**
     * Both stay empty until a config fetch succeeds. They then hold the api_key_v2 and
     * dividends_api_url values, used as the x-api-key header and as the target of the POST.
     */
    public String apiKey = "";
    public String apiUrl = "";
    /**
     * Starts true, and each successful config fetch sets it from whether the share query returned
     * rows.
     */
    public Boolean noShares = true;
    /**
     * Only unitsValue starts at 0.0; dividendAmount and shareUnits start null. All three are
     * scratch values rewritten for each record on the OkHttp callback thread.
     */
    public Double dividendAmount, shareUnits, unitsValue = 0.0;
    /**
     * Header labels, the four year tabs and the three total lines, all bound in onCreateView.
     */
    public TextView shareNameText, dividendDateText, dividendText, nextYearText, currentYearText, lastYearText, twoYearsAgoText, totalYearlyText, totalMonthlyText, totalDailyText;
    /**
     * Both are taken from this fragment's own ViewModelStore in onCreateView, so they are scoped
     * to the fragment.
     */
    public DividendsViewModel dividendViewModel;
    public PortfolioViewModel shareListViewModel;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Last yearly total read by showTotals; it is null when the first totals row carries no total.
     */
    public Double yearlyTotal = 0.0;
    /**
     * Read once when the fragment is built. The tabs are labelled from this year plus one down to
     * this year minus two, and the observers compare shownYear with offsets of it.
     */
    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The year whose tab is chosen. Observers of the other years stay registered and do nothing,
     * so a write that re-queries every year leaves the list, chart and totals on this year.
     */
    public int shownYear = currentYear;
    /**
     * Most recent record built from the service response, replaced for each record parsed.
     */
    public DividendRecord lastDividend;
    public SwipeRefreshLayout refreshLayout;
    public View contentView;
    /**
     * Reused by every updateChart call, which clears it and adds twelve entries at x = 0 to 11
     * before handing it to a new BarDataSet.
     */
    public ArrayList<BarEntry> chartEntries = new ArrayList<>();

    public BarChart barChart;

    /**
     * Sums the given records into twelve month buckets and rebuilds the bar chart of the given
     * fragment from them. It is static and reaches the chart and entry list through the fragment
     * argument, so it must run after onCreateView has bound barChart.
     */
    public static void updateChart(DividendsFragment fragment, List<DividendRecord> dividendRecords) {
        Double jan = 0.0;
        Double feb = 0.0;
        Double mar = 0.0;
        Double apr = 0.0;
        Double may = 0.0;
        Double jun = 0.0;
        Double jul = 0.0;
        Double aug = 0.0;
        Double sep = 0.0;
        Double oct = 0.0;
        Double nov = 0.0;
        Double dec = 0.0;

        // An empty list skips the loop, and twelve zero bars are still drawn.
        if (dividendRecords.size() != 0) {
            for (int i = 0;  i < dividendRecords.size(); i++) {
                // The date must contain '-' with a two-digit month after the first one. A date
                // such as yyyy-07-dd adds to jul, which is index 6. A month written as "7" falls
                // to default, and a date with no '-' is skipped: both are left out of the chart.
                String[] delimitedDate = dividendRecords.get(i).date.split("-");
                if (delimitedDate.length < 2) {
                    continue;
                }
                // Index 1 is the text between the first and second '-', which the switch below
                // matches against "01" to "12".
                Log.d("samtest2", delimitedDate[1]);
                switch (delimitedDate[1]) {
                    case ("01"):
                        // Each case feeds the record's dividend and the running bucket to
                        // FormatUtils.add and keeps the result as the new bucket value.
                        jan = FormatUtils.add(dividendRecords.get(i).dividend, jan);
                        break;
                    case ("02"):
                        feb = FormatUtils.add(dividendRecords.get(i).dividend, feb);
                        break;
                    case ("03"):
                        mar = FormatUtils.add(dividendRecords.get(i).dividend, mar);
                        break;
                    case ("04"):
                        apr = FormatUtils.add(dividendRecords.get(i).dividend, apr);
                        break;
                    case ("05"):
                        may = FormatUtils.add(dividendRecords.get(i).dividend, may);
                        break;
                    case ("06"):
                        jun = FormatUtils.add(dividendRecords.get(i).dividend, jun);
                        break;
                    case ("07"):
                        jul = FormatUtils.add(dividendRecords.get(i).dividend, jul);
                        break;
                    case ("08"):
                        aug = FormatUtils.add(dividendRecords.get(i).dividend, aug);
                        break;
                    case ("09"):
                        sep = FormatUtils.add(dividendRecords.get(i).dividend, sep);
                        break;
                    case ("10"):
                        oct = FormatUtils.add(dividendRecords.get(i).dividend, oct);
                        break;
                    case ("11"):
                        nov = FormatUtils.add(dividendRecords.get(i).dividend, nov);
                        break;
                    case ("12"):
                        dec = FormatUtils.add(dividendRecords.get(i).dividend, dec);
                        break;
                    default:
                        break;
                }
                Log.d("samtest", dividendRecords.get(i).dividend.toString());
                Log.d("samtest", dividendRecords.get(i).date);
            }
        }
        // Cleared first so that repeated calls do not stack entries; entry x values 0 to 11 line
        // up with the label indexes of xAxisLabel.
        fragment.chartEntries.clear();
        fragment.chartEntries.add(new BarEntry(0, jan.floatValue()));
        fragment.chartEntries.add(new BarEntry(1, feb.floatValue()));
        fragment.chartEntries.add(new BarEntry(2, mar.floatValue()));
        fragment.chartEntries.add(new BarEntry(3, apr.floatValue()));
        fragment.chartEntries.add(new BarEntry(4, may.floatValue()));
        fragment.chartEntries.add(new BarEntry(5, jun.floatValue()));
        fragment.chartEntries.add(new BarEntry(6, jul.floatValue()));
        fragment.chartEntries.add(new BarEntry(7, aug.floatValue()));
        fragment.chartEntries.add(new BarEntry(8, sep.floatValue()));
        fragment.chartEntries.add(new BarEntry(9, oct.floatValue()));
        fragment.chartEntries.add(new BarEntry(10, nov.floatValue()));
        fragment.chartEntries.add(new BarEntry(11, dec.floatValue()));

        // The data set has no label.
        BarDataSet barDataSet = new BarDataSet(fragment.chartEntries, null);

        // Bar values are drawn above each bar in white at size 11.
        ChartData<IBarDataSet> barData = new BarData(barDataSet);
        barData.setDrawValues(true);
        barData.setValueTextSize(11.0F);
        barData.setValueTextColor(Color.WHITE);

        // By itself, this pattern turns 1234.5 into "$ 1,234.5" and 1000 into "$ 1,000", since the
        // '#' digits drop trailing zeros. It is handed to DecimalValueFormatter together with the
        // fragment.
        DecimalFormat format = new DecimalFormat("$ ###,###.##");
        barData.setValueFormatter(new DecimalValueFormatter(fragment, format));

        // Index i of this list labels the bar at x = i, so the entry at x = 6, built from the jul
        // bucket, reads "Jul".
        ArrayList<String> xAxisLabel = new ArrayList<>();
        xAxisLabel.add("Jan");
        xAxisLabel.add("Feb");
        xAxisLabel.add("Mar");
        xAxisLabel.add("Apr");
        xAxisLabel.add("May");
        xAxisLabel.add("Jun");
        xAxisLabel.add("Jul");
        xAxisLabel.add("Aug");
        xAxisLabel.add("Sep");
        xAxisLabel.add("Oct");
        xAxisLabel.add("Nov");
        xAxisLabel.add("Dec");


        // The 700 ms vertical animation replays on every call, so each tab switch or data change
        // animates the bars again.
        fragment.barChart.animateY(700, Easing.EaseInOutQuad);

        fragment.barChart.getDescription().enabled = false;
        fragment.barChart.setDrawGridBackground(false);

        // Both value axes are hidden; bar heights are read from the drawn values instead.
        fragment.barChart.getAxisLeft().enabled = false;
        fragment.barChart.getAxisRight().enabled = false;
        fragment.barChart.getXAxis().drawGridLines = false;
        fragment.barChart.getXAxis().drawAxisLine = false;
        fragment.barChart.getXAxis().position = 2;
        fragment.barChart.getLegend().form = 1;
        // Zoom is turned off so that all twelve months stay in view.
        fragment.barChart.setScaleEnabled(false);

        // Maps each x index to its month name from the list above.
        fragment.barChart.getXAxis().valueFormatter = new IndexAxisValueFormatter(xAxisLabel);
        fragment.barChart.getXAxis().labelCount = 11;
        // Uses the same grey as the unselected year tabs.
        fragment.barChart.getXAxis().textColor = fragment.getResources().getColor(R.color.grey_40);
        XAxis xAxis = fragment.barChart.getXAxis();
        // The label size is given in dp and converted to pixels.
        xAxis.textSize = Utils.convertDpToPixel(12.0F);

        // New data is set, the chart is told it changed, and then it is redrawn; without
        // invalidate() the old bars would stay on screen until the next draw.
        fragment.barChart.setData(barData);
        fragment.barChart.notifyDataSetChanged();
        fragment.barChart.invalidate();
    }

    /**
     * Reads the totals for a date pattern, the year followed by "%", and writes the yearly,
     * monthly and daily lines. The query runs synchronously on the calling thread, and its result
     * also replaces the repository's dividendTotals list. The first row must exist, because its
     * totalDividend is read without a size check.
     */
    public final void showTotals(String date) {
        DividendRepository repository = dividendViewModel.repository;
        // The old list is emptied before the reference is replaced by the new query result.
        repository.dividendTotals.clear();
        repository.dividendTotals = ((RoomDividendDao) repository.dao).getTotalsByDate(date);
        yearlyTotal = ((DividendTotal) repository.dividendTotals.get(0)).totalDividend;
        if (yearlyTotal != null) {
            // With a yearly total of 1000, the lines read "$ 1000", "Monthly $ 83.33" (1000 / 12)
            // and "Daily $ 2.74" (1000 / 365 = 2.7397...). The "#.##" pattern shows no trailing
            // zeros, unlike the "0.00" of the null branch.
            final DecimalFormat format = new DecimalFormat("#.##");
            // The text update is posted to the main looper, so it lands after the current
            // main-thread work finishes.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    totalYearlyText.setText(FormatUtils.startBuilder("$ ").append(String.valueOf(format.format(yearlyTotal))).toString());
                    totalMonthlyText.setText(FormatUtils.startBuilder("Monthly $ ").append(String.valueOf(format.format(yearlyTotal/12))).toString());
                    totalDailyText.setText(FormatUtils.startBuilder("Daily $ ").append(String.valueOf(format.format(yearlyTotal/365))).toString());
                }
            });
        } else {
            // A null total is written directly on the calling thread as zero for all three lines.
            totalYearlyText.setText("$ 0.00");
            totalMonthlyText.setText("Monthly $ 0.00");
            totalDailyText.setText("Daily $ 0.00");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here; the fragment manager attaches the returned view.
        final View v = inflater.inflate(R.layout.fragment_dividends, container, false);
        ((MainActivity) getActivity()).actionBar.setTitle("Dividends");

        totalYearlyText = (TextView) v.findViewById(R.id.txtTotalYearly);
        totalMonthlyText = (TextView) v.findViewById(R.id.txtTotalMonthly);
        totalDailyText = (TextView) v.findViewById(R.id.txtTotalDaily);
        shareNameText = (TextView) v.findViewById(R.id.txtShareName);
        dividendDateText = (TextView) v.findViewById(R.id.txtDividendDate);
        dividendText = (TextView) v.findViewById(R.id.txtDividend);
        nextYearText = v.findViewById(R.id.txtNextYear);
        currentYearText = v.findViewById(R.id.txtCurrentYear);
        lastYearText = v.findViewById(R.id.txtLastYear);
        twoYearsAgoText = v.findViewById(R.id.txt2YearsAgo);

        barChart = (BarChart) v.findViewById(R.id.barChart);

        // The tab labels are fixed relative to currentYear, and the current-year tab starts
        // highlighted in white.
        nextYearText.setText(String.valueOf(currentYear+1));
        currentYearText.setText(String.valueOf(currentYear));
        lastYearText.setText(String.valueOf(currentYear-1));
        twoYearsAgoText.setText(String.valueOf(currentYear-2));
        currentYearText.setTextColor(getResources().getColor(R.color.white));

        emptyListImage = v.findViewById(R.id.imgEmptyList);

        contentView = v.findViewById(android.R.id.content);

        shimmerView = v.findViewById(R.id.shimmer_view_container);
        refreshLayout = v.findViewById(R.id.pullToRefresh);
        // Pull to refresh queues a delete of all stored dividends and starts a new fetch. The
        // spinner is stopped at once, without waiting for the fetch or request to finish.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShareRoomDatabase.databaseWriteExecutor.execute(new DeleteAllDividendsTask(dividendViewModel.repository));
                fetchDividends();
                refreshLayout.setRefreshing(false);
            }
        });

        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        // The adapter holds no list until an observer sets adapter.dividends.
        final DividendAdapter adapter = new DividendAdapter(v.getContext());
        adapter.clickListener = this;
        adapter.longClickListener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));

        // Take the view model from the fragment's store, creating it there if absent
        ViewModelStore dividendStore = getViewModelStore();
        ViewModelProvider.Factory dividendFactory = getDefaultViewModelProviderFactory();
        String dividendName = DividendsViewModel.class.getCanonicalName();
        if (dividendName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the default key that ViewModelProvider builds, so a
        // ViewModelProvider.get on this fragment for the same class returns this same instance.
        String dividendKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + dividendName;
        ViewModel dividendModel = dividendStore.viewModels.get(dividendKey);
        if (DividendsViewModel.class.isInstance(dividendModel)) {
            if (dividendFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) dividendFactory).onRequery(dividendModel);
            }
        } else {
            // A keyed factory is given the key; any other factory creates the model from the class
            // alone.
            dividendModel = dividendFactory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) dividendFactory).create(dividendKey, DividendsViewModel.class) : dividendFactory.create(DividendsViewModel.class);
            // A model of another class stored under the key is replaced, and onCleared() is called
            // on it.
            ViewModel previousDividendModel = dividendStore.viewModels.put(dividendKey, dividendModel);
            if (previousDividendModel != null) {
                previousDividendModel.onCleared();
            }
        }
        dividendViewModel = (DividendsViewModel) dividendModel;

        // The same lookup-or-create steps, repeated for PortfolioViewModel in the same fragment
        // store.
        ViewModelStore shareStore = getViewModelStore();
        ViewModelProvider.Factory shareFactory = getDefaultViewModelProviderFactory();
        String shareName = PortfolioViewModel.class.getCanonicalName();
        if (shareName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String shareKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + shareName;
        ViewModel shareModel = shareStore.viewModels.get(shareKey);
        if (PortfolioViewModel.class.isInstance(shareModel)) {
            if (shareFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) shareFactory).onRequery(shareModel);
            }
        } else {
            shareModel = shareFactory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) shareFactory).create(shareKey, PortfolioViewModel.class) : shareFactory.create(PortfolioViewModel.class);
            ViewModel previousShareModel = shareStore.viewModels.put(shareKey, shareModel);
            if (previousShareModel != null) {
                previousShareModel.onCleared();
            }
        }
        shareListViewModel = (PortfolioViewModel) shareModel;

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Until a fetch is activated, getString returns the values from this defaults resource.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Initial current-year observer. Unlike the ones added by the tab clicks, it also
        // refreshes the totals each time the list changes.
        dividendViewModel.dividends.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Returns early while another year's tab is chosen, so that a change to the
                // current-year list does not overwrite what is shown.
                if (shownYear != currentYear) {
                    return;
                }
                List<DividendRecord> dividendRecords = (List<DividendRecord>) value;
                // Update the cached copy of the dividends in the adapter.
                adapter.dividends = dividendRecords;
                adapter.observable.notifyChanged();
                showTotals(String.valueOf(currentYear).concat("%"));
                updateChart(DividendsFragment.this, dividendRecords);
            }
        });

        // The delete is queued on the write executor before the fetch begins, so the stored list
        // starts empty and is refilled by the inserts from the response.
        ShareRoomDatabase.databaseWriteExecutor.execute(new DeleteAllDividendsTask(dividendViewModel.repository));

        fetchDividends();

        // Totals are shown once now, before any response arrives, and again by the observer above
        // whenever the current-year list changes.
        showTotals(String.valueOf(currentYear).concat("%"));

        // The next-year tab only opens an information dialog; it changes neither shownYear nor the
        // tab colours.
        nextYearText.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                TextView title = (TextView) dialog.findViewById(R.id.txtTitle);
                TextView version = (TextView) dialog.findViewById(R.id.txtVersion);
                TextView blurb = (TextView) dialog.findViewById(R.id.txtBlurb);
                Button okButton = (Button) dialog.findViewById(R.id.btn_okay);
                title.setText("Future Dividends");
                version.setVisibility(android.view.View.GONE);
                blurb.setText("This feature is in active development. It will estimate future dividends for your portfolio and will be a premium feature offered in a future release." );
                okButton.setText("Okay");
                // The dialog's window attributes are copied and resized to wrap content, then
                // applied once the dialog is shown.
                android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btn_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            }
                );
                // Looks up the same btn_okay view as okButton, this time as an AppCompatButton, to
                // attach the dismiss action.
                AppCompatButton btnOkay = (AppCompatButton) dialog.findViewById(R.id.btn_okay);
                btnOkay.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            }
                );
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                }
            });

        // Selects the current year. shownYear is set before observe so that, if the LiveData holds
        // a value, its immediate delivery to the new observer passes the guard. Each click
        // registers one more observer on dividends.
        currentYearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownYear = currentYear;
                dividendViewModel.dividends.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        if (shownYear != currentYear) {
                            return;
                        }
                        List<DividendRecord> dividendRecords = (List<DividendRecord>) value;
                        // Update the cached copy of the dividends in the adapter.
                        adapter.dividends = dividendRecords;
                        adapter.observable.notifyChanged();
                        // Unlike the initial observer, this one leaves the totals alone; they are
                        // refreshed once by the click below.
                        updateChart(DividendsFragment.this, dividendRecords);
                    }
                });
                showTotals(String.valueOf(currentYear).concat("%"));
                // Jumps back to the top so that a shorter list for the newly chosen year is not
                // shown mid-scroll.
                recyclerView.scrollToPosition(0);
                nextYearText.setTextColor(getResources().getColor(R.color.grey_40));
                currentYearText.setTextColor(getResources().getColor(R.color.white));
                lastYearText.setTextColor(getResources().getColor(R.color.grey_40));
                twoYearsAgoText.setTextColor(getResources().getColor(R.color.grey_40));
            }
        });

        // Selects the previous year, whose list comes from pendingDividends. The totals pattern is
        // the previous year followed by "%". Each click registers one more observer.
        lastYearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownYear = currentYear-1;
                dividendViewModel.pendingDividends.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        if (shownYear != currentYear-1) {
                            return;
                        }
                        List<DividendRecord> dividendRecords = (List<DividendRecord>) value;
                        // Update the cached copy of the dividends in the adapter.
                        adapter.dividends = dividendRecords;
                        adapter.observable.notifyChanged();
                        updateChart(DividendsFragment.this, dividendRecords);
                    }
                });
                showTotals(String.valueOf(currentYear-1).concat("%"));
                recyclerView.scrollToPosition(0);
                nextYearText.setTextColor(getResources().getColor(R.color.grey_40));
                currentYearText.setTextColor(getResources().getColor(R.color.grey_40));
                lastYearText.setTextColor(getResources().getColor(R.color.white));
                twoYearsAgoText.setTextColor(getResources().getColor(R.color.grey_40));
            }
        });

        // Selects the year two back, whose list comes from paidDividends. Here the tab colours
        // change inside the observer, so they switch only when it runs while shownYear still
        // equals currentYear - 2.
        twoYearsAgoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shownYear = currentYear-2;
                dividendViewModel.paidDividends.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        if (shownYear != currentYear-2) {
                            return;
                        }
                        List<DividendRecord> dividendRecords = (List<DividendRecord>) value;
                        // Update the cached copy of the dividends in the adapter.
                        adapter.dividends = dividendRecords;
                        adapter.observable.notifyChanged();
                        updateChart(DividendsFragment.this, dividendRecords);
                        nextYearText.setTextColor(getResources().getColor(R.color.grey_40));
                        currentYearText.setTextColor(getResources().getColor(R.color.grey_40));
                        lastYearText.setTextColor(getResources().getColor(R.color.grey_40));
                        twoYearsAgoText.setTextColor(getResources().getColor(R.color.white));
                    }
                });
                showTotals(String.valueOf(currentYear-2).concat("%"));
                recyclerView.scrollToPosition(0);
            }
        });
        return v;
    }

    /** Stops the shimmer; the dividends request's callbacks post it to the main thread. */
    public final Runnable stopShimmer = new Runnable() {
        @Override
        public void run() {
            shimmerView.setShimmer(null);
        }
    };

    /**
     * Fetches Remote Config and, on success, sends the shares held to the dividends service and
     * stores the records it returns. Task listeners added without an executor run on the main
     * thread, so views are updated directly in onComplete. The HTTP callbacks run on OkHttp's
     * thread and reach the views only through posts to the main looper.
     */
    public final void fetchDividends() {
        // Minimum fetch interval in seconds; within 300 seconds of the last fetch, the cached
        // values are used instead of a new request.
        int cacheExpiration = 300;
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("FirebaseRemoteConfig", "fetch succeeded");
                            // Fetched values are activated before they are read, so apiKey and
                            // apiUrl get the new values rather than the previous ones.
                            remoteConfig.activateFetched();
                            apiKey = remoteConfig.getString("api_key_v2");
                            apiUrl = remoteConfig.getString("dividends_api_url");
                            ShareRepository shareRepository = shareListViewModel.repository;
                            shareRepository.shareSummaries.clear();
                            // The share totals are queried synchronously and also stored as the
                            // repository's shareSummaries.
                            final List<ShareDividendSummary> shares = ((ShareDaoImpl) shareRepository.dao).getShareTotals();
                            shareRepository.shareSummaries = shares;
                            // With no shares, the shimmer is turned off and the list views are
                            // hidden; with shares, a shimmer is started that runs until the
                            // request answers or fails.
                            if (shares.size() == 0) {
                                noShares = true;
                                shimmerView.setShimmer(null);
                            } else {
                                noShares = false;
                                shimmerView.setShimmer(new Shimmer.AlphaHighlightBuilder().build());
                                shimmerView.startShimmer();
                            }
                            if (noShares) {
                                shareNameText.setVisibility(android.view.View.INVISIBLE);
                                dividendDateText.setVisibility(android.view.View.INVISIBLE);
                                dividendText.setVisibility(android.view.View.INVISIBLE);
                                nextYearText.setVisibility(android.view.View.INVISIBLE);
                                currentYearText.setVisibility(android.view.View.INVISIBLE);
                                lastYearText.setVisibility(android.view.View.INVISIBLE);
                                twoYearsAgoText.setVisibility(android.view.View.INVISIBLE);
                                emptyListImage.setVisibility(android.view.View.VISIBLE);
                            } else {
                                shareNameText.setVisibility(android.view.View.VISIBLE);
                                dividendDateText.setVisibility(android.view.View.VISIBLE);
                                dividendText.setVisibility(android.view.View.VISIBLE);
                                nextYearText.setVisibility(android.view.View.VISIBLE);
                                currentYearText.setVisibility(android.view.View.VISIBLE);
                                lastYearText.setVisibility(android.view.View.VISIBLE);
                                twoYearsAgoText.setVisibility(android.view.View.VISIBLE);
                                emptyListImage.setVisibility(android.view.View.GONE);
                            }
                            sharesJson = "";
                            // With no shares, no request is sent.
                            if (shares.size() == 0) {
                                return;
                            }
                            // Two shares give [ "t1","s1" ],[ "t2","s2" ]. Every pair but the last
                            // is followed by a comma, so the list has no trailing separator.
                            for (int i  = 0; i < shares.size(); i++) {
                                if (i == shares.size() - 1) {
                                    sharesJson = sharesJson + FormatUtils.startBuilder("[ \"").append(shares.get(i).type).append("\",\"")
                                            .append(shares.get(i).share).append("\" ]").toString();
                                } else {
                                    sharesJson = sharesJson + FormatUtils.startBuilder("[ \"").append(shares.get(i).type).append("\",\"")
                                            .append(shares.get(i).share).append("\" ],").toString();
                                }
                            }
                            final OkHttpClient client = new OkHttpClient();
                            // The body is {"shares": [ ...pairs... ]}, with newlines after the
                            // opening brace and bracket and before the closing brace.
                            final String json = FormatUtils.startBuilder("{\n").append("\"shares\": [\n").append(sharesJson).append("]\n}").toString();
                            // The request is a POST carrying the x-api-key header and the JSON
                            // body; enqueue sends it off the main thread.
                            RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
                            Request.Builder builder = new Request.Builder();
                            builder.addHeader("Accept", "application/json");
                            builder.addHeader("x-api-key", apiKey);
                            builder.url(apiUrl);
                            builder.method("POST", body);
                            Call call = client.newCall(builder.build());
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.e("ERROR", String.valueOf(e.toString()));
                                    new Handler(Looper.getMainLooper()).post(stopShimmer);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // OkHttp calls back on its own thread, so the shimmer is
                                    // stopped on the main one.
                                    new Handler(Looper.getMainLooper()).post(stopShimmer);
                                    int code = response.code();
                                    // Only 2xx answers are parsed; any other code logs the
                                    // response and the share list sent.
                                    if (code >= 200 && code < 300) {
                                        // The body can be read only once, so the string is kept
                                        // and reused for the log and the parse.
                                        String json = response.body().string();
                                        Log.d("SUCCESS", json);
                                        // Cut the record list out of the quoted body
                                        String[] quoted = json.split("\"", 5);
                                        // Three leading characters and two trailing ones are
                                        // dropped from what follows the fourth quote. A body
                                        // without four quotes, or with less than five characters
                                        // after them, holds no records.
                                        if (quoted.length < 5 || quoted[4].length() < 5) {
                                            Log.e("ERROR", json);
                                            return;
                                        }
                                        // If the text after the fourth quote is xyzA,B,C;D,E,Fpq,
                                        // the two substrings leave A,B,C;D,E,F.
                                        String parsedJson = quoted[4];
                                        parsedJson = parsedJson.substring(3);
                                        parsedJson = parsedJson.substring(0, parsedJson.length()-2);
                                        // Records are separated by ';', their fields by ','
                                        Log.d("Transformed data", parsedJson);
                                        // A,B,C;D,E,F gives the records A,B,C and D,E,F.
                                        String[] split = parsedJson.split(";");
                                        for (String data : split) {
                                            Log.d("Share data", data);
                                            // The limit of 3 keeps any further commas in the
                                            // amount field. A record with fewer than two commas,
                                            // such as the empty one of an empty list, is skipped.
                                            String[] splitting = data.split(",", 3);
                                            if (splitting.length < 3) {
                                                continue;
                                            }
                                            // The fields are the share code, the date and the
                                            // per-unit amount, in that order.
                                            final String dividendName = splitting[0];
                                            final String dividendDate = splitting[1];
                                            final String dividendAmt = splitting[2];
                                            Log.d("Dividend name", dividendName);
                                            Log.d("Dividend date", dividendDate);
                                            Log.d("Dividend amount", dividendAmt);
                                            // A record whose amount is no number is skipped.
                                            try {
                                                // A record such as AAA,d,1,234 keeps "1,234" as its
                                                // amount, fails to parse and is skipped.
                                                dividendAmount = Double.parseDouble(dividendAmt);
                                            } catch (NumberFormatException e) {
                                                Log.e("ERROR", data);
                                                continue;
                                            }
                                            // unitsValue ends as the total of the last share whose
                                            // code equals dividendName, or 0.0 when none does: both
                                            // are reset for each record.
                                            shareUnits = null;
                                            unitsValue = 0.0;
                                            for (int i = 0; i < shares.size(); i++) {
                                                if (dividendName.equals(shares.get(i).share)) {
                                                    shareUnits = shares.get(i).total;
                                                }
                                                if (shareUnits != null) {
                                                    unitsValue = shareUnits.doubleValue();
                                                }
                                            }
                                            // The per-unit amount and the units held are combined
                                            // with FormatUtils.multiply. A share code missing from
                                            // the list leaves unitsValue at 0.0.
                                            dividendAmount = FormatUtils.multiply(unitsValue, dividendAmount);
                                            // The record is built with the share code, a fixed
                                            // "AU", the date from the service and the scaled
                                            // amount.
                                            lastDividend = new DividendRecord(dividendName, "AU", dividendDate, dividendAmount);
                                            // Each insert is queued on the shared write executor,
                                            // behind the delete queued in onCreateView or on
                                            // refresh.
                                            ShareRoomDatabase.databaseWriteExecutor.execute(new InsertDividendTask(dividendViewModel.repository, lastDividend));
                                        }
                                        // Reset after the last record so that no units carry over
                                        // into a later fetch.
                                        unitsValue = 0.0;

                                        } else {
                                            Log.d("Code:", response.toString());
                                            Log.e("ERROR", sharesJson);
                                        }
                                    }
                                });
                        } else {
                            // On a failed fetch, the shimmer is turned off, apiKey and apiUrl keep
                            // their earlier values, and no request is made.
                            Log.d("FirebaseRemoteConfig", "fetch failed");
                            shimmerView.setShimmer(null);
                        }
                    }
                });
    }
}
