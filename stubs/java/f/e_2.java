// Stand-in for OkHttp's Callback interface (short name f.e_2): a is onResponse, b is onFailure.
package f;

import java.io.IOException;

public interface e_2 {
    void a(d_2 call, c0 response);

    void b(d_2 call, IOException e);
}
