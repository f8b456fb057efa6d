// Stand-in for AndroidX lifecycle's AndroidViewModel (short name a.o.a_2): a view model made with
// the application.
package a.o;

import android.app.Application;

public class a_2 extends w {
    public a_2(Application application) {
    }
}
