// Stand-in for Material's NavigationView: inflates its app:menu resource and shows one clickable
// row per visible item; a click goes to the OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.nortezo.asxsharetracker.R;

public class NavigationView extends FrameLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = values.getResourceId(R.styleable.NavigationView_menu, 0);
        values.recycle();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            int padding = Math.round(16 * getResources().getDisplayMetrics().density);
            // Only the titles of visible top-level items become rows, with no icons, header or
            // submenu items as the real view has.
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!item.isVisible()) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(item.getTitle());
                row.setPadding(padding, padding, padding, padding);
                // The listener's boolean result is ignored, while the real view marks the item
                // checked when it returns true.
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNavigationItemSelected(item);
                    }
                });
                rows.addView(row);
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
