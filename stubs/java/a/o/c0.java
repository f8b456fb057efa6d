// Stand-in for AndroidX lifecycle's ViewModelStore (short name a.o.c0): view models by key.
package a.o;

import java.util.HashMap;

public class c0 {
    public final HashMap<String, w> a = new HashMap<>();
}
