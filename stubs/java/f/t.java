// Stand-in for OkHttp's MediaType (short name f.t), wrapping a real okhttp3.MediaType.
package f;

import okhttp3.MediaType;

public final class t {
    final MediaType mediaType;

    private t(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** parse */
    public static t b(String value) {
        return new t(MediaType.parse(value));
    }
}
