// Stand-in for AndroidX FragmentTransaction: replace() replaces a container's fragment, commit()
// commits.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract void replace(int containerId, Fragment fragment, String tag);

    public abstract void commit();
}
