// Stand-in for AndroidX FragmentController: its field host is the FragmentHostCallback that holds
// the FragmentManager.
package androidx.fragment.app;

public class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
