/*
 * Presenter for a channel row. bind stores the channel and pushes its title, a formatted count
 * subtitle and its thumbnail to the view contract. start registers a theme listener and applies
 * the current theme's primary and secondary text colours; each theme change applies them again,
 * and stop unregisters. A click opens the bound channel by id, so bind must have run first.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ChannelRowPresenter implements RowUserAction {

    @Override
    public void onClick2 () {
        this.view.openChannel(this.channel.getId());
    }

    @Override
    public void bind (Channel channel) {
        this.channel = channel;
        this.render(channel);
    }

    @Override
    public void start () {
        this.themeManager.addListener(this.themeListener);
        // Mask 1 replaces the null theme with the manager's current theme.
        applyThemeWithDefaults(this, (Theme)null, 1, (Object)null);
    }

    @Override
    public void stop () {
        this.themeManager.removeListener(this.themeListener);
    }

    private final void applyTheme (Theme theme) {
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.view.setTextSecondaryColorRes(theme.getTextSecondaryColorRes());
    }

    // Bit 0 of mask replaces the given theme with the manager's current one.
    static void applyThemeWithDefaults(ChannelRowPresenter presenter, Theme theme, int mask, Object object) {
        if ((mask & 1) != 0)
            theme = presenter.themeManager.getTheme();

        presenter.applyTheme( theme );
    }

    private final ChannelRowPresenter.RowThemeListener createThemeListener () {
        return new ChannelRowPresenter.RowThemeListener(this);
    }

    private final String formatSubtitle (Channel channel) {
        Long subscriberCount = channel.getSubscriberCount();
        // With no subscriber count, the published-at value is formatted instead; each branch
        // appends its own suffix string.
        return subscriberCount == null ? formatCount( (long) channel.getPublishedAt()) + Deobfuscator$sources$Release.a(-16347616476276L) : formatCount((long) subscriberCount) + Deobfuscator$sources$Release.a(-16244537261172L);
    }

    private final void render (Channel channel) {
        this.view.showTitle(channel.getTitle());
        this.view.showSubtitle(this.formatSubtitle(channel));
        this.view.showThumbnail(channel.getThumbnailUrl());
    }

    private final String formatCount (long count) {
        // Counts under 1000 are shown in full. Below a million they are divided by 1000, and
        // otherwise by a million, with truncation and a suffix string. Example: 1999 gives 1 plus
        // the thousands suffix, and 2,500,000 gives 2 plus the millions suffix.
        if (count < 1000L)
            return Long.toString(count);
        else if (count < 1000000L)
            return String.valueOf( count / 1000L ) + Deobfuscator$sources$Release.a(-16437810789492L);
        else
            return String.valueOf( count / 1000000L ) + Deobfuscator$sources$Release.a(-16429220854900L);
    }

    public ChannelRowPresenter (ChannelRowContract view, ThemeManager themeManager) {
        // Created once, so stop removes the same listener instance that start added.
        this.themeListener = this.createThemeListener();
        this.view = view;
        this.themeManager = themeManager;
    }

    private final ThemeManager themeManager;
    private final ChannelRowContract view;
    private final RowThemeListener themeListener;
    private Channel channel;

    public static final class RowThemeListener implements ThemeManager.ThemeChangeListener {

        @Override
        public void onThemeChanged () {
            applyThemeWithDefaults(this.presenter, (Theme)null, 1, (Object)null);
        }

        RowThemeListener (ChannelRowPresenter presenter) {
            this.presenter = presenter;
        }

        private final ChannelRowPresenter presenter;
    }
}
