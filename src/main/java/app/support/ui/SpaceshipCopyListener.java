package app.support.ui;

import android.content.ClipData;
import android.util.Log;
import android.view.View;

/**
 * Copies a fixed referral code. Needs fragment.clipboardManager, which the fragment's onCreateView
 * sets before it attaches this listener.
 */
public class SpaceshipCopyListener implements View.OnClickListener {

  // The fragment calling the click
  public final SupportUsFragment fragment;

  public SpaceshipCopyListener(SupportUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Log.d(fragment.tag, "Spaceship referral copy button clicked");

    // Create the clip with the content and copy it to the clipboard
    fragment.clipData =
        ClipData.newPlainText("spaceship referral code", "SPACESHIP_REFERRAL_CODE");
    fragment.clipboardManager.setPrimaryClip(fragment.clipData);

    // The message shown reads "Spaceship Code Copied".
    SupportUsFragment.showCopiedSnackbar(fragment, "Spaceship");
  }
}
