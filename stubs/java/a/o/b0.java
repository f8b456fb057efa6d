// Stand-in for AndroidX lifecycle's ViewModelProvider.OnRequeryFactory (short name a.o.b0): b() is
// told of a view model that is handed out again.
package a.o;

public class b0 {
    public void b(w viewModel) {
    }
}
