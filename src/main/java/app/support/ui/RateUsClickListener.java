package app.support.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Click handler for the rate button; it only builds the intent and passes it to the fragment's
 * startActivity.
 */
public class RateUsClickListener implements View.OnClickListener {

  // The fragment calling the click
  public final SupportUsFragment fragment;

  public RateUsClickListener(SupportUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "Rate Us button clicked");

    // Set the link for the Google Play store
    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.trackerapp");

    // Form the intent with the data from Google Play store
    Intent goToStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
    fragment.startActivity(goToStoreIntent);
  }
}
