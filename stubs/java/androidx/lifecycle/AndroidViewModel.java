// Stand-in for AndroidX lifecycle's AndroidViewModel: a view model made with the application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    public AndroidViewModel(Application application) {
    }
}
