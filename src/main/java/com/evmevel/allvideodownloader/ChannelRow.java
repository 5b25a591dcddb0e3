/*
 * A frame layout for one channel row: title, subtitle and thumbnail, with padding, a selectable
 * foreground and a click handler set in the constructor. Its behaviour lives in one RowUserAction
 * per row. Outside edit mode that is a ChannelRowPresenter, which renders a bound Channel through
 * ChannelRowViewImpl and follows theme changes from the ThemeManager. Attaching starts the action
 * and detaching stops it, setChannel binds data, and a tap logs an event before asking the action
 * to open the channel.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ChannelRow extends FrameLayout {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    private View contentView;
    private final ThemeManagerHolder themeHolder;
    private final RowActionHolder actionHolder;

    /**
     * Creates the row's action once, when the row is built, so bind, start, stop and clicks all
     * reach the same object.
     */
    static final class RowActionHolder {

        RowActionHolder (ChannelRow row) {
            this.row = row;
            this.userAction = row.createUserAction();
        }

        private final ChannelRow row;
        private final RowUserAction userAction;

        public final RowUserAction getUserAction3() {
            return this.userAction;
        }
    }

    /**
     * Shared holder with no state; each call asks ApplicationGraph.provider for the theme manager
     * instead of keeping one.
     */
    static final class ThemeManagerHolder {

        public final ThemeManager getThemeManager2() {
            return ApplicationGraph.provider.provideThemeManager();
        }

        private ThemeManagerHolder () { }

        static final ThemeManagerHolder INSTANCE;

        static  {
            ThemeManagerHolder holder = new ThemeManagerHolder();
            INSTANCE = holder;
        }
    }

    /**
     * The target type decides T through an unchecked cast, so a wrong id or view type fails only
     * at the assignment; contentView must be set first.
     */
    private <T extends View> T findView (int res){
        return (T) contentView.findViewById(res);
    }

    private ChannelRow.ChannelRowViewImpl createContract () {
        return new ChannelRow.ChannelRowViewImpl(this);
    }

    public RowUserAction createUserAction () {
        // Edit mode gets a do-nothing action, so the layout preview never touches the app graph or
        // theme manager.
        return this.isInEditMode()
                ? new NoOpRowUserAction()
                : new ChannelRowPresenter(this.createContract(), this.getThemeManager());
    }

    public final ThemeManager getThemeManager () {
        return this.themeHolder.getThemeManager2();
    }

    public final RowUserAction getUserAction () {
        return this.actionHolder.getUserAction3();
    }

    @Override
    protected void onAttachedToWindow () {
        super.onAttachedToWindow();
        // The presenter registers its theme listener and applies the current colours only after
        // attachment.
        this.getUserAction().start();
    }

    @Override
    protected void onDetachedFromWindow () {
        // Stopped before super, so the theme listener is removed while the row is still attached.
        this.getUserAction().stop();
        super.onDetachedFromWindow();
    }

    public final void setChannel (Channel channel) {
        // Binding goes straight to the action; the presenter renders immediately, even if the row
        // is not attached yet.
        this.getUserAction().bind(channel);
    }


    /**
     * Do-nothing action for the layout editor.
     */
    public static final class NoOpRowUserAction implements RowUserAction {

        @Override
        public void bind (Channel channel) {
        }

        @Override
        public void start () {
        }

        @Override
        public void stop () {
        }

        @Override
        public void onClick2 () {
        }
    }

    /**
     * View side of the row presenter; each method writes to one of the row's views or starts a
     * screen.
     */
    public static final class ChannelRowViewImpl implements ChannelRowContract {

        @Override
        public void showTitle (String title) {
            this.row.titleView.setText(title);
        }

        @Override
        public void showSubtitle (String subtitle) {
            this.row.subtitleView.setText(subtitle);
        }

        @Override
        public void showThumbnail (String url) {
            // Glide loads the url cropped to fill the thumbnail and shows the current theme's
            // placeholder until the image arrives.
            GlideApp.with(this.row.getContext()).load(url).centerCrop().placeholder(this.row.getThemeManager().getTheme().getPlaceholderRes()).into(this.row.thumbnailView);
        }

        @Override
        public void setTextPrimaryColorRes (int colorRes) {
            // colorRes is a colour resource id, resolved against the row's context at call time.
            this.row.titleView.setTextColor(ContextCompat.getColor(row.getContext(), colorRes));
        }

        @Override
        public void setTextSecondaryColorRes (int colorRes) {
            this.row.subtitleView.setTextColor(ContextCompat.getColor(row.getContext(), colorRes));
        }

        @Override
        public void openChannel (String channelId) {
            YChsActivity.launcher.start(row.getContext(), channelId);
        }

        ChannelRowViewImpl (ChannelRow row) {
            this.row = row;
        }

        final ChannelRow row;
    }

    /**
     * Row listener that logs a fixed event name and then forwards the tap to the row's action.
     */
    static final class ChannelRowClickListener implements OnClickListener {

        @Override
        public final void onClick (View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-16304666803316L));
            this.row.getUserAction().onClick2();
        }

        ChannelRowClickListener (ChannelRow row) {
            this.row = row;
        }

        private final ChannelRow row;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ChannelRow (Context context, AttributeSet attrs, int defAttr, int defaultsMask, Object marker) {
        // Example: defaultsMask 2 passes null attrs but keeps defAttr; 6 also sets defAttr to 0.
        // marker is ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defAttr);
    }

    public ChannelRow (Context context, AttributeSet attrs, int defAttr) {

        super(context, attrs, defAttr);

        // inflate attaches the layout to this row and returns it; it must run before findView,
        // which reads contentView.
        this.contentView = inflate(context, R.layout.bk, this);
        this.titleView = findView(R.id.jc);
        this.subtitleView = findView(R.id.ja);
        this.thumbnailView = findView(R.id.jb);
        this.themeHolder = ThemeManagerHolder.INSTANCE;
        this.actionHolder = new ChannelRow.RowActionHolder(this);
        int horizontalPadding = this.getResources().getDimensionPixelSize(R.dimen.cj);
        // Vertical padding is two thirds of the horizontal padding, with integer division: 24 px
        // gives 16 px, and 25 px gives 50 / 3 = 16 px.
        int verticalPadding = horizontalPadding * 2 / 3;
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The selectable background is drawn as a foreground over the row's content.
        this.setForeground(BackgroundDrawables.getSelectableBackground(context));
        this.setOnClickListener( new ChannelRow.ChannelRowClickListener(this) );
    }

}
