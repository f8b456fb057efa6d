// Stand-in for the chart library's Utils (short name b.e.a.a.l.g_2): d(dp) converts dp to pixels.
package b.e.a.a.l;

import android.content.res.Resources;

public class g_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
