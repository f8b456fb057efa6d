/*
 * Click listener that dismisses the dialog passed in at construction, on a click on any view it is
 * set on.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.nortezo.asxsharetracker.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(MainActivity mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
