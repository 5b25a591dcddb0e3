/*
 * Drives the video settings view from a PlayerManager, a floating-size manager, a product manager
 * and a ThemeManager. onAttach registers a theme listener and a playback callback, then pushes the
 * theme, a status text and row visibilities derived from the player's state; the
 * completed-playback callback repeats the state-based updates. Actions from the view go to the
 * player or the floating-size manager, except the floating-opening choice, which first requires
 * the product manager to report availability. onDetach removes both listeners, so attach and
 * detach must be called in pairs.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.os.Build;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsVideoViewPresenter implements SettingsVideoPresenterContract {
    private final SettingsVideoViewContract view;
    private final PlayerManager playerManager;
    private final PlayerFloatingSizeManager floatingSizeManager;
    private final ProductManager productManager;
    private final ThemeManager themeManager;
    private final StringFormatter formatter;
    /**
     * Both listeners are created in field initializers, so the objects added in onAttach are the
     * same ones removed in onDetach.
     */
    private final VideoThemeListener themeListener = createThemeListener();
    private final PlayerStateListener playerListener = createPlayerListener();

    public SettingsVideoViewPresenter(SettingsVideoViewContract view, PlayerManager playerManager, PlayerFloatingSizeManager floatingSizeManager, ProductManager productManager, ThemeManager themeManager, StringFormatter formatter) {
        this.view = view;
        this.playerManager = playerManager;
        this.floatingSizeManager = floatingSizeManager;
        this.productManager = productManager;
        this.themeManager = themeManager;
        this.formatter = formatter;
    }

    /**
     * A theme switch changes only the text colors and the card background; row visibility and
     * checkbox state are left alone.
     */
    private final void applyTheme(Theme activeTheme) {
        view.setTextPrimaryColorRes(activeTheme.getTextPrimaryColorRes());
        view.setTextSecondaryColorRes(activeTheme.getTextSecondaryColorRes());
        view.setCardBackgroundColor(activeTheme.getBackgroundColorRes());
    }

    private final PlayerStateListener createPlayerListener() {
        return new PlayerStateListener(this);
    }

    private final VideoThemeListener createThemeListener() {
        return new VideoThemeListener(this);
    }

    /**
     * Player states 1 to 4 each select their own text, while state 0 and any other value keep
     * R.string.a72. For example, state 3 selects R.string.a73.
     */
    private final void showStatusMessage(int state) {
        int stringRes = R.string.a72;
        if (state != 0) {
            if (state == 1) {
                stringRes = R.string.a71;
            } else if (state == 2) {
                stringRes = R.string.a74;
            } else if (state == 3) {
                stringRes = R.string.a73;
            } else if (state == 4) {
                stringRes = R.string.a76;
            }
        }
        view.setValueTextRes(stringRes);
    }

    /**
     * Called only from chooseFloatingOpening, so the account text is set after a change of opening
     * and not on attach.
     */
    private final void updateFloatingSizeText() {
        int labelRes;
        // forLabel maps the current opening's ordinal to 1, 2 or 3; any other value throws
        // NoWhenBranchMatchedException.
        switch (FloatingOpeningMappings.forLabel[floatingSizeManager.getOpening().ordinal()]) {
            case 1:
                labelRes = R.string.a7b;
                break;
            case 2:
                labelRes = R.string.a7e;
                break;
            case 3:
                labelRes = R.string.a7c;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The view's formatter inserts the chosen label's text into R.string.a7a before the
        // replacement below.
        String modeText = formatter.format(R.string.a7a, labelRes);
        // replaceAll treats its first argument as a regular expression, not as literal text.
        view.setAccountText(modeText.replaceAll(Deobfuscator$sources$Release.getString(-426130446187636L),
                Deobfuscator$sources$Release.getString(-426173395860596L)));
    }

    // Uses the player's current state when bit 0 of the mask is set.
    static void showStatusMessage$default(SettingsVideoViewPresenter presenter, int state, int mask, Object unused) {
        if ((mask & 1) != 0) {
            state = presenter.playerManager.getState();
        }
        presenter.showStatusMessage(state);
    }

    // Uses the manager's current theme when bit 0 of the mask is set.
    static void applyTheme$default(SettingsVideoViewPresenter presenter, Theme activeTheme, int mask, Object unused) {
        if ((mask & 1) != 0) {
            activeTheme = presenter.themeManager.getTheme();
        }
        presenter.applyTheme(activeTheme);
    }

    @Override
    public void chooseFloatingOpening(Activity activity) {
        // When the product is not available, a product request is started, nothing is saved and
        // the method returns.
        if (!productManager.isAvailable()) {
            productManager.requestProduct(new LoginRequiredCallback(activity));
            return;
        }
        // Cycles the opening: the lookup value picks the next one, with 1 giving SECOND, 2 giving
        // THIRD and 3 giving FIRST. For example, a lookup of 3 saves FIRST; any other value
        // throws.
        int next = FloatingOpeningMappings.forNextOpening[floatingSizeManager.getOpening().ordinal()];
        PlayerFloatingSizeOpening nextOpening;
        switch (next) {
            case 1:
                nextOpening = PlayerFloatingSizeOpening.SECOND;
                break;
            case 2:
                nextOpening = PlayerFloatingSizeOpening.THIRD;
                break;
            case 3:
                nextOpening = PlayerFloatingSizeOpening.FIRST;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Saved before the text refresh, so updateFloatingSizeText reads the new opening.
        floatingSizeManager.saveOpening(nextOpening);
        updateFloatingSizeText();
    }

    @Override
    public void onAttach() {
        // Listeners are registered before the initial pushes, so changes from this point on reach
        // the view.
        themeManager.addListener(themeListener);
        playerManager.addPlaybackCallback(playerListener);
        applyTheme$default(this, null, 1, null);
        // The 0 is ignored because mask 1 makes the helper read playerManager.getState().
        showStatusMessage$default(this, 0, 1, null);
        updateRowsVisibility();
        updateFloatingRowsVisibility();
    }

    @Override
    public void onDetach() {
        playerManager.removePlaybackCallback(playerListener);
        themeManager.removeListener(themeListener);
    }

    @Override
    public void setAutoPlay(boolean enabled) {
        // The auto-play switch controls setPlaybackEnabled, and the background-play switch below
        // controls setLooping.
        playerManager.setPlaybackEnabled(enabled);
    }

    @Override
    public void onFloatingSizeClick() {
        view.showFloatingSizeDialog();
    }

    @Override
    public void setBackgroundPlay(boolean enabled) {
        playerManager.setLooping(enabled);
    }

    @Override
    public void onResetClick() {
        // Only the status text is refreshed here; row visibility stays as it is until onCompleted
        // or the next attach.
        playerManager.release();
        showStatusMessage$default(this, 0, 1, null);
    }

    @Override
    public void onAccountClick() {
        view.showAccountDialog();
    }

    public final void updateRowsVisibility() {
        // Below API level 26 the four playback rows are hidden (8 is GONE), and the checkboxes are
        // not updated.
        if (Build.VERSION.SDK_INT < 26) {
            view.setRowOneVisibility(8);
            view.setAutoPlayRowVisibility(8);
            view.setRowThreeVisibility(8);
            view.setBackgroundPlayRowVisibility(8);
            return;
        }
        int state = playerManager.getState();
        // States 0 and 1 show the rows (0 is VISIBLE) and states 2 to 4 hide them. Any other state
        // throws IllegalStateException with the state appended to the message.
        boolean enabled = state == 0 || state == 1;
        int visibility = enabled ? 0 : 8;
        if (!enabled) {
            if (state != 2 && state != 3 && state != 4) {
                throw new IllegalStateException(Deobfuscator$sources$Release.getString(-427118288665716L) + state);
            }
        }
        view.setRowOneVisibility(visibility);
        view.setAutoPlayRowVisibility(visibility);
        view.setRowThreeVisibility(visibility);
        view.setBackgroundPlayRowVisibility(visibility);
        // The auto-play box follows isLoaded() and the background-play box follows isPlaying().
        // Calling setChecked also fires the view's change listeners when the state differs.
        view.setAutoPlayChecked(playerManager.isLoaded());
        view.setBackgroundPlayChecked(playerManager.isPlaying());
    }

    /**
     * Opposite of updateRowsVisibility and without an API-level check: states 0 and 1 hide the
     * eight floating-size, floating-opening and account views, states 2 to 4 show them, and any
     * other state throws.
     */
    public final void updateFloatingRowsVisibility() {
        int state = playerManager.getState();
        boolean enabled = state == 0 || state == 1;
        int visibility = enabled ? 8 : 0;
        if (!enabled) {
            if (state == 2 || state == 3 || state == 4) {
                view.setFloatingSizeDividerVisibility(visibility);
                view.setFloatingSizeRowVisibility(visibility);
                view.setFloatingSizeLabelVisibility(visibility);
                view.setFloatingOpeningHintVisibility(visibility);
                view.setFloatingOpeningDividerVisibility(visibility);
                view.setFloatingOpeningRowVisibility(visibility);
                view.setFloatingOpeningLabelVisibility(visibility);
                view.setAccountVisibility(visibility);
                return;
            }
            throw new IllegalStateException(Deobfuscator$sources$Release.getString(-427028094352500L) + state);
        }
        view.setFloatingSizeDividerVisibility(visibility);
        view.setFloatingSizeRowVisibility(visibility);
        view.setFloatingSizeLabelVisibility(visibility);
        view.setFloatingOpeningHintVisibility(visibility);
        view.setFloatingOpeningDividerVisibility(visibility);
        view.setFloatingOpeningRowVisibility(visibility);
        view.setFloatingOpeningLabelVisibility(visibility);
        view.setAccountVisibility(visibility);
    }

    public static final class PlayerStateListener implements PlayerManager.PlaybackCallback {
        final SettingsVideoViewPresenter presenter;

        PlayerStateListener(SettingsVideoViewPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Refreshes the status text and both row groups from the player's current state.
         */
        @Override
        public void onCompleted() {
            SettingsVideoViewPresenter.showStatusMessage$default(presenter, 0, 1, null);
            presenter.updateRowsVisibility();
            presenter.updateFloatingRowsVisibility();
        }
    }

    public static final class VideoThemeListener implements ThemeManager.ThemeChangeListener {
        final SettingsVideoViewPresenter presenter;

        VideoThemeListener(SettingsVideoViewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            SettingsVideoViewPresenter.applyTheme$default(presenter, null, 1, null);
        }
    }

    /**
     * Implemented by the view, which resolves valueRes and inserts its text into the pattern
     * resId.
     */
    public interface StringFormatter {
        String format(int resId, int valueRes);
    }

    /**
     * Handed to productManager.requestProduct by chooseFloatingOpening when the product is not
     * available.
     */
    public static final class LoginRequiredCallback implements ProductManager.ProductCallback {
        LoginRequiredCallback(Activity activity) {}
    }
}
