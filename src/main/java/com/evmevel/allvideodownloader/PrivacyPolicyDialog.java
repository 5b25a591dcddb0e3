/*
 * Builds and shows a consent dialog that cannot be cancelled. It holds a title, HTML policy text
 * with clickable links, a numbered list of extra items and accept and decline buttons. The answer
 * is stored as a boolean in private SharedPreferences. show() first checks the stored flag and,
 * when forceShow is true, the region test in isInEu, which combines network, SIM and time-zone
 * checks. Accept dismisses the dialog, calls onResult(true) and saves true. Decline dismisses it,
 * calls onDismiss and saves false. Labels, colors and items are read only when the view is built
 * inside show, so they must be set before that call.
 */
package com.evmevel.allvideodownloader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.TypeCastException;

public final class PrivacyPolicyDialog {
    private final AppCompatActivity activity;
    /**
     * Assigned by show; stays null if show returns early.
     */
    public AlertDialog dialog;
    private final String appName;
    private final String appVersion;
    private PolicyCallback callback;
    private String acceptLabel;
    private String declineLabel;
    private int declineTextColor;
    private String title;
    private String policyHtml;
    /**
     * Filled by addPolicyItem and copied into the adapter when the view is built. Items added
     * after show do not appear.
     */
    private ArrayList<String> policyItems;
    private boolean forceShow;
    private SharedPreferences prefs;
    private PrivacyPoliciesAdapter adapter;

    /**
     * Colors are parsed once, when the object is built. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, which would fail construction.
     */
    private int backgroundColor = Color.parseColor(Deobfuscator$sources$Release.a(-506399089982580L));
    private int titleColor = Color.parseColor(Deobfuscator$sources$Release.a(-506433449720948L));
    private int textColor = Color.parseColor(Deobfuscator$sources$Release.a(-506330370505844L));
    private int linkColor = Color.parseColor(Deobfuscator$sources$Release.a(-506364730244212L));
    private int listTextColor = Color.parseColor(Deobfuscator$sources$Release.a(-506536528936052L));
    private int acceptButtonColor = Color.parseColor(Deobfuscator$sources$Release.a(-506570888674420L));
    private int buttonTextColor = Color.parseColor(Deobfuscator$sources$Release.a(-506467809459316L));

    /**
     * Returns false when the key has never been written.
     */
    private boolean isAccepted() {
        return prefs.getBoolean(Deobfuscator$sources$Release.a(-505419837439092L), false);
    }

    /**
     * Tests run in order (network, then SIM, then time zone) and stop at the first true result.
     */
    public final boolean isInEu(Context context) {
        return isEuByNetwork(context) || isEuBySim(context) || isEuByTimeZone(context);
    }

    private boolean isEuByNetwork(Context context) {
        try {
            Object systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
            if (systemService != null) {
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                int phoneType = telephonyManager.getPhoneType();
                // Types 2 and 0 are TelephonyManager.PHONE_TYPE_CDMA and PHONE_TYPE_NONE. For
                // those, no network country is read and the result is false.
                if (phoneType != 2 && phoneType != 0) {
                    String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    // Only two-letter codes are checked; they are uppercased before the lookup.
                    if (networkCountryIso == null || networkCountryIso.length() != 2) {
                        return false;
                    }
                    if (isEuCountry(networkCountryIso.toUpperCase())) {
                        return true;
                    }
                }
                return false;
            }
            throw new TypeCastException(Deobfuscator$sources$Release.a(-504951686003828L));
        } catch (Exception ignored) {
            return true;
        }
    }

    private boolean isEuBySim(Context context) {
        try {
            Object systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
            if (systemService != null) {
                String simCountryIso = ((TelephonyManager) systemService).getSimCountryIso();
                // A null code, or one that is not exactly two characters, gives false.
                return simCountryIso != null && simCountryIso.length() == 2 && isEuCountry(simCountryIso.toUpperCase());
            }
            throw new TypeCastException(Deobfuscator$sources$Release.a(-504341800647796L));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Linear scan: a code matches when the name of any EUHelper constant equals it, ignoring case.
     */
    private boolean isEuCountry(String str) {
        EUHelper[] values = EUHelper.values();
        int i = 0;
        int length = values.length;
        while (i < length) {
            EUHelper eUHelper = values[i];
            i++;
            if (stringsEqual(eUHelper.name(), str, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe equality. Two nulls are equal, and a null first argument against a non-null second
     * is not. When z is true, case is ignored, so ("de", "DE", true) is true but ("de", "DE",
     * false) is false.
     */
    public static boolean stringsEqual(String str, String str2, boolean z) {
        if (str == null) {
            return str2 == null;
        }
        if (!z) {
            return str.equals(str2);
        }
        return str.equalsIgnoreCase(str2);
    }

    private boolean isEuByTimeZone(Context context) {
        try {
            // The device's default time zone ID is lowercased before the test.
            String id = TimeZone.getDefault().getID();
            if (id != null) {
                String str = id.toLowerCase();
                // Returns true unless the lowercased ID is at least ten characters long and
                // contains a fixed substring. A null ID or any exception also gives true.
                return (str.length() < 10 || !str.contains(Deobfuscator$sources$Release.a(-504651038293108L))) && true;
            }
            throw new TypeCastException(Deobfuscator$sources$Release.a(-504672513129588L));
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * Reads the current field values, so setters have to run before show. A new adapter is created
     * on every call.
     */
    private View createDialogView() {
        View view = activity.getLayoutInflater().inflate(R.layout.gg, null);
        ((RelativeLayout) view.findViewById(R.id.k1)).setBackgroundColor(backgroundColor);
        ((TextView) view.findViewById(R.id.a6f)).setText(title);
        ((TextView) view.findViewById(R.id.a6f)).setTextColor(titleColor);
        ((TextView) view.findViewById(R.id.a6e)).setText(formatPolicy(policyHtml));
        ((TextView) view.findViewById(R.id.a6e)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.a6e)).setLinkTextColor(linkColor);
        ((TextView) view.findViewById(R.id.a6e)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.an)).setTextColor(buttonTextColor);

        RelativeLayout acceptButton = view.findViewById(R.id.am);
        // The accept button's background drawable is recolored in place, according to its drawable
        // type.
        tintBackground(acceptButton, acceptButtonColor);
        ((TextView) view.findViewById(R.id.an)).setText(acceptLabel);
        ((TextView) view.findViewById(R.id.dr)).setText(declineLabel);
        ((TextView) view.findViewById(R.id.dr)).setTextColor(declineTextColor);

        ((RelativeLayout) view.findViewById(R.id.am)).setOnClickListener(new AcceptClickListener(this));
        ((RelativeLayout) view.findViewById(R.id.ie)).setOnClickListener(new DeclineClickListener(this));

        ((RecyclerView) view.findViewById(R.id.a06)).setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new PrivacyPoliciesAdapter(listTextColor);
        ((RecyclerView) view.findViewById(R.id.a06)).setAdapter(this.adapter);
        PrivacyPoliciesAdapter privacyPoliciesAdapter = this.adapter;
        if (privacyPoliciesAdapter != null) {
            // The items are copied before the view is attached, so the adapter needs no change
            // notification.
            privacyPoliciesAdapter.setPolicies(policyItems);
        }
        return view;
    }

    /**
     * Does nothing for a null view or background. A RippleDrawable on API 21 and later gets a
     * MULTIPLY color filter, which keeps the ripple but tints it. ColorDrawable and
     * GradientDrawable have their fill color replaced. Any other drawable type is left as is. The
     * ripple check comes first.
     */
    private void tintBackground(View view, int i) {
        if (view == null || view.getBackground() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21 && (view.getBackground() instanceof RippleDrawable)) {
            Drawable background = view.getBackground();
            if (background != null) {
                ((RippleDrawable) background).setColorFilter(i, PorterDuff.Mode.MULTIPLY);
                return;
            } else {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-506626723249268L));
            }
        }
        if (view.getBackground() instanceof ColorDrawable) {
            Drawable background = view.getBackground();
            if (background != null) {
                ((ColorDrawable) background).setColor(i);
                return;
            } else {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-505982478154868L));
            }
        }
        if (view.getBackground() instanceof GradientDrawable) {
            Drawable background = view.getBackground();
            if (background != null) {
                ((GradientDrawable) background).setColor(i);
                return;
            } else {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-506313190636660L));
            }
        }
    }

    private Spanned formatPolicy(String str) {
        // The same string resource as the default accept label, substituted for the first
        // placeholder.
        String string = this.activity.getString(R.string.a3);
        // Placeholder tokens in the policy text are replaced in sequence, and two of them wrap
        // appVersion and appName in fixed text. Because each replace works on the result of the
        // one before, the order matters when one replacement contains another token.
        String newString = str.replace(Deobfuscator$sources$Release.a(-505544391490676L), string)
                .replace(Deobfuscator$sources$Release.a(-505720485149812L), Deobfuscator$sources$Release.a(-505746254953588L) + appVersion + Deobfuscator$sources$Release.a(-505668945542260L))
                .replace(Deobfuscator$sources$Release.a(-505681830444148L), Deobfuscator$sources$Release.a(-504749822540916L))
                .replace(Deobfuscator$sources$Release.a(-504788477246580L), Deobfuscator$sources$Release.a(-504685398031476L) + appName + Deobfuscator$sources$Release.a(-504711167835252L))
                .replace(Deobfuscator$sources$Release.a(-504741232606324L), Deobfuscator$sources$Release.a(-504900146396276L))
                .replace(Deobfuscator$sources$Release.a(-504921621232756L), Deobfuscator$sources$Release.a(-504947391036532L))
                .replace(Deobfuscator$sources$Release.a(-504938801101940L), Deobfuscator$sources$Release.a(-504827131952244L));
        // fromHtml(String, int) exists from API 24; flag 0 is Html.FROM_HTML_MODE_LEGACY. Older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(newString, 0);
        }
        return Html.fromHtml(newString);
    }

    static final class DeclineClickListener implements View.OnClickListener {
        final PrivacyPolicyDialog owner;

        DeclineClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
            this.owner = privacyPolicyDialog;
        }

        @Override
        public final void onClick(View view) {
            // The dialog is dismissed before the callback runs; the stored flag is written last.
            owner.dismissDialog();
            PolicyCallback policyCallback = owner.getCallback();
            if (policyCallback != null) {
                policyCallback.onDismiss();
            }
            owner.saveAccepted(false);
        }
    }

    static final class AcceptClickListener implements View.OnClickListener {
        final PrivacyPolicyDialog owner;

        AcceptClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
            this.owner = privacyPolicyDialog;
        }

        @Override
        public final void onClick(View view) {
            // Callback receives true only here, when the user actually accepts in the dialog.
            owner.dismissDialog();
            PolicyCallback policyCallback = owner.getCallback();
            if (policyCallback != null) {
                policyCallback.onResult(true);
            }
            owner.saveAccepted(true);
        }

    }

    public final void dismissDialog() {
        // Nothing is dismissed while the activity is finishing, or when show never created a
        // dialog.
        if (!activity.isFinishing() && dialog != null) {
            Objects.requireNonNull(dialog);
            if (dialog.isShowing() && dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public final void addPolicyItem(String str) {
        policyItems.add(str);
    }

    /**
     * The country codes tested by isEuCountry are the names of this enum's constants.
     */
    enum EUHelper {
        ;
    }

    public PrivacyPolicyDialog(AppCompatActivity appCompatActivity, String appName, String appVersion) {
        this.activity = appCompatActivity;
        this.appName = appName;
        this.appVersion = appVersion;
        // Default texts come from string resources, and the policy HTML goes through formatPolicy
        // when the view is built.
        acceptLabel = activity.getString(R.string.a3);
        declineLabel = activity.getString(R.string.dd);
        declineTextColor = Color.parseColor(Deobfuscator$sources$Release.a(-506502169197684L));
        title = activity.getString(R.string.sp);
        policyHtml = activity.getString(R.string.sq);
        policyItems = new ArrayList<>();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = activity.getSharedPreferences(Deobfuscator$sources$Release.a(-506673967889524L), 0);
    }

    public final PolicyCallback getCallback() {
        return callback;
    }

    public final void setCallback(PolicyCallback policyCallback) {
        callback = policyCallback;
    }

    public final void saveAccepted(boolean z) {
        // apply() writes asynchronously, so a read right after this may still race with the commit
        // to disk.
        prefs.edit().putBoolean(Deobfuscator$sources$Release.a(-504818542017652L), z).apply();
    }

    public final void show() {
        // Once accepted, show never opens the dialog again and reports false to the callback.
        if (isAccepted()) {
            PolicyCallback policyCallback = callback;
            if (policyCallback != null) {
                policyCallback.onResult(false);
                return;
            }
            return;
        }
        // With forceShow set and no region match, the dialog is skipped and the callback also gets
        // false.
        if (forceShow && !isInEu(activity)) {
            PolicyCallback policyCallback2 = callback;
            if (policyCallback2 != null) {
                policyCallback2.onResult(false);
                return;
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(createDialogView());
        // Back press and outside touches cannot close the dialog, so it ends only through the
        // accept or decline buttons.
        builder.setCancelable(false);
        dialog = builder.show();
    }

    /**
     * onResult(true) follows an accept in the dialog, and onResult(false) means the dialog was
     * skipped. onDismiss follows a decline.
     */
    public interface PolicyCallback {
        void onResult(boolean z);
        void onDismiss();
    }

}
