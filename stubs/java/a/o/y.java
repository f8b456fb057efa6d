// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory (short name a.o.y).
package a.o;

public interface y {
    <T extends w> T a(Class<T> modelClass);
}
