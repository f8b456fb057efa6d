// Stand-in for OkHttp's Response (short name f.c0), made from a real okhttp3.Response: d is the
// status code, h the body (read in full when the response arrives).
package f;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class c0 {
    public final int d;
    public final e0 h;
    private final Response response;

    c0(Response response) throws IOException {
        this.response = response;
        this.d = response.code();
        ResponseBody body = response.body();
        this.h = new e0(body != null ? body.string() : "");
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
