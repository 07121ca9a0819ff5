package ba.klix.android.ui.profile;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

import ba.klix.android.R;

/**
 * Opens a screen with a circular reveal of its activity_reveal_root, growing from the point of
 * the screen the user touched (x and y extras of the starting intent).
 */
final class Reveal {

    private static final String EXTRA_X = "EXTRA_REVEAL_X";
    private static final String EXTRA_Y = "EXTRA_REVEAL_Y";

    private Reveal() {
    }

    static Intent withPoint(Intent intent, int x, int y) {
        return intent.putExtra(EXTRA_X, x).putExtra(EXTRA_Y, y);
    }

    /**
     * Call after setContentView. Does nothing when the intent carries no point, and on a
     * recreated activity.
     */
    static void start(Activity activity, Bundle savedInstanceState) {
        final View root = activity.findViewById(R.id.activity_reveal_root);
        Intent intent = activity.getIntent();
        if (savedInstanceState != null || root == null || !intent.hasExtra(EXTRA_X)) {
            return;
        }
        final int x = intent.getIntExtra(EXTRA_X, 0);
        final int y = intent.getIntExtra(EXTRA_Y, 0);
        root.setVisibility(View.INVISIBLE);
        root.post(new Runnable() {
            @Override
            public void run() {
                root.setVisibility(View.VISIBLE);
                if (!root.isAttachedToWindow() || root.getWidth() == 0) {
                    return;
                }
                int[] origin = new int[2];
                root.getLocationOnScreen(origin);
                float radius = (float) Math.hypot(root.getWidth(), root.getHeight());
                Animator animator = ViewAnimationUtils.createCircularReveal(root, x - origin[0], y - origin[1], 0, radius);
                animator.start();
            }
        });
    }
}
