/*
 * A FrameLayout that shows one tappable player control, a card with an icon and a label, in either
 * a compact layout or a bottom-bar layout chosen at construction. The constructor inflates the
 * layout, caches the card, icon and label, builds a lifecycle hook, and sends taps on the root
 * container to ClickHandler, which forwards the current state value to a MainActivity2 handler.
 * The hook is started on attach and stopped on detach. Outside edit mode it is a ThemeApplier
 * driving a ColorHost, whose setTextPrimaryColorRes recolours the label and icon and also picks
 * their text and drawable from the public state field. A change to state therefore shows only the
 * next time that method runs.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ads.DeviceReporter;
import app.core.ActivityLifecycleHook;
import app.core.ColorTarget;
import app.strings.StringDecoder;
import panel.SheetState;
import remote.ControlLabels;

public final class CompactPlayerView extends FrameLayout {
    public final ActivityLifecycleHook lifecycle;
    /**
     * Control id matched against CompactControls.ViewIds in compact mode or BottomControls.MenuIds
     * otherwise; it picks the label and icon in ColorHost and is the value sent on click. It stays
     * 0 until a caller assigns it.
     */
    public int state;
    public View root;
    public View container;
    public final TextView label;
    public Context context;
    public ImageView icon;
    public final CardView card;
    /**
     * Fixed by the constructor; it chooses the inflated layout, the handler that receives clicks
     * and which id set ColorHost compares state against.
     */
    public boolean compact;

    // =============================================================================================

    public CompactPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, boolean isCompact) {
        // Mask bit 2 drops attrs to null and bit 4 resets defStyleAttr to 0; for example mask 6
        // becomes (context, null, 0, isCompact), and mask 0 passes both through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, isCompact);
    }

    public CompactPlayerView(Context context, AttributeSet attrs, int defStyleAttr, boolean isCompact) {
        super(context, attrs, defStyleAttr);

        this.compact = isCompact;
        // Inflating with this as parent attaches the layout to the view itself, and View.inflate
        // then returns that parent, so root is this view and later lookups search its children.
        this.root = View.inflate(context, isCompact ? R.layout.layout_inc_compact_player : R.layout.layout_inc_compact_player_bottom, this);
        View container = findInflatedView(R.id.ln_root);
        this.context = context;
        this.container = container;
        // Looked up on this view directly instead of through root, which gives the same result
        // because root is this view.
        this.icon = (ImageView) findViewById(R.id.img_icon);
        this.card = (CardView) findInflatedView(R.id.card_inc_bottom_play);
        this.label = (TextView) findInflatedView(R.id.tv_action);
        // Created after card, icon and label are assigned, so the ColorHost inside the hook can
        // reach them through its owner.
        this.lifecycle = createLifecycle();
        // The listener covers the whole root container, so a tap anywhere on the control triggers
        // it, not only a tap on the icon.
        container.setOnClickListener(new ClickHandler(this, context));
    }

    public final View findInflatedView(int viewId) {
        return this.root.findViewById(viewId);
    }

    public final ColorHost createColorHost() {
        return new ColorHost(this);
    }

    public final ActivityLifecycleHook createLifecycle() {
        // Layout previews get a lifecycle that does nothing
        if (this.isInEditMode()) {
            return (ActivityLifecycleHook) (new NoOpLifecycle());
        }

        // Outside edit mode the hook is built from the global theme plus the shared AppSettings
        // store's host and dispatcher.
        return (ActivityLifecycleHook) (new ThemeApplier(this.createColorHost(), AppGlobals.companion.getInstance().getTheme(), AppSettings.store.getHost(), AppSettings.store.getDispatcher()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started only after super has attached the view, and stopped in onDetachedFromWindow
        // before super detaches, so the hook runs only while the view is in a window.
        this.lifecycle.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        this.lifecycle.onStop();
        super.onDetachedFromWindow();
    }

    // =============================================================================================

    public static final class NoOpLifecycle implements ActivityLifecycleHook {
        @Override public void onActivityAttached(Activity activity) {}
        @Override public void onStart() {}
        @Override public void onActivityDetached(Activity activity) {}
        @Override public void onStop() {}
    }

    /**
     * State is read from the owner when the click happens, so a later change to state takes effect
     * without replacing the listener.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public final CompactPlayerView owner;
        public final Context context;

        public ClickHandler(CompactPlayerView owner, Context context) {
            this.owner = owner;
            this.context = context;
        }

        @Override
        public final void onClick(View view) {
            // Any Exception, including one from a missing MainActivity2 instance or handler, is
            // printed and swallowed instead of reaching the click dispatch.
            try {
                // Bottom mode hands state straight to controlsHandler; compact mode first hides
                // the sliding panel and then forwards state to compactHandler.
                if (!this.owner.compact) {
                    MainActivity2.instance.controlsHandler.onControlSelected(this.owner.state);
                } else {
                    MainActivity2.instance.slidingPanel.setPanelState(SheetState.HIDDEN);
                    MainActivity2.instance.compactHandler.onControlSelected(this.owner.state);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // =============================================================================================

    public static final class ColorHost implements ColorTarget {
        public final CompactPlayerView owner;

        public ColorHost(CompactPlayerView owner) {
            this.owner = owner;
        }

        @Override public void setSecondaryColorRes(int colorRes) {
            ThemeColors.Palette.getColor(this.owner.getContext(), colorRes);
        }

        @Override public void setBackgroundColorRes(int colorRes) {
            // The background colour goes to the card, not to the FrameLayout that holds it.
            this.owner.card.setCardBackgroundColor(ThemeColors.Palette.getColor(this.owner.getContext(), colorRes));
        }

        @Override public void setLightBackground(boolean lightBg) {
            // do nothing
        }

        @Override public void setTextPrimaryColorRes(int colorRes) {
            // Resolved once and used both as the text colour and as the icon tint, so the label
            // and icon always match.
            int color = ThemeColors.Palette.getColor(this.owner.getContext(), colorRes);
            this.owner.label.setTextColor(color);
            this.owner.icon.setColorFilter(color);

            // Besides colouring, this method sets the text and image for the current state. A
            // state that matches no id leaves whatever text and image were shown before.
            if (this.owner.compact) {
                if (this.owner.state == CompactControls.ViewIds.song) {
                    this.owner.label.setText(R.string.song);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_play));
                } else if (this.owner.state == CompactControls.ViewIds.videos) {
                    this.owner.label.setText(R.string.videos);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.comp_button_video));
                } else if (this.owner.state == CompactControls.ViewIds.lyrics) {
                    this.owner.label.setText(R.string.label_lyrics);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.comp_button_lyrics));
                } else if (this.owner.state == CompactControls.ViewIds.related) {
                    this.owner.label.setText(R.string.related);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.comp_button_like));
                } else if (this.owner.state == CompactControls.ViewIds.artist) {
                    this.owner.label.setText(R.string.artist);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.comp_button_artist));
                } else if (this.owner.state == CompactControls.ViewIds.album) {
                    this.owner.label.setText(R.string.album);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_play_album));
                } else if (this.owner.state == CompactControls.ViewIds.artwork) {
                    this.owner.label.setText(R.string.artwork);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.comp_button_playlist));
                } else if (this.owner.state == CompactControls.ViewIds.actions) {
                    this.owner.label.setText(R.string.context_actions);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_menu));
                } else if (this.owner.state == CompactControls.ViewIds.customArtwork) {
                    this.owner.label.setText(R.string.different_artwork);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.custom_artwork));
                }

            } else {
                // Bottom mode runs several separate checks one after another, so a later block can
                // overwrite an earlier one. For example, menuShare is set to share here, set to
                // share again below when DeviceReporter.allowed is false, and switched to the
                // alternate variant when it is true.
                if (this.owner.state == BottomControls.MenuIds.menuPrevious) {
                    this.owner.label.setText(R.string.replay_previous_md);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_skip_ad));
                } else if (this.owner.state == BottomControls.MenuIds.menuFullscreen) {
                    this.owner.label.setText(StringDecoder.decode(-2874089453688360L));
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_previous));
                }

                if (this.owner.state == BottomControls.MenuIds.menuBack) {
                    this.owner.label.setText(2132017224);
                    // the id itself doubles as the drawable resource
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(BottomControls.MenuIds.menuBack));
                } else if (this.owner.state == BottomControls.MenuIds.menuQueue) {
                    // Only the label is set here; the menuQueue icon is set only in the
                    // DeviceReporter.allowed block further down.
                    this.owner.label.setText(StringDecoder.decode(-2874128108394024L));
                } else if (this.owner.state == BottomControls.MenuIds.menuNext) {
                    this.owner.label.setText(R.string.skip_to_next_md2);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_next));
                } else if (this.owner.state == BottomControls.MenuIds.menuRepeat) {
                    this.owner.label.setText(R.string.repeat_playlist_md);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_repeat_playlist));
                } else if (this.owner.state == BottomControls.MenuIds.menuMore) {
                    this.owner.label.setText(StringDecoder.decode(-2874132403361320L));
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_playlist));
                } else if (this.owner.state == BottomControls.MenuIds.menuShare) {
                    this.owner.label.setText(R.string.share);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_share));
                }

                if (this.owner.state == BottomControls.MenuIds.menuShare && !DeviceReporter.allowed) {
                    this.owner.label.setText(R.string.share);
                    this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_share));
                }

                // When DeviceReporter.allowed is true, MainActivity2.alternateControls picks
                // shuffle or repeat for menuQueue, and livestream share or plain share for
                // menuShare.
                if (DeviceReporter.allowed) {
                    boolean alternate = MainActivity2.alternateControls;
                    if (this.owner.state == BottomControls.MenuIds.menuQueue) {
                        try {
                            if (alternate) {
                                // Non-empty text from ControlLabels takes priority, and
                                // TextUtils.isEmpty treats null like the empty string, so either
                                // case falls back to the bundled string resource.
                                if (!TextUtils.isEmpty(ControlLabels.shuffleLabel)) {
                                    this.owner.label.setText(ControlLabels.shuffleLabel);
                                } else {
                                    this.owner.label.setText(R.string.shuffle);
                                }

                            } else {
                                if (!TextUtils.isEmpty(ControlLabels.repeatLabel)) {
                                    this.owner.label.setText(ControlLabels.repeatLabel);
                                } else {
                                    this.owner.label.setText(R.string.repeat_all);
                                }
                            }
                        } catch (Exception exception) {
                        }

                        // This sits outside the try, so the icon still follows the alternate flag
                        // even if setting the label threw.
                        if (!alternate) {
                            this.owner.icon.setImageDrawable(owner.context.getDrawable(R.drawable.button_not_shuffle));
                        } else {
                            this.owner.icon.setImageDrawable(owner.context.getDrawable(R.drawable.button_shuffle));
                        }
                    }

                    if (this.owner.state == BottomControls.MenuIds.menuShare) {
                        this.owner.label.setText(alternate ? R.string.share_livestream : R.string.share);
                        if (!alternate) {
                            this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_share));
                        } else {
                            this.owner.icon.setImageDrawable(this.owner.context.getDrawable(R.drawable.button_share_livestream));
                        }
                    }
                }

            }
        }
    }
}
