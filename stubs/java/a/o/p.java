// Stand-in for AndroidX lifecycle's Observer (short name a.o.p): a() takes each new value.
package a.o;

public interface p<T> {
    void a(T value);
}
