package app.support.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Opens the referral page rather than copying a code, so it needs no clipboard, only the
 * fragment's startActivity.
 */
public class CoinspotOpenListener implements View.OnClickListener {

  // The fragment calling the click
  public final SupportUsFragment fragment;

  public CoinspotOpenListener(SupportUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "Coinspot referral open button clicked");

    // Create the intent with the Coinspot URL with the referral details
    Uri coinspotURI = Uri.parse("https://www.coinspot.com.au/?affiliate=COINSPOT_AFFILIATE_CODE");
    // The referral code travels in the affiliate query parameter.
    Intent openURLIntent = new Intent(Intent.ACTION_VIEW, coinspotURI);
    fragment.startActivity(openURLIntent);
  }
}
