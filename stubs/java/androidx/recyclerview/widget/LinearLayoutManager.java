// Stand-in for AndroidX LinearLayoutManager: the app only asks for a vertical, non-reversed list,
// which is how the RecyclerView stand-in always lays out its rows, so it holds nothing.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
