/*
 * Static helpers for user feedback: a red, long snackbar for failures and a green, short one for
 * confirmations, both tied to a given view, plus error and success alert dialogs in the error
 * dialog theme.
 */
package ba.klix.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ba.klix.android.R;

import com.google.android.material.snackbar.Snackbar;

public class InfoUtils {

    public static void showNegativeToast(View view, String msg) {
        // Snackbar.make looks up from view for a suitable parent to attach to, so any view on
        // screen can be passed.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        View snackView = snackbar.getView();
        // Only the snackbar background is tinted; text keeps its default style.
        int backgroundColor = view.getContext().getResources().getColor(R.color.red_500);
        snackView.setBackgroundColor(backgroundColor);

        snackbar.show();
    }

    public static void showAffirmativeToast(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        View snackView = snackbar.getView();
        int backgroundColor = view.getContext().getResources().getColor(R.color.green_500);
        snackView.setBackgroundColor(backgroundColor);
        snackbar.show();
    }

    public static void showErrorDialog(Context context, String message) {
        // A null context returns quietly and shows no dialog.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context, R.style.errorDialogTheme)
                .setTitle(R.string.error)
                .setMessage(message)
                .setNeutralButton(R.string.ok, null)
                .show();
    }

    /**
     * The listener runs when OK is tapped, so callers can continue after the user confirms.
     */
    public static void showSuccessDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context, R.style.errorDialogTheme)
                .setTitle(R.string.success)
                .setMessage(message)
                .setNeutralButton(R.string.ok, listener)
                .show();
    }
}
