/*
 * Shows an alert dialog with localized title and message. Its positive button starts an intent
 * built from a constant prefix plus a target value, and tries a second intent if the first has no
 * handler. showMarketPrompt reads the store package name and the finish flag from config into
 * static fields and then shows the default dialog, which reads those statics. showUrlDialog takes
 * its URL and finish flag as parameters instead. When the finish flag is true, the dialog cannot
 * be cancelled and the button also finishes the activity.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class Appb {

    /**
     * Read inside the click listener at click time, so a later showMarketPrompt call changes what
     * an already open dialog will launch.
     */
    public static String storePackageName;
    /**
     * True makes the default dialog non-cancelable and makes its button finish the activity after
     * launching.
     */
    public static boolean finishOnAction = false;

    private static void showDefaultDialog(final Activity activity) {
        // The dialog is skipped when the package name equals the constant it is compared with; a
        // null name still shows it, because equals on the constant returns false.
        if (!Deobfuscator$sources$Release.a(-267212361268340L).equals(Appb.storePackageName)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringList.getLocalizedString(R.string.a2x));
            builder.setMessage(StringList.getLocalizedString(R.string.a2z));
            // Cancelable only when the button will not finish the activity, so a finishing prompt
            // can only be left through the button.
            builder.setCancelable(!finishOnAction);
            builder.setPositiveButton(StringList.getLocalizedString(R.string.a2x), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Try the primary target first, fall back to the alternative one
                    try {
                        activity.startActivity(new Intent(Deobfuscator$sources$Release.a(-268397772242036L), Uri.parse(Deobfuscator$sources$Release.a(-268513736359028L) + Appb.storePackageName)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Deobfuscator$sources$Release.a(-268466491718772L), Uri.parse(Deobfuscator$sources$Release.a(-268582455835764L) + Appb.storePackageName)));
                    }
                    if (finishOnAction) {
                        activity.finish();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Same dialog as showDefaultDialog, but the finishOnAction parameter shadows the static field,
     * so the static is neither read nor changed here.
     */
    public static void showUrlDialog(final Activity activity, final String redirectUrl, final boolean finishOnAction) {
        // Skipped when redirectUrl equals the constant it is compared with.
        if (!Deobfuscator$sources$Release.a(-267199476366452L).equals(redirectUrl)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringList.getLocalizedString(R.string.a2x));
            builder.setMessage(StringList.getLocalizedString(R.string.a2z));
            builder.setCancelable(!finishOnAction);
            builder.setPositiveButton(StringList.getLocalizedString(R.string.a2x), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        activity.startActivity(new Intent(Deobfuscator$sources$Release.a(-267805066755188L), Uri.parse(Deobfuscator$sources$Release.a(-267783591918708L) + redirectUrl)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Deobfuscator$sources$Release.a(-267873786231924L), Uri.parse(Deobfuscator$sources$Release.a(-268127189302388L) + redirectUrl)));
                    }
                    if (finishOnAction) {
                        activity.finish();
                    }
                }
            });
            builder.create().show();
        }
    }

    public static void showMarketPrompt(Activity redirect) {
        // Stored in the static field before the dialog is built, so both showDefaultDialog and its
        // click listener see this value.
        storePackageName = AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-268208793681012L), Deobfuscator$sources$Release.a(-267276785777780L));
        // Derived by checking whether a constant string ends with the configured value, not by
        // equality.
        finishOnAction = Deobfuscator$sources$Release.a(-267281080745076L).endsWith(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-267298260614260L), Deobfuscator$sources$Release.a(-267186591464564L)));
        showDefaultDialog(redirect);
    }
}
