/*
 * A list row for one track: the constructor inflates a layout into this FrameLayout, binds its
 * texts, images and progress bar, and creates one PresenterContract held by ActionHolder. Row
 * clicks, menu-button clicks, menu ids and window attach and detach are forwarded to that
 * presenter. ItemViewPresenter lets the presenter write back to the row: texts, colors,
 * visibility, artwork and the status line, plus toasts, links, the add-to-playlist screen and the
 * popup menu. playFrom hands the presenter a queue that starts at a chosen track. In the layout
 * editor NoOpUserAction is used, so no app components are built.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.core.AppComponent;
import app.core.AppConfig;
import app.core.B5_2;
import app.core.DownloadView;
import app.core.Flags;
import app.core.MenuActionHandler;
import app.core.PresenterContract;
import app.strings.StringDecoder;

public final class TrackRowView extends FrameLayout implements r.Q_2.d_2, MenuActionHandler {
    public final ActionHolder actionHolder;
    public final ProgressBar progressBar;
    public final ImageView badgeIcon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final ImageView artwork;
    public final TextView statusText;
    public final View rootView;
    public final ImageView menuButton;

    // Default-argument constructor: bit 2 of defaultsMask drops attrSet, bit 4 drops defStyle
    public TrackRowView(Context context, AttributeSet attrSet, int defStyle, int defaultsMask, Object marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrSet, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    public TrackRowView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        // With this as root, inflating attaches the layout to this view and returns this, so
        // rootView must be set before any findChild call.
        this.rootView = View.inflate(context, 2131558964, this);
        this.primaryText = (TextView)this.findChild(2131364028);
        this.secondaryText = (TextView)this.findChild(2131364026);
        this.progressBar = (ProgressBar)this.findChild(2131364022);
        this.tertiaryText = (TextView)this.findChild(2131364023);
        this.badgeIcon = (ImageView)this.findChild(2131364021);
        this.artwork = (ImageView)this.findChild(2131364027);
        this.statusText = (TextView)this.findChild(2131364024);
        this.menuButton = (ImageView)this.findChild(2131364025);
        // Built after the children are bound; its constructor calls createUserAction, which builds
        // the presenter from this view.
        this.actionHolder = new ActionHolder(this);

        int padding = context.getResources().getDimensionPixelSize(2131165385);
        // Vertical padding is two thirds of the horizontal, truncated: 24 px gives 16, and 10
        // gives 6.
        int yPadding = padding * 2 / 3;
        this.setPadding(padding, yPadding, padding, yPadding);

        this.menuButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        // The menu button and the whole row get separate listeners, and both route to the
        // presenter.
        this.menuButton.setOnClickListener(new ImageClickListener(this));
        this.setOnClickListener(new RowClickListener(this));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        this.setLayoutParams(params);
        this.setForeground(nb.w_2.b(context));
    }

    public final View findChild(int id) {
        return this.rootView.findViewById(id);
    }

    public final PresenterContract getUserAction() {
        return this.actionHolder.getUserAction();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter hears of attachment after super returns and of detachment before super
        // runs, so it only acts while the view is attached.
        this.getUserAction().onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        this.getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    public final ItemViewPresenter createPresenter() {
        return new ItemViewPresenter(this);
    }

    public final PresenterContract createUserAction() {
        // In the layout editor NoOpUserAction is returned, so App.componentHolder and AppSettings
        // are not touched.
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        ItemViewPresenter presenter = this.createPresenter();
        AppComponent component = App.componentHolder.a();
        // Otherwise each call builds a DownloadPresenter from the context, a new
        // ItemViewPresenter, AppSettings.e0 values and services from the app component; its eighth
        // argument is null.
        return new DownloadPresenter(this.getContext(), presenter, AppSettings.e0.K(), component.b(), AppSettings.e0.j(), component.g(), component.f(), null, AppSettings.e0.z(), AppSettings.e0.i(), AppSettings.e0.A(), component.j());
    }

    public final void openUri(String uri) {
        Intent intent = new Intent(StringDecoder.a(-2909187926431272L));
        intent.setData(Uri.parse(uri));
        // Flags are added only when the context is not an Activity.
        if (!(this.getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }

        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), 2132018043, 0).show();
        }
    }

    public final void playFrom(TrackItem track, List tracksList, String cover) {
        try {
            ArrayList<Object> batch = new ArrayList<>();
            boolean include = false;
            // Queues the chosen track and everything after it: for [A, B, C] with B chosen, batch
            // holds B.f() and C.f(). Matching uses ==, so if track is absent the batch stays empty
            // and playQueue still runs.
            for (int i = 0; i < tracksList.size(); ++i) {
                TrackItem tr = (TrackItem) tracksList.get(i);
                if (tr == track) {
                    include = true;
                }
                if (include) {
                    batch.add(tr.f());
                }
            }
            this.getUserAction().playQueue(track, batch, cover);
        } catch (Exception e) {
            // Any Exception, such as a ClassCastException from an element that is not a TrackItem,
            // is printed and reported; a failure inside the loop skips playQueue.
            e.printStackTrace();
            AppConfig.reportThrowable(e);
        }
    }

    @Override
    public boolean onMenuAction(int actionId) {
        // Each known id maps to one presenter call; every branch, known id or not, returns false.
        if (actionId == 2131362964) {
            this.getUserAction().k();
            return false;
        } else if (actionId == 2131362965) {
            this.getUserAction().n();
            return false;
        } else if (actionId == 2131362966) {
            this.getUserAction().f();
            return false;
        } else if (actionId == 2131362967) {
            this.getUserAction().e();
            return false;
        } else if (2131362968 == actionId) {
            Context ctx = this.getContext();
            // This id calls j() only when B5_2.a(ctx) is false and AppSettings.f0 is true, then
            // runs App.markFirstRunDone and passes a fixed prefix plus getItem().f() to
            // MainActivity2.f5.I3; otherwise it shows a toast.
            if (!B5_2.a(ctx) && AppSettings.f0) {
                this.getUserAction().j();
                App.markFirstRunDone();
                MainActivity2.f5.I3(StringDecoder.a(-2909303890548264L) + this.getUserAction().getItem().f());
            } else {
                Toast.makeText(ctx, 2132018043, 0).show();
            }
            return false;
        } else if (actionId == 2131362969) {
            this.getUserAction().a();
            return false;
        } else if (actionId == 2131362970) {
            this.getUserAction().h();
            return false;
        } else if (actionId == 2131362971) {
            this.getUserAction().m();
            return false;
        } else if (actionId == 2131362972) {
            this.getUserAction().i();
            return false;
        } else if (actionId == 2131362973) {
            this.getUserAction().q();
            return false;
        } else if (actionId == 2131362974) {
            this.getUserAction().l();
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu clicks use the same id mapping as onMenuAction.
        int id = item.getItemId();
        return this.onMenuAction(id);
    }

    /**
     * Holds the single presenter created for each view, so attach, detach, clicks and menu actions
     * all reach the same instance.
     */
    public static final class ActionHolder {
        public final PresenterContract userAction;
        public final TrackRowView owner;

        public ActionHolder(TrackRowView owner) {
            this.userAction = owner.createUserAction();
            this.owner = owner;
        }

        public final PresenterContract getUserAction() {
            return this.userAction;
        }
    }

    public static final class ImageClickListener implements OnClickListener {
        public final TrackRowView owner;

        public ImageClickListener(TrackRowView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View it) {
            // The presenter receives rootView, not the clicked image.
            this.owner.getUserAction().onMenuButtonClick(this.owner.rootView);
        }
    }

    public static final class RowClickListener implements OnClickListener {
        public final TrackRowView owner;

        public RowClickListener(TrackRowView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View it) {
            try {
                // Exceptions from the presenter go to AppConfig.reportError instead of reaching
                // the click dispatcher.
                this.owner.getUserAction().onItemClick();
            } catch (Exception e) {
                AppConfig.reportError(StringDecoder.a(-2908676825323048L), e);
            }
        }
    }

    /**
     * View side of the presenter: its methods write to children of the owning TrackRowView or
     * start a toast, a link, a screen or a menu.
     */
    public static final class ItemViewPresenter implements DownloadView {
        public final TrackRowView view;

        public ItemViewPresenter(TrackRowView view) {
            this.view = view;
        }

        @Override
        public void k() {
            // k, g, f and o each show a fixed message as a toast.
            Toast.makeText(this.view.getContext(), StringDecoder.a(-2908788494472744L), 0).show();
        }

        @Override
        public void g() {
            Toast.makeText(this.view.getContext(), StringDecoder.a(-2908706890094120L), 0).show();
        }

        @Override
        public void setSecondaryText(String text) {
            this.view.secondaryText.setText(text);
        }

        @Override
        public void setPrimaryText(String text) {
            this.view.primaryText.setText(text);
        }


        @Override
        public void setProgressVisible(boolean show) {
            this.view.progressBar.setVisibility(Flags.INSTANCE.toVisibility(show));
        }

        @Override
        public void setBadgeVisible(boolean show) {
            this.view.badgeIcon.setVisibility(Flags.INSTANCE.toVisibility(show));
        }

        @Override
        public void setArtwork(String icon, int defDrawable) {
            // A null icon sets defDrawable directly; otherwise icon is loaded into artwork through
            // the v2.b_2 chain, with defDrawable passed along.
            if (icon == null) {
                this.view.artwork.setImageResource(defDrawable);
            } else {
                v2.b_2.b(this.view.getContext()).t(icon).c().c0(defDrawable).H0(this.view.artwork);
            }
        }

        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            // colorRes is a resource id, resolved with the view's context.
            this.view.secondaryText.setTextColor(I.c_2.getColor(this.view.getContext(), colorRes));
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            this.view.primaryText.setTextColor(I.c_2.getColor(this.view.getContext(), colorRes));
        }

        @Override
        public void f() {
            Toast.makeText(this.view.getContext(), StringDecoder.a(-2909011832772136L), 0).show();
        }

        @Override
        public void setTertiaryVisible(boolean show) {
            this.view.tertiaryText.setVisibility(Flags.INSTANCE.toVisibility(show));
        }

        @Override
        public void showStatus(TrackItem track) {
            // An empty track.c() sets one visibility and returns. Otherwise the visibility is
            // switched, and when track.h() is true a fixed text with a start drawable replaces
            // track.c(); the else branch removes any drawables set by an earlier call.
            if (TextUtils.isEmpty(track.c())) {
                this.view.statusText.setVisibility(8);
                return;
            }
            this.view.statusText.setVisibility(0);
            if (track.h()) {
                this.view.statusText.setText(StringDecoder.a(-2909127796889128L));
                this.view.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231590, 0, 0, 0);
            } else {
                this.view.statusText.setText(track.c());
                this.view.statusText.setCompoundDrawablesRelative(null, null, null, null);
            }
        }

        @Override
        public void openLink(String uri) {
            // The address joins a fixed prefix, N_2.c(), a fixed separator and uri, and is opened
            // through openUri.
            this.view.openUri(StringDecoder.a(-2908913048524328L) + N_2.c() + StringDecoder.a(-2908968883099176L) + uri);
        }

        @Override
        public void o() {
            Toast.makeText(this.view.getContext(), StringDecoder.a(-2909149271725608L), 0).show();
        }

        @Override
        public void j(String text) {
        }

        @Override
        public void setTertiaryText(String text) {
            this.view.tertiaryText.setText(text);
        }

        @Override
        public void openAddToPlaylist(String title) {
            PlaylistsAddActivity.q.a(this.view.getContext(), title);
        }

        @Override
        public void showPopupMenu(View view, boolean isShare, boolean isPlaylist, boolean isDownload, boolean isRename) {
            new r.Q_2(this.view.getContext(), view, 8388613);
            AppSettings appSettings = AppSettings.E();
            // Entries come from appSettings.x with the share, playlist and download flags and go
            // with this row to MainActivity2.f5.Z7; any Exception there is printed only.
            ArrayList result = appSettings.x(isShare, isPlaylist, isDownload);

            try {
                MainActivity2.f5.Z7(result, this.view);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Used in edit mode: every method is empty and getItem returns null.
     */
    public static final class NoOpUserAction implements PresenterContract {
        @Override
        public TrackItem getItem() {
            return null;
        }

        @Override
        public void onMenuButtonClick(View view) {
        }

        @Override
        public void onItemClick() {
        }

        @Override
        public void a() {
        }

        @Override
        public void h() {
        }

        @Override
        public void m() {
        }

        @Override
        public void i() {
        }

        @Override
        public void q() {
        }

        @Override
        public void l() {
        }

        @Override
        public void n() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void e() {
        }

        @Override
        public void j() {
        }

        @Override
        public void k() {
        }

        @Override
        public void f() {
        }

        @Override
        public void playQueue(TrackItem item, List items, String preferVideo) {
        }
    }
}
