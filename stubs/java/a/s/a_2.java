// Stand-in for AndroidX Room's DatabaseConfiguration (short name a.s.a_2): the open-helper factory
// (a), the context (b) and the database name (c), plus the builder's callbacks and migrations.
package a.s;

import android.content.Context;

import java.util.List;

public class a_2 {
    public final a.u.a.c_2.d_2 a;
    public final Context b;
    public final String c;
    final List<g_2.b_2> callbacks;
    final List<a.s.n.a_2> migrations;

    a_2(a.u.a.c_2.d_2 a, Context b, String c, List<g_2.b_2> callbacks, List<a.s.n.a_2> migrations) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.callbacks = callbacks;
        this.migrations = migrations;
    }
}
