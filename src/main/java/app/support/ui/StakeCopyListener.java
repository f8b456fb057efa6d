package app.support.ui;

import android.content.ClipData;
import android.util.Log;
import android.view.View;

/**
 * Each click overwrites fragment.clipData, so it always holds the most recently copied code.
 */
public class StakeCopyListener implements View.OnClickListener {

  // The fragment calling the click
  public final SupportUsFragment fragment;

  public StakeCopyListener(SupportUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "Stake referral copy button clicked");

    // Create the clip with the content and copy it to the clipboard
    fragment.clipData =
        ClipData.newPlainText("Stake referral code", "STAKE_REFERRAL_CODE");
    fragment.clipboardManager.setPrimaryClip(fragment.clipData);

    // The second argument is placed before " Code Copied" in the snackbar text.
    SupportUsFragment.showCopiedSnackbar(fragment, "Stake");
  }
}
