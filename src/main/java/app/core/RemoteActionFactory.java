/*
 * Builds an Android RemoteAction from an icon, a title, a description and the PendingIntent that
 * fires when the action is chosen.
 */
package app.core;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionFactory {
    public static RemoteAction createAction(Icon icon, CharSequence title,
                                            CharSequence description, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, description, pendingIntent);
    }
}
