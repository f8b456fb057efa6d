// Stand-in for Facebook Shimmer's Shimmer (short name b.c.a.b_2): the effect's settings, here the
// alpha the shimmering layout dims to; built by the builder a_2's a().
package b.c.a;

public class b_2 {

    public final float a;

    b_2(float alpha) {
        this.a = alpha;
    }

    public static class a_2 {

        public b_2 a() {
            return new b_2(0.5f);
        }
    }
}
