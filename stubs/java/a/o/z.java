// Stand-in for AndroidX lifecycle's ViewModelProvider.KeyedFactory (short name a.o.z): c() creates
// a view model for a key.
package a.o;

public abstract class z extends b0 implements y {
    public abstract <T extends w> T c(String key, Class<T> modelClass);
}
