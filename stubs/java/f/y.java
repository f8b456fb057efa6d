// Stand-in for OkHttp's Request (short name f.y) and its Builder a_2, wrapping the real okhttp3 ones.
package f;

import okhttp3.Request;

public final class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** addHeader */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** url */
        public a_2 e(String url) {
            builder.url(url);
            return this;
        }

        /** method */
        public a_2 d(String method, b0 body) {
            builder.method(method, body != null ? body.body : null);
            return this;
        }

        /** build */
        public y b() {
            return new y(builder.build());
        }
    }
}
