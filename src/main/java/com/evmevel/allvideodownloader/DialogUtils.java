/*
 * Builds and shows AlertDialogs. showDialog makes a plain message dialog whose buttons run a
 * ClickCallback and then dismiss. showSimpleDialog, showDialogWithDismiss and showInputDialog each
 * fill null into the arguments they lack and pass down to showEditDialog. showEditDialog adds an
 * EditText and hands its text to an InputCallback from the positive button. Every handler checks
 * its callback for null before calling it, so all callbacks are optional.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils {
    /**
     * Does nothing when context is null. A button is added only when its label is non-null, so
     * null for both labels gives a dialog with title and message but no buttons.
     */
    public static void showDialog(Context context, String title, String message, String positive, ClickCallback positiveCallback, String negative, ClickCallback negativeCallback) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            if (positive != null) {
                builder.setPositiveButton(positive, (dialogInterface, which) -> onPositiveClick(positiveCallback, dialogInterface, which));
            }
            if (negative != null) {
                builder.setNegativeButton(negative, (dialogInterface, which) -> onNegativeClick(negativeCallback, dialogInterface, which));
            }
            builder.create().show();
        }
    }

    /**
     * Runs the callback before dismissing, so the callback still sees the dialog open; with a null
     * callback it only dismisses.
     */
    static void onPositiveClick(ClickCallback callback, DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onAction();
        }
        dialogInterface.dismiss();
    }

    /**
     * Same order as onPositiveClick: callback first, then dismiss.
     */
    static void onNegativeClick(ClickCallback callback, DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onAction();
        }
        dialogInterface.dismiss();
    }

    /**
     * Reads the EditText's text at click time. No dismiss call is made here; AlertDialog closes
     * itself after a standard button click.
     */
    static void onInputConfirmed(InputCallback callback, EditText editText, DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onInput(editText.getText().toString());
        }
    }

    /**
     * Unlike onNegativeClick this makes no dismiss call and relies on AlertDialog closing after
     * the click.
     */
    static void onCancelClick(ClickCallback callback, DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onAction();
        }
    }

    /**
     * A dismiss listener fires on every dismissal, so in showEditDialog a button click is followed
     * by this callback as well.
     */
    static void onDismiss(ClickCallback callback, DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onAction();
        }
    }

    public static interface ClickCallback {
        void onAction();
    }

    public static interface InputCallback {
        void onInput(String text);
    }
    /**
     * Text-input dialog with no prefill text, no hint and no dismiss callback.
     */
    public static void showSimpleDialog(Context context, String title, String message, String positiveText, InputCallback positiveCallback, String negativeText, ClickCallback negativeCallback) {
        showInputDialog(context, title, message, positiveText, positiveCallback, negativeText, negativeCallback, null, null);
    }
    /**
     * Same as showSimpleDialog, with a callback run whenever the dialog is dismissed.
     */
    public static void showDialogWithDismiss(Context context, String title, String message, String positiveText, InputCallback positiveCallback, String negativeText, ClickCallback negativeCallback, ClickCallback dismissCallback) {
        showInputDialog(context, title, message, positiveText, positiveCallback, negativeText, negativeCallback, null, dismissCallback);
    }
    /**
     * Adds prefill text for the EditText; still no hint.
     */
    public static void showInputDialog(Context context, String title, String message, String positiveText, InputCallback positiveCallback, String negativeText, ClickCallback negativeCallback, String prefillText, ClickCallback dismissCallback) {
        showEditDialog(context, title, message, positiveText, positiveCallback, negativeText, negativeCallback, prefillText, null, dismissCallback);
    }
    /**
     * Requires a non-null context. Both buttons are always added, and the message is set only when
     * non-null.
     */
    public static void showEditDialog(Context context, String title, String message, String positiveText, InputCallback positiveCallback, String negativeText, ClickCallback negativeCallback, String prefillText, String hintText, ClickCallback dismissCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (message != null) {
            builder.setMessage(message);
        }
        EditText editText = new EditText(context);
        // Input can grow to at most 6 lines before it scrolls.
        editText.setMaxLines(6);
        // Stops the keyboard from switching to the full-screen extract editor, for example in
        // landscape, so the dialog stays visible while typing.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        if (prefillText != null) {
            editText.setText(prefillText);
        }
        if (hintText != null) {
            editText.setHint(hintText);
        }
        builder.setPositiveButton(positiveText, (dialogInterface, which) -> onInputConfirmed(positiveCallback, editText, dialogInterface, which));
        builder.setNegativeButton(negativeText, (dialogInterface, which) -> onCancelClick(negativeCallback, dialogInterface, which));
        builder.setOnDismissListener(dialogInterface -> onDismiss(dismissCallback, dialogInterface));
        AlertDialog dialog = builder.create();
        // Places the EditText with 38 px spacing left and right, 20 px on top and none below.
        dialog.setView(editText, 38, 20, 38, 0);
        dialog.show();
    }
}
