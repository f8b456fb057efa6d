// Stand-in for AndroidX Fragment: a screen piece that a FragmentManager attaches to its activity
// and whose onCreateView() view it puts into a container.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class Fragment {
    /** The layout inflater handed to onCreateView(); null until the fragment is shown. */
    public LayoutInflater layoutInflater;

    Activity host;
    int containerId;
    View view;
    private ViewModelStore store;

    /** Returns the fragment's view, or null for none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity the fragment is attached to, or null. */
    public final Activity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        return host.getResources();
    }

    /** This fragment's own ViewModelStore. */
    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    /** A factory that makes AndroidViewModels through their (Application) constructor. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Application application = host.getApplication();
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    /** The view lifecycle owner; the fragment itself stands for it. */
    public Object getViewLifecycleOwner() {
        return this;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return host.getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
