// Stand-in for OkHttp's ResponseBody as f.c0 hands it out: A() is string().
package f;

public final class e0 {
    private final String content;

    e0(String content) {
        this.content = content;
    }

    public String A() {
        return content;
    }
}
