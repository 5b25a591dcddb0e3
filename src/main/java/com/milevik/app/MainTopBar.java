/*
 * Builds the main top bar from include_main_top_bar and wires its controls straight to
 * MainActivity2.instance. The action button toggles the action panel, the menu button toggles the
 * menu, the clear button resets the search field, and the search bar zone and the back button
 * navigate back. A TopBarPresenter, built by createUserAction on each getUserAction call, drives
 * the bar through a TopBarCallbacks wrapper; the bar attaches one when added to a window and
 * detaches it when removed. The activity instance must exist before this view is constructed,
 * since the constructor stores the clear button into it.
 */
package com.milevik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.Analytics;
import app.core.Flags;
import app.core.PointerIconHelper;
import app.core.TopBarUserAction;
import app.core.TopBarView;
import app.strings.StringDecoder;
import com.milevik.app.Palette;

public final class MainTopBar extends FrameLayout {

    public final TextView titleView;
    public final ImageView logoView;
    public final ImageView backButton;

    /**
     * Builds a fresh top bar action on each getUserAction call. It is set at the end of the
     * constructor, so getUserAction cannot be used before then.
     */
    @NonNull public final UserActionHolder userActionHolder;
    /**
     * Held from attach to detach, so the action that received onAttach is the same one that
     * receives onDetach.
     */
    private TopBarUserAction attachedUserAction;
    public View inflatedView;

    public SectionListener sectionListener;
    public final View contentView;
    public ImageButton playButton;
    public ImageView clearButton;
    public ImageButton menuButton;
    public ProgressBar progressBar;

    public EditText searchField;

    /**
     * Mask 4 makes the masked constructor keep attrs and use 0 for defStyleAttr.
     */
    public MainTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public final View findView (int id) {
        return inflatedView.findViewById(id);
    }

    public final TopBarCallbacks createViewCallback() {
        return new TopBarCallbacks(this);
    }


    /**
     * In edit mode this returns a no-op action. Otherwise it passes the session state and three
     * settings flags, read at this moment, to a new TopBarPresenter that updates the bar through a
     * new TopBarCallbacks.
     */
    public final TopBarUserAction createUserAction() {
        if (isInEditMode()) {
            return new NoOpTopUserAction();
        } else {
            TopBarCallbacks viewCallback = createViewCallback();

            Object currentUserState = App.componentHolder.getComponent().getSessionState();
            AppSettings.SettingsStore settings = AppSettings.store;
            return new TopBarPresenter(
                    viewCallback,
                    currentUserState,
                    settings.isEnabled(),
                    settings.hasSubChanges(),
                    settings.isSubscriptionAllowed()
            );

        }


    }
    public final TopBarUserAction getUserAction() {
        return userActionHolder.getUserAction3();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedUserAction = getUserAction();
        attachedUserAction.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        // The null check means a detach with no prior attach, or a second detach, does nothing
        // here.
        if (attachedUserAction != null) {
            attachedUserAction.onDetach();
            attachedUserAction = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 forces defStyleAttr to 0. For example, mask
     * 2 keeps defStyleAttr but passes null attrs.
     */
    public MainTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MainTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this bar as root, the layout is attached to it, and the returned view is the bar
        // itself, which findView then searches.
        final View it = View.inflate(context, R.layout.include_main_top_bar, this);
        inflatedView = it;
         contentView = findView(R.id.container);

        final ImageButton it_main_menu_button = (ImageButton) findView(R.id.main_menu_button);
        menuButton = it_main_menu_button;

        final ImageButton it_play_button = it.findViewById(R.id.btnAction);

        // findViewById on a view that has the requested id returns that view, so playButton is the
        // same button as it_play_button.
        playButton = it_play_button.findViewById(R.id.btnAction);
        it_play_button.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the action panel when it is open and opens it otherwise.
                if ( MainActivity2.instance.actionPanel.isOpen() ){
                    MainActivity2.instance.actionPanel.close();
                }
                else {
                    MainActivity2.instance.actionPanel.open();
                }
            }
        });

        final EditText it_search_field = it.findViewById(R.id.search);
        searchField = it_search_field;
        final ImageView it_clear_button = (ImageView) it.findViewById(R.id.imageView);
        clearButton = it_clear_button;
        // Publishes the clear button to the activity; this line throws if MainActivity2.instance
        // is still null.
        MainActivity2.instance.clearButton = clearButton;
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the search text with a string produced by StringDecoder.
                searchField.setText(StringDecoder.decode(-2798583928624680L));
            }
        });
        it_main_menu_button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes the menu when menuOpen is true and opens it when false; with no activity
                // instance, nothing happens.
                if (MainActivity2.instance != null && MainActivity2.instance.menuOpen){
                    MainActivity2.instance.closeMenu();
                }
                else if (MainActivity2.instance != null) {
                    MainActivity2.instance.openMenu();
                }
            }
        });

        final ImageView it_logo = (ImageView) findView(R.id.home_button);
        logoView = it_logo;
        final TextView it_title = (TextView) findView(R.id.home_text);
        titleView = it_title;
        final ProgressBar it_progress = (ProgressBar) it.findViewById(R.id.progressBar);
        progressBar = it_progress;
        final ImageView it_back = (ImageView) findView(R.id.main_back_button);
        backButton = it_back;
        final View it_back_zone = findView(R.id.searchbar);
        it_back_zone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Goes back when the activity can, otherwise opens screen 33. Any exception,
                    // including one from a null activity, is swallowed.
                    if(MainActivity2.instance.canGoBack()){
                        MainActivity2.instance.goBack();
                    }
                    else {
                        MainActivity2.instance.openScreen(33);
                    }
                }catch (Exception ex){
                }
            }
        });

        // Created after every view field is set.
        userActionHolder = new UserActionHolder(this);
        PointerIconHelper.INSTANCE.applyPointerIcon(it_back);
        it_back.setOnClickListener(new BackClickListener(this));
    }

    public static final class UserActionHolder {

        public final MainTopBar bar;

        public UserActionHolder(@NonNull MainTopBar bar) {
            this.bar = bar;
        }

        public final TopBarUserAction getUserAction3() {
            return bar.createUserAction();
        }
    }

    public interface SectionListener {
        void onItemSelected(int section);
    }

    public static final class BackClickListener implements View.OnClickListener {

        public final MainTopBar bar;

        public BackClickListener( MainTopBar it) {
            super();
            bar = it;
        }

        @Override
        public final void onClick( View it) {
            // Logs the event, then asks the activity to navigate back with a null argument.
            Analytics.getInstance().logEvent(StringDecoder.decode(-2798588223591976L));
            MainActivity2.instance.navigateBack(null);

        }
    }

    public static final class NoOpTopUserAction implements TopBarUserAction {
        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }
    }

     /**
      * Mixes direct and posted updates. The title color changes at once, while the back button,
      * background color and title go through App.runOnActiveActivity, with the argument captured
      * for when the runnable runs.
      */
     public static final class TopBarCallbacks implements TopBarView {

        public final MainTopBar bar;
        public TopBarCallbacks( MainTopBar bar) {
            this.bar = bar;
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {

                bar.titleView.setTextColor (Palette.getColor(bar.getContext(), colorRes));
         }


        @Override
        public void setBackVisible(boolean visible) {
            App.runOnActiveActivity(
                    new Runnable() {
                        @Override
                        public void run() {

                            bar.backButton.setVisibility(Flags.INSTANCE.toVisibility(visible));
                         }
                    }
            );
         }
        @Override
        public void onStateChanged(boolean visible) {

                    App.runOnActiveActivity(new Runnable() {
                        @Override
                        public void run() {
                         }
                    });

        }

        @Override public void setBackgroundColorRes(int colorRes) {
                    App.runOnActiveActivity(
                            new Runnable() {
                                @Override
                                public void run() {
                                    bar.contentView.setBackgroundColor(Palette.getColor(bar.getContext(), colorRes));
                                 }
                            }
                    );

        }

        @Override
        public void showTitle(String text) {
                 App.runOnActiveActivity(new Runnable() {
                     @Override
                     public void run() {
                        // Sets the activity's toolbar title rather than this bar's titleView.
                        MainActivity2.instance.setToolbarTitle(text);
                     }
                 });

        }

    }
}
