// Stand-in for AndroidX lifecycle's AndroidViewModel (short name a.o.a_2): a view model that keeps
// the application.
package a.o;

import android.app.Application;

public class a_2 extends w {
    public final Application c;

    public a_2(Application application) {
        c = application;
    }
}
