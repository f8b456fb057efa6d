package app.support.ui;

import android.content.ClipData;
import android.util.Log;
import android.view.View;

/**
 * Same copy flow as the other referral listeners. The first argument to newPlainText is a label;
 * only the second is copied.
 */
public class UpCopyListener implements View.OnClickListener {

  // The fragment calling the click
  public final SupportUsFragment fragment;

  public UpCopyListener(SupportUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "Up referral copy button clicked");

    // Create the clip with the content and copy it to the clipboard
    fragment.clipData =
        ClipData.newPlainText("Up referral code", "UP_REFERRAL_CODE");
    fragment.clipboardManager.setPrimaryClip(fragment.clipData);

    SupportUsFragment.showCopiedSnackbar(fragment, "Up");
  }
}
