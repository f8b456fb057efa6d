// Stand-in for OkHttp's RequestBody (short name f.b0), wrapping a real okhttp3.RequestBody.
package f;

import okhttp3.RequestBody;

public final class b0 {
    final RequestBody body;

    private b0(RequestBody body) {
        this.body = body;
    }

    /** create(mediaType, content) */
    public static b0 c(t mediaType, String content) {
        return new b0(RequestBody.create(content, mediaType != null ? mediaType.mediaType : null));
    }
}
