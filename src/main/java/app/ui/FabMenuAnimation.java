package app.ui;

import android.view.View;

/**
 * The show and hide animations of the floating action menu entries.
 */
public final class FabMenuAnimation {

    /**
     * Shows a menu entry: it slides up into place while fading in.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(200).translationY(0).alpha(1f).setListener(new AnimationEndIdleListener()).start();
    }

    /**
     * Hides a menu entry: it slides down while fading out, then is gone.
     */
    public static void hide(View view) {
        view.animate().setDuration(200).translationY(view.getHeight()).alpha(0f).setListener(new HideOnAnimationEndListener(view)).start();
    }
}
