/*
 * A card view that inflates its own layout, keeps references to its child views and hands their
 * theming and clicks to an ActivityLifecycleHook controller. The controller is made in the
 * constructor, started when the view is attached to a window and stopped when it is detached.
 * ThemeCallback is the bridge the controller uses to change the pulse animation, the card
 * background and the text colors. The expand and pulse views call the controller's detach and
 * attach hooks with the view's context as an Activity. In the layout editor a no-op controller
 * replaces the themed one.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.milevik.app.ThemeColors;
import app.core.ActivityLifecycleHook;
import core.MessageCallback;
import app.strings.StringDecoder;

import kotlin.TypeCastException;

public final class NowPlayingCardView extends FrameLayout {
    /**
     * Set once in the constructor; the window attach and detach callbacks rely on it being
     * non-null.
     */
    public final ActivityLifecycleHook controller;
    public final CardView cardView;
    public final View pulseView;
    public View expandButton;

    public View rootView;

    public final TextView artistText;

    public final TextView durationText;

    public final TextView titleText;

    /**
     * Requires the view's context to be an Activity. A null context throws TypeCastException with
     * a message from StringDecoder, and a non-Activity context fails the cast with
     * ClassCastException.
     */
    public static final class ExpandClickListener implements View.OnClickListener {
        public final Context context;

        public final NowPlayingCardView host;

        public ExpandClickListener(NowPlayingCardView host, Context context) {
            this.host = host;
            this.context = context;
        }

        @Override
        public final void onClick(View view) {
            Context context = this.context;
            if (context == null) {
                throw new TypeCastException(StringDecoder.decode(-2876589124654632L));
            }
            this.host.controller.onActivityDetached((Activity) context);
        }
    }

    /**
     * Same context rules as ExpandClickListener, but it calls onActivityAttached instead of
     * onActivityDetached.
     */
    public static final class PulseClickListener implements View.OnClickListener {
        public final Context context;

        public final NowPlayingCardView host;

        public PulseClickListener(NowPlayingCardView host, Context context) {
            this.host = host;
            this.context = context;
        }

        @Override
        public final void onClick(View view) {
            Context context = this.context;
            if (context == null) {
                throw new TypeCastException(StringDecoder.decode(-2876838232757800L));
            }
            this.host.controller.onActivityAttached((Activity) context);
        }
    }

    public static final class ThemeCallback implements MessageCallback {
        public final NowPlayingCardView host;

        public ThemeCallback(NowPlayingCardView host) {
            this.host = host;
        }

        /**
         * Each call swaps the pulse background for one of two drawables and starts its animation.
         * The drawable must be an AnimationDrawable or the cast throws. With no enter fade and a
         * 2000 ms exit fade, each frame appears at once and fades out over two seconds.
         */
        @Override
        public void setPulseActive(boolean active) {
            if (active) {
                host.pulseView.setBackgroundResource( 2131231916);
            } else {
                host.pulseView.setBackgroundResource( 2131231920);
            }
            Drawable background = host.pulseView.getBackground();
            // A null background is reported as TypeCastException instead of reaching
            // drawable.start() as null.
            if (background == null) {
                throw new TypeCastException(StringDecoder.decode(-2877087340860968L));
            }
            AnimationDrawable drawable = (AnimationDrawable)background;
            drawable.setEnterFadeDuration(0);
            drawable.setExitFadeDuration(2000);
            drawable.start();
        }


        @Override
        public void setCardBackgroundRes(int colorRes) {
            NowPlayingCardView view = host;
            view.cardView.setCardBackgroundColor(ThemeColors.getColor(view.getContext(), colorRes));
        }

        @Override
        public void setTitleColorRes(int colorRes) {
            // Title and duration share one color; the artist text is colored separately by
            // setTextPrimaryColorRes.
            int color = ThemeColors.getColor(host.getContext(), colorRes);
            host.titleText.setTextColor(color);
            host.durationText.setTextColor(color);
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            NowPlayingCardView view = host;
            view.artistText.setTextColor(ThemeColors.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * Used only when isInEditMode is true, so the layout preview never builds ThemedController or
     * touches App or AppSettings.
     */
    public static final class NoOpController implements ActivityLifecycleHook {
        @Override
        public void onActivityAttached(Activity activity) {

        }

        @Override
        public void onActivityDetached(Activity activity) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
    }

    /**
     * Searches within the inflated root, so it can only be called after rootView is set in the
     * constructor.
     */
    public final View findView(int id) {
        return rootView.findViewById(id);
    }

    public final ThemeCallback createBinder() {
        return new ThemeCallback(this);
    }

    public final ActivityLifecycleHook createController() {
        if (isInEditMode()) {
            return new NoOpController();
        }
        // The theme mode and color scheme are passed as they are when this view is built.
        return new ThemedController(
                createBinder(),
                App.Companion.getInstance().getComponent(),
                AppSettings.settings.getThemeMode(),
                AppSettings.settings.getColorScheme()
        );
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start follows super and stop comes before super, so the controller runs only while the
        // view is attached.
        this.controller.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        this.controller.onStop();
        super.onDetachedFromWindow();
    }

    public NowPlayingCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Inflating with this view as root attaches the layout as a child and returns this card,
        // so findView searches the whole card.
        this.rootView = View.inflate(context,  2131558878, this);
        this.expandButton = findView(2131363969);
        this.cardView = (CardView) findView(2131363970);
        this.titleText = (TextView) findView(2131363971);
        this.artistText = (TextView) findView(2131363968);
        this.durationText = (TextView) findView(2131363972);
        this.pulseView = findView(2131363967);
        // The controller is created after all child views are found, so a controller that calls
        // ThemeCallback straight away finds them set.
        this.controller = createController();
        this.expandButton.setOnClickListener(new ExpandClickListener(this, context));
        this.pulseView.setOnClickListener(new PulseClickListener(this, context));
    }


    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyle.
    public NowPlayingCardView(Context context, AttributeSet attrs, int defStyle, int flags, Object kotlinMarker) {
        // e.g. flags 6 calls the main constructor with null attrs and defStyle 0, whatever values
        // were passed.
        this(context, (flags & 2) != 0 ? (AttributeSet)null : attrs, (flags & 4) != 0 ? 0 : defStyle);
    }
}
