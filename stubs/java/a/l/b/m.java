// Stand-in for AndroidX Fragment (short name a.l.b.m): a screen piece that a FragmentManager b0
// attaches to its activity and whose R() view it puts into a container.
package a.l.b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.o.c0;
import a.o.w;
import a.o.y;

public class m {
    /** The layout inflater handed to R(); null until the fragment is shown. */
    public LayoutInflater M;

    Activity host;
    int containerId;
    View view;
    private c0 store;

    /** onCreateView: returns the fragment's view, or null for none. */
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity the fragment is attached to, or null. */
    public final Activity g() {
        return host;
    }

    public Context k() {
        return host;
    }

    public final Resources z() {
        return host.getResources();
    }

    /** This fragment's own ViewModelStore. */
    public c0 i() {
        if (store == null) {
            store = new c0();
        }
        return store;
    }

    /** A factory that makes AndroidViewModels through their (Application) constructor. */
    public y l() {
        Application application = host.getApplication();
        return new y() {
            @Override
            public <T extends w> T a(Class<T> modelClass) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    /** The view lifecycle owner; the fragment itself stands for it. */
    public Object E() {
        return this;
    }

    public LayoutInflater j0(Bundle savedInstanceState) {
        return host.getLayoutInflater();
    }

    public void x0(Intent intent) {
        host.startActivity(intent);
    }
}
