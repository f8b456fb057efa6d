// Stand-in for OkHttp's OkHttpClient (short name f.v), handing on to the real okhttp3 client.
package f;

import okhttp3.OkHttpClient;

public class v {
    final OkHttpClient client = new OkHttpClient();

    /** newCall */
    public d_2 b(y request) {
        return new x(client.newCall(request.request));
    }
}
