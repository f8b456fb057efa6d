/*
 * Builds the app's main screen in a fixed order: a toolbar installed as the action bar, a
 * navigation drawer whose toggle is registered and synced to the drawer's current state, the
 * portfolio fragment in the host container, ads setup, and finally a banner ad request. The action
 * bar has to be installed before it is read and styled. The portfolio fragment is placed only on a
 * fresh start, because a restored state brings its own fragments back. Ads setup is guarded by
 * flags on the object from rm2.e(), so a repeated call only queues its completion listener.
 */
package com.nortezo.asxsharetracker;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.DrawerItemListener;
import app.ui.DrawerOpenedToggle;

import b.f.b.b.e.a.a0;
import b.f.b.b.e.a.gk2;
import b.f.b.b.e.a.ki;
import b.f.b.b.e.a.qa;
import b.f.b.b.e.a.qm2;
import b.f.b.b.e.a.rm2;
import b.f.b.b.e.a.sm2;
import b.f.b.b.e.a.tm2;
import b.f.b.b.e.a.wm;
import b.f.b.b.e.a.za;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity{

    public String logTag = "MainActivity";

    public AdView adView;

    public Toolbar toolbar;

    public FragmentManager fragmentManager;
    /**
     * Holds the transaction from the latest showPortfolioFragment call; a committed transaction
     * cannot be committed again, so each call makes a new one.
     */
    public FragmentTransaction fragmentTransaction;

    public ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar that getSupportActionBar returns next, so the setters
        // that follow style this toolbar.
        getDelegate().setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();

        // Showing the home/up button gives the drawer toggle a navigation icon to draw into; the
        // check further down warns if that icon is hidden.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Home");

        final NavigationView navigationView = findViewById(R.id.nav_view);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // The toggle gets the toolbar and the drawer's open and close description strings, and
        // swaps between those strings as the drawer changes state.
        ActionBarDrawerToggle toggle = new DrawerOpenedToggle(this, this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The drawer's listener list is created on first use; registering the toggle there lets it
        // follow slide, open and close events.
        if (drawer.listeners == null) {
            drawer.listeners = new ArrayList<>();
        }
        drawer.listeners.add(toggle);

        // Sync the toggle's indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Sets the indicator to the drawer's current state: 1.0 if the start drawer exists and is
        // open, otherwise 0.0. For example, a restored activity with the drawer left open shows
        // the open form at once.
        toggle.setPosition((startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        if (toggle.drawerIndicatorEnabled) {
            DrawerArrowDrawable arrow = toggle.arrowDrawable;
            DrawerLayout indicatorDrawer = toggle.drawerLayout;
            View openDrawer = indicatorDrawer.findDrawerWithGravity(Gravity.START);
            // Uses the close string while the drawer is open and the open string otherwise, so the
            // description names what a tap on the indicator will do.
            int description = (openDrawer != null ? indicatorDrawer.isDrawerOpen(openDrawer) : false) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
            // Warns at most once per toggle, when the navigation icon is not visible and the
            // indicator would not show.
            if (!toggle.warnedForDisplayHomeAsUp && !toggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedForDisplayHomeAsUp = true;
            }
            toggle.delegate.setActionBarUpIndicator(arrow, description);
        }

        navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this, drawer));

        // Taken once from the host; showPortfolioFragment builds its transactions on this manager.
        fragmentManager = fragmentController.host.fragmentManager;

        //Don't show the Portfolio fragment if we are loading from a saved state
        if(savedInstanceState == null) {
            showPortfolioFragment();
        }

        // Initialize the Google Mobile Ads SDK.
        OnInitializationCompleteListener listener =
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                };
        rm2 instance = rm2.e();
        // Holding instance.c means two callers cannot both find e unset and both run the setup
        // steps.
        synchronized (instance.c) {
            // Setup has already started, so this listener is only queued.
            if (instance.e) {
                rm2.e().b_4.add(listener);
            } else if (instance.f) {
                instance.a();
            } else {
                // e is set before any setup call, so a later caller takes the queue branch even if
                // a step below throws.
                instance.e = true;
                rm2.e().b_4.add(listener);
                try {
                    // qa.a is created on first use and reused afterwards.
                    if (qa.a == null) {
                        qa.a = new qa();
                    }
                    qa.a.b(this, null);
                    instance.d(this);
                    instance.d.a3(instance.new a_2(null));
                    instance.d.G0(new za());
                    instance.d.t0();
                    instance.d.V5(
                            null, new ObjectWrapper<>(new qm2(instance, this)));
                    a0.a(this);
                    // When the gk2 flag is off and b() does not end in "0", this logs that
                    // initialization is unavailable, stores a new sm2 in i and posts a tm2 task
                    // that carries the listener.
                    if (!gk2.a.g.a(a0.y2).booleanValue()) {
                        if (!instance.b().endsWith("0")) {
                            ki.m2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");

                            instance.i = new sm2(instance);
                            wm.a.post(new tm2(instance, listener));
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any setup step is logged and onCreate carries on, so
                    // the banner below is still requested.
                    ki.W1("MobileAdsSettingManager initialization failed", e);
                }

            }

        }
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Built from a fresh builder, so the request carries no added options.
        AdRequest adRequest = new AdRequest(builder, null);
        adView.loadAd(adRequest);
    }

    public final void showPortfolioFragment(){
        FragmentManager manager = fragmentManager;
        // Each call starts a new BackStackRecord, the concrete transaction type, on the stored
        // manager.
        fragmentTransaction = new BackStackRecord(manager);

        PortfolioFragment fragment = new PortfolioFragment();

        Log.d(logTag, "Creating Portfolio fragment");

        // replace removes whatever fragment is in nav_host_fragment and puts the new one there
        // under a tag that findFragmentByTag can look up. There is no addToBackStack, so Back does
        // not restore the old fragment.
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment, "PortfolioFragment");

        // commit schedules the change instead of applying it immediately.
        fragmentTransaction.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("!!!!!!!", "in on destroy");
    }
}
