package app.support.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nortezo.asxsharetracker.MainActivity;
import com.nortezo.asxsharetracker.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

/**
 * Support screen where each button gets its own listener, and the listeners read and write this
 * fragment's public fields.
 */
public class SupportUsFragment extends Fragment {
  
  /**
   * Log tag shared by all five listeners.
   */
  public String tag = "SupportUsFragment";
  
  public ClipboardManager clipboardManager; // The system clipboard service
  /**
   * Overwritten on every copy click, so it holds the last clip set.
   */
  public ClipData clipData; // The content copied to the clipboard

  public Button rateUsButton;
  public Button spaceshipCopyButton;
  public Button stakeCopyButton;
  public Button coinspotOpenButton;
  public Button upCopyButton;

  /**
   * Shows a custom "<customContent> Code Copied" snackbar, for example "Up Code Copied". Throws
   * IllegalArgumentException when no parent is found, including when the content view is missing.
   */
  public static void showCopiedSnackbar(SupportUsFragment supportUsFragment, String customContent) {
    // Walk up from the content view to find a parent for the snackbar:
    // a CoordinatorLayout, the content frame, or else the last frame seen
    View view = supportUsFragment.getActivity().findViewById(android.R.id.content);
    ViewGroup snackbarParent = null;
    while (true) {
      if (view instanceof CoordinatorLayout) {
        snackbarParent = (ViewGroup) view;
        break;
      }
      if (view instanceof FrameLayout) {
        // A FrameLayout with the content id ends the search. Any other FrameLayout is kept only
        // until a higher one is seen.
        if (view.getId() == android.R.id.content) {
          snackbarParent = (ViewGroup) view;
          break;
        }
        snackbarParent = (ViewGroup) view;
      }
      if (view != null) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
          view = (View) viewParent;
        } else {
          view = null;
        }
      }
      if (view == null) {
        break;
      }
    }
    if (snackbarParent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    // Create a snackbar to show feedback, using the material layout when the theme sets both attributes
    Context context = snackbarParent.getContext();
    LayoutInflater parentInflater = LayoutInflater.from(context);
    TypedArray styleAttributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
    int firstResourceId = styleAttributes.getResourceId(0, -1);
    int secondResourceId = styleAttributes.getResourceId(1, -1);
    styleAttributes.recycle();
    // -1 is returned for unset attributes. Both reads must come before recycle().
    boolean useMaterialLayout = firstResourceId != -1 && secondResourceId != -1;
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) parentInflater.inflate(useMaterialLayout
        ? R.layout.mtrl_layout_snackbar_include
        : R.layout.design_layout_snackbar_include, snackbarParent, false);
    // The stock message is blanked next, while child 0 is still the SnackbarContentLayout. After
    // addView(…, 0) below, that cast would fail.
    Snackbar copiedSnackbar = new Snackbar(context, snackbarParent, contentLayout, contentLayout);
    ((SnackbarContentLayout) copiedSnackbar.view.getChildAt(0)).getMessageView().setText("");
    // Short display duration
    copiedSnackbar.duration = -1;

    // Inflate the layout for the snackbar
    LayoutInflater fragmentInflater = supportUsFragment.layoutInflater;
    LayoutInflater snackbarInflater = fragmentInflater == null ? supportUsFragment.onGetLayoutInflater(null) : fragmentInflater;
    // With a null root the layout's own layout params are ignored, and addView applies default
    // ones.
    @SuppressLint("InflateParams") View snackbarView = snackbarInflater.inflate(R.layout.snackbar_icon_text, null);

    // Get the snackbar layout view
    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) copiedSnackbar.view;

    // Set snackbar padding and background color (no padding background)
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
    // Transparent, with no padding, so only the inflated view's green background shows.
    snackbarLayout.setPadding(0, 0, 0, 0);

    // Initialise and bind the message text and content  type
    TextView message = snackbarView.findViewById(R.id.message);
    message.setText(customContent + " Code Copied");

    // Initialise and bind the snackbar icon
    ImageView icon = snackbarView.findViewById(R.id.icon);
    icon.setImageResource(R.drawable.ic_done);

    // Initialise and bind the parent view to set its background
    View parent = snackbarView.findViewById(R.id.parent_view);
    parent.setBackgroundColor(supportUsFragment.getResources().getColor(R.color.green_500));

    // Add the inflated view to the snackbar layout and show it
    snackbarLayout.addView(snackbarView, 0);
    SnackbarManager snackbarManager = SnackbarManager.getInstance();
    int duration = copiedSnackbar.getDuration();
    SnackbarManager.Callback managerCallback = copiedSnackbar.managerCallback;
    // The checks and writes on currentSnackbar and nextSnackbar happen under the manager's lock, so
    // they cannot change between the test and the update.
    synchronized (snackbarManager.lock) {
      if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
        // Already showing: update the duration and restart its timeout
        SnackbarManager.SnackbarRecord current = snackbarManager.currentSnackbar;
        current.duration = duration;
        snackbarManager.handler.removeCallbacksAndMessages(current);
        snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
      } else {
        // Queue it as the next snackbar and show it unless the current one is still being dismissed
        if (snackbarManager.isNextSnackbarLocked(managerCallback)) {
          snackbarManager.nextSnackbar.duration = duration;
        } else {
          snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, managerCallback);
        }
        SnackbarManager.SnackbarRecord current = snackbarManager.currentSnackbar;
        if (current == null || !snackbarManager.cancelSnackbarLocked(current, 4)) {
          snackbarManager.currentSnackbar = null;
          snackbarManager.showNextSnackbarLocked();
        }
      }
    }
  }

  /**
   * Inflates with attachToRoot false, so container only supplies layout params. Casting
   * getActivity() to MainActivity throws ClassCastException for any other type.
   */
  @Override
  @SuppressLint("ObsoleteSdkInt")
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    
    // Inflates the Support Us layout
    View fragmentSupportUs = inflater.inflate(
                R.layout.fragment_support_us, container, false);

    // Set the title for the toolbar as Support Us
    ((MainActivity) getActivity())
        .actionBar
        .setTitle( "Support Us");

    rateUsButton = fragmentSupportUs.findViewById(R.id.btn_rate_us);
    spaceshipCopyButton = fragmentSupportUs.findViewById(R.id.btn_spaceship_referral_copy);
    stakeCopyButton = fragmentSupportUs.findViewById(R.id.btn_stake_referral_copy);
    coinspotOpenButton = fragmentSupportUs.findViewById(R.id.btn_coinspot_referral_open);
    upCopyButton = fragmentSupportUs.findViewById(R.id.btn_up_referral_copy);

    // Set up the members for the clip board
    Context context = getContext();
    int sdkVersion = Build.VERSION.SDK_INT;
    Object systemService;
    if (sdkVersion >= 23) {
      systemService = context.getSystemService(ClipboardManager.class);
    } else {
      String serviceName;
      if (sdkVersion >= 23) {
        serviceName = context.getSystemServiceName(ClipboardManager.class);
      } else {
        serviceName = ContextCompat.LegacyServiceMapHolder.serviceNames.get(ClipboardManager.class);
      }
      systemService = serviceName != null ? context.getSystemService(serviceName) : null;
    }
    // When no service name is found, this cast leaves clipboardManager null.
    clipboardManager = (ClipboardManager) systemService;
    
    // Set the on click listeners to the respective click listener classes for each button
    rateUsButton.setOnClickListener(new RateUsClickListener(this));
    spaceshipCopyButton.setOnClickListener(new SpaceshipCopyListener(this));
    stakeCopyButton.setOnClickListener(new StakeCopyListener(this));
    coinspotOpenButton.setOnClickListener(new CoinspotOpenListener(this));
    upCopyButton.setOnClickListener(new UpCopyListener(this));
    
    return fragmentSupportUs;
  }

}
