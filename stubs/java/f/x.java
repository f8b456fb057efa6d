// Stand-in for OkHttp's RealCall (short name f.x), handing on to a real okhttp3 Call.
// Callbacks arrive on OkHttp's own threads, as with OkHttp.
package f;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class x implements d_2 {
    final Call call;

    x(Call call) {
        this.call = call;
    }

    /** enqueue */
    public void b(final e_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                callback.b(x.this, e);
            }

            @Override
            public void onResponse(Call answeredCall, Response response) throws IOException {
                callback.a(x.this, new c0(response));
            }
        });
    }
}
