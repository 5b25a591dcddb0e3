/*
 * Vertical settings panel for video playback that inflates its own layout, looks up each row,
 * label and checkbox once in the constructor, and hands user input to a presenter. The presenter
 * talks back through SettingsVideoViewBinder, which writes directly to the public view fields, so
 * the constructor assigns those fields before it creates the presenter. Click and check listeners
 * are small nested classes that forward to the presenter. The two edit dialogs check their input
 * in their own callbacks before they touch the player or the floating-size manager. Attaching to
 * and detaching from the window start and stop the presenter.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.TypeCastException;

public final class SettingsVideoView extends LinearLayout {
    /**
     * Assigned from View.inflate with this view as root, so it refers to this view itself;
     * findView searches from it and works only after that assignment.
     */
    private View rootView;
    public final CheckBox autoPlayCheck;
    public final View autoPlayRow;
    public final TextView autoPlayHint;
    public final TextView autoPlayLabel;
    public final CardView cardView;
    public final TextView summaryView;
    public final TextView titleView;
    public final TextView valueView;
    public final View rowOneView;
    public final View rowThreeView;
    public final CheckBox backgroundPlayCheck;
    public final View backgroundPlayRow;
    public final TextView backgroundPlayHint;
    public final TextView backgroundPlayLabel;
    /**
     * Either the real presenter or, in layout preview, a no-op one; it is final, so the choice is
     * made once in the constructor.
     */
    public final SettingsVideoPresenterContract presenter;
    public final View floatingSizeDivider;
    public final View floatingSizeRow;
    public final TextView floatingSizeLabel;
    public final TextView floatingOpeningHint;
    public final View floatingOpeningDivider;
    public final View floatingOpeningRow;
    public final TextView floatingOpeningLabel;
    /**
     * Receives the floating-opening description through setAccountText, is colored as secondary
     * text, and its visibility follows the floating rows.
     */
    public final TextView accountText;
    public final TextView accountLabelText;
    public final TextView accountHintText;

    /**
     * The binder keeps this view and writes straight to its public fields, so it is created only
     * after the constructor has assigned them.
     */
    private final SettingsVideoViewBinder createContract() {
        return new SettingsVideoViewBinder(this);
    }

    private final SettingsVideoPresenterContract createPresenter() {
        // isInEditMode is true in layout preview tools; returning the no-op presenter there keeps
        // the constructor from reaching YApp or ApplicationGraph.
        if (isInEditMode()) {
            return new NoOpVideoPresenter();
        }
        SettingsVideoViewContract contract = createContract();
        // The player manager comes from the application instance, while the floating-size, product
        // and theme managers come from ApplicationGraph.provider. All of them go to the presenter
        // together with the binder and a formatter bound to this view.
        PlayerManager manager = YApp.Companion.getInstance().getPlayerManager();
        return new SettingsVideoViewPresenter(
                contract,
                manager,
                ApplicationGraph.provider.providePlayerFloatingSizeManager(),
                ApplicationGraph.provider.provideProductManager(),
                ApplicationGraph.provider.provideThemeManager(),
                new ViewStringFormatter(this));
    }

    private final TextView findTextView(int resId) {
        return (TextView) findView(resId);
    }

    /**
     * The generic return is unchecked, so a wrong type for an id fails with ClassCastException
     * where the result is assigned, not inside this method.
     */
    private final <T extends View> T findView(int resId) {
        return rootView.findViewById(resId);
    }

    public final void showToast(String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), message, 0).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The superclass runs first, so the view is attached before the presenter registers its
        // listeners and pushes theme and state.
        presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter unregisters before the superclass detaches, the reverse of the attach
        // order.
        presenter.onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * Opens the floating-opening chooser, handing over the constructor's context as an Activity.
     */
    static final class FloatingOpeningClickListener implements View.OnClickListener {
        final SettingsVideoView view;
        final Context context;

        FloatingOpeningClickListener(SettingsVideoView view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public final void onClick(View unused) {
            SettingsVideoPresenterContract presenter = view.presenter;
            Context context = this.context;
            // A null context fails here with TypeCastException; a context that is not null but is
            // not an Activity fails at the cast below with ClassCastException.
            if (context == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.getString(-428106131143796L));
            }
            presenter.chooseFloatingOpening((Activity) context);
        }
    }

    static final class FloatingSizeClickListener implements View.OnClickListener {
        final SettingsVideoView view;

        FloatingSizeClickListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View unused) {
            view.presenter.onFloatingSizeClick();
        }
    }

    /**
     * Reset control handler; the presenter releases the player and refreshes the status text.
     */
    static final class ResetClickListener implements View.OnClickListener {
        final SettingsVideoView view;

        ResetClickListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View unused) {
            view.presenter.onResetClick();
        }
    }

    static final class BackgroundPlayRowClickListener implements View.OnClickListener {
        final SettingsVideoView view;

        BackgroundPlayRowClickListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View unused) {
            // Tapping the row inverts the checkbox and sends the new value to the presenter. For
            // example, an unchecked box becomes checked and setBackgroundPlay(true) is called.
            boolean nextChecked = !view.backgroundPlayCheck.isChecked();
            view.backgroundPlayCheck.setChecked(nextChecked);
            view.presenter.setBackgroundPlay(nextChecked);
        }
    }

    /**
     * Fires on direct taps on the checkbox and whenever setChecked changes its state, including
     * calls from the row listener and from the binder.
     */
    static final class BackgroundPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
        final SettingsVideoView view;

        BackgroundPlayCheckListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onCheckedChanged(CompoundButton unused, boolean isChecked) {
            view.presenter.setBackgroundPlay(isChecked);
        }
    }

    static final class AutoPlayRowClickListener implements View.OnClickListener {
        final SettingsVideoView view;

        AutoPlayRowClickListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View unused) {
            // Same toggle as the background row: the inverted value is written to the checkbox and
            // then passed to setAutoPlay.
            boolean nextChecked = !view.autoPlayCheck.isChecked();
            view.autoPlayCheck.setChecked(nextChecked);
            view.presenter.setAutoPlay(nextChecked);
        }
    }

    /**
     * Like the background-play listener, this also runs when setChecked changes the box from code.
     */
    static final class AutoPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
        final SettingsVideoView view;

        AutoPlayCheckListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onCheckedChanged(CompoundButton unused, boolean isChecked) {
            view.presenter.setAutoPlay(isChecked);
        }
    }

    static final class AccountClickListener implements View.OnClickListener {
        final SettingsVideoView view;

        AccountClickListener(SettingsVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View unused) {
            view.presenter.onAccountClick();
        }
    }

    /**
     * Resolves valueRes to text and passes it as the only format argument of patternRes. For a
     * pattern with one %s placeholder, the value's text takes its place.
     */
    public static final class ViewStringFormatter implements SettingsVideoViewPresenter.StringFormatter {
        final SettingsVideoView view;

        ViewStringFormatter(SettingsVideoView videoView) {
            this.view = videoView;
        }

        @Override
        public String format(int patternRes, int valueRes) {
            return view.getContext().getString(patternRes, view.getContext().getString(valueRes));
        }
    }

    /**
     * Used only in layout preview; each callback does nothing, so the view can render without any
     * managers.
     */
    public static final class NoOpVideoPresenter implements SettingsVideoPresenterContract {
        NoOpVideoPresenter() {}

        @Override
        public void chooseFloatingOpening(Activity unused) {}

        @Override
        public void onDetach() {}

        @Override
        public void setAutoPlay(boolean unused) {}

        @Override
        public void onFloatingSizeClick() {}

        @Override
        public void setBackgroundPlay(boolean unused) {}

        @Override
        public void onResetClick() {}

        @Override
        public void onAccountClick() {}

        @Override
        public void onAttach() {}
    }

    /**
     * Implements the view contract by writing to SettingsVideoView's public fields. Visibility
     * arguments are View constants such as 0 for VISIBLE or 8 for GONE and are passed through
     * unchanged.
     */
    public static final class SettingsVideoViewBinder implements SettingsVideoViewContract {
        final SettingsVideoView view;

        SettingsVideoViewBinder(SettingsVideoView videoView) {
            this.view = videoView;
        }

        @Override
        public void setAccountVisibility(int visibility) {
            view.accountText.setVisibility(visibility);
        }

        @Override
        public void setFloatingOpeningRowVisibility(int visibility) {
            view.floatingOpeningRow.setVisibility(visibility);
        }

        @Override
        public void setRowOneVisibility(int visibility) {
            view.rowOneView.setVisibility(visibility);
        }

        @Override
        public void setFloatingOpeningDividerVisibility(int visibility) {
            view.floatingOpeningDivider.setVisibility(visibility);
        }

        @Override
        public void setAccountText(String text) {
            view.accountText.setText(text);
        }

        @Override
        public void setValueTextRes(int textRes) {
            // Takes a string resource id, not text; TextView.setText(int) looks the string up.
            view.valueView.setText(textRes);
        }

        @Override
        public void setRowThreeVisibility(int visibility) {
            view.rowThreeView.setVisibility(visibility);
        }

        @Override
        public void setAutoPlayRowVisibility(int visibility) {
            view.autoPlayRow.setVisibility(visibility);
        }

        @Override
        public void setCardBackgroundColor(int colorRes) {
            // colorRes is a resource id; ContextCompat.getColor turns it into a color value
            // against the view's context before it reaches the card.
            CardView card = view.cardView;
            card.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }

        @Override
        public void setAutoPlayChecked(boolean checked) {
            view.autoPlayCheck.setChecked(checked);
        }

        @Override
        public void setFloatingSizeLabelVisibility(int visibility) {
            view.floatingSizeLabel.setVisibility(visibility);
        }

        @Override
        public void setBackgroundPlayChecked(boolean checked) {
            view.backgroundPlayCheck.setChecked(checked);
        }

        @Override
        public void showAccountDialog() {
            // The text the user enters is delivered to PhoneNumberInputListener, which checks it
            // before storing anything.
            DialogUtils.showEditDialog(
                    view.getContext(),
                    Deobfuscator$sources$Release.getString(-427552080362612L),
                    Deobfuscator$sources$Release.getString(-427461886049396L),
                    Deobfuscator$sources$Release.getString(-427676634414196L),
                    new PhoneNumberInputListener(this),
                    Deobfuscator$sources$Release.getString(-427706699185268L),
                    null,
                    Deobfuscator$sources$Release.getString(-427599325002868L),
                    Deobfuscator$sources$Release.getString(-427603619970164L),
                    null);
        }

        static final class PhoneNumberInputListener implements DialogUtils.InputCallback {
            final SettingsVideoViewBinder binder;

            PhoneNumberInputListener(SettingsVideoViewBinder binder) {
                this.binder = binder;
            }

            @Override
            public final void onInput(String phoneNumber) {
                // Only input of exactly 11 characters is passed to the player manager's
                // setVideoUrl. Any other length, empty text included, shows a toast and changes
                // nothing; for example, a 10-character entry is rejected.
                if (phoneNumber.length() != 11) {
                    binder.view.showToast(Deobfuscator$sources$Release.getString(-427272907488372L));
                } else {
                    YApp.Companion.getInstance().getPlayerManager().setVideoUrl(phoneNumber);
                }
            }
        }

        @Override
        public void setFloatingOpeningLabelVisibility(int visibility) {
            view.floatingOpeningLabel.setVisibility(visibility);
        }

        @Override
        public void setFloatingSizeRowVisibility(int visibility) {
            view.floatingSizeRow.setVisibility(visibility);
        }

        @Override
        public void setFloatingOpeningHintVisibility(int visibility) {
            view.floatingOpeningHint.setVisibility(visibility);
        }

        @Override
        public void setBackgroundPlayRowVisibility(int visibility) {
            view.backgroundPlayRow.setVisibility(visibility);
        }

        @Override
        public void showFloatingSizeDialog() {
            // One manager instance both fills the dialog with its current size, turned into text
            // by String.valueOf, and receives the new size in the callback.
            PlayerFloatingSizeManager manager = ApplicationGraph.provider.providePlayerFloatingSizeManager();
            DialogUtils.showEditDialog(
                    view.getContext(),
                    Deobfuscator$sources$Release.getString(-427637979708532L),
                    Deobfuscator$sources$Release.getString(-426736036576372L),
                    Deobfuscator$sources$Release.getString(-426955079908468L),
                    new FloatingSizeInputListener(this, manager),
                    Deobfuscator$sources$Release.getString(-426985144679540L),
                    null,
                    String.valueOf(manager.getSize()),
                    Deobfuscator$sources$Release.getString(-427015209450612L),
                    null);
        }

        static final class FloatingSizeInputListener implements DialogUtils.InputCallback {
            final SettingsVideoViewBinder binder;
            final PlayerFloatingSizeManager playerSizeManager;

            FloatingSizeInputListener(SettingsVideoViewBinder binder, PlayerFloatingSizeManager manager) {
                this.binder = binder;
                this.playerSizeManager = manager;
            }

            // Accepts only sizes between 150 and 250.
            @Override
            public final void onInput(String value) {
                try {
                    // Integer.parseInt throws NumberFormatException for empty or null text,
                    // decimals such as 200.5, and values outside int range, all handled by the
                    // catch below. Example: 149 shows the first toast, 251 the second, and 200
                    // calls setSize(200); 150 and 250 themselves are accepted.
                    int size = Integer.parseInt(value);
                    if (size < 150) {
                        binder.view.showToast(Deobfuscator$sources$Release.getString(-427178418207860L));
                    } else if (size > 250) {
                        binder.view.showToast(Deobfuscator$sources$Release.getString(-427384576638068L));
                    } else {
                        playerSizeManager.setSize(size);
                    }
                } catch (NumberFormatException e) {
                    binder.view.showToast(Deobfuscator$sources$Release.getString(-427324447095924L));
                }
            }
        }

        @Override
        public void setFloatingSizeDividerVisibility(int visibility) {
            view.floatingSizeDivider.setVisibility(visibility);
        }

        /**
         * Converts the resource once and applies it to all six label texts; hints and values take
         * the secondary color instead.
         */
        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.titleView.setTextColor(color);
            view.autoPlayLabel.setTextColor(color);
            view.backgroundPlayLabel.setTextColor(color);
            view.floatingSizeLabel.setTextColor(color);
            view.floatingOpeningLabel.setTextColor(color);
            view.accountLabelText.setTextColor(color);
        }

        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            // Applies to seven texts, including accountText, which also shows the floating-opening
            // description.
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.summaryView.setTextColor(color);
            view.valueView.setTextColor(color);
            view.autoPlayHint.setTextColor(color);
            view.backgroundPlayHint.setTextColor(color);
            view.floatingOpeningHint.setTextColor(color);
            view.accountText.setTextColor(color);
            view.accountHintText.setTextColor(color);
        }
    }

    // Bits 1 and 2 of the mask select the default attrs and defStyleAttr.
    public SettingsVideoView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unused) {
        // Example: mask 6 clears both values and calls (context, null, 0); mask 2 keeps the given
        // defStyleAttr and drops attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SettingsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this LinearLayout and attaches it, so every lookup below
        // searches the inflated children.
        rootView = View.inflate(context, R.layout.ie, this);
        cardView = (CardView) findView(R.id.ad2);
        summaryView = findTextView(R.id.acd);
        titleView = findTextView(R.id.aci);
        valueView = findTextView(R.id.ach);
        rowOneView = findView(R.id.act);
        autoPlayRow = findView(R.id.acs);
        autoPlayLabel = findTextView(R.id.acr);
        autoPlayHint = findTextView(R.id.acu);
        autoPlayCheck = (CheckBox) findView(R.id.acq);
        rowThreeView = findView(R.id.aco);
        backgroundPlayRow = findView(R.id.acn);
        backgroundPlayLabel = findTextView(R.id.acm);
        backgroundPlayHint = findTextView(R.id.acp);
        backgroundPlayCheck = (CheckBox) findView(R.id.acl);
        floatingSizeDivider = findView(R.id.ad1);
        floatingSizeRow = findView(R.id.ad0);
        floatingSizeLabel = findTextView(R.id.acz);
        floatingOpeningHint = findTextView(R.id.acy);
        floatingOpeningDivider = findView(R.id.acx);
        floatingOpeningRow = findView(R.id.acw);
        floatingOpeningLabel = findTextView(R.id.acv);
        accountText = findTextView(R.id.ack);
        View accountButton = findView(R.id.acg);
        accountLabelText = findTextView(R.id.acf);
        accountHintText = findTextView(R.id.ace);
        // Created after every field above is assigned, because the binder and the listeners read
        // those fields.
        presenter = createPresenter();
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // Listeners are set after the presenter exists, since each one reads view.presenter when
        // it fires.
        autoPlayCheck.setOnCheckedChangeListener(new AutoPlayCheckListener(this));
        autoPlayRow.setOnClickListener(new AutoPlayRowClickListener(this));
        backgroundPlayCheck.setOnCheckedChangeListener(new BackgroundPlayCheckListener(this));
        backgroundPlayRow.setOnClickListener(new BackgroundPlayRowClickListener(this));
        // The reset control has no field; it is looked up on this view only to attach its
        // listener.
        findViewById(R.id.acj).setOnClickListener(new ResetClickListener(this));
        floatingSizeRow.setOnClickListener(new FloatingSizeClickListener(this));
        // Captures the constructor's context for the opening chooser, which needs it to be an
        // Activity.
        floatingOpeningRow.setOnClickListener(new FloatingOpeningClickListener(this, context));
        accountButton.setOnClickListener(new AccountClickListener(this));
    }
}
