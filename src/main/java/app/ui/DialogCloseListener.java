/*
 * Click listener that dismisses the dialog given to its constructor, whatever view it is attached
 * to.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.nortezo.asxsharetracker.MainActivity;

public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
