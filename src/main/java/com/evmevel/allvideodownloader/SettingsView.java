/*
 * Shows the settings list: a frame layout that inflates its content, connects a RecyclerView to a
 * SettingsAdapter, and builds one UserAction2 presenter in its constructor. Window attach and
 * detach are passed on to that presenter. The presenter sends item lists back through
 * SettingsListView.showItems, which posts them to the RecyclerView and hands them to the adapter.
 * In edit mode a no-op action is used in place of the presenter, so the application graph is not
 * reached there.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import java.util.List;

public final class SettingsView extends FrameLayout {

    /**
     * Root returned by View.inflate with this view as parent; findChildView searches it, so it
     * must be set before any lookup.
     */
    private View inflatedView;

    public final RecyclerView recyclerView;

    public final SettingsAdapter adapter;
    /**
     * Used by the constructor to build userAction through createPresenter.
     */
    private final UserActionProvider userActionProvider;
    /**
     * Built once, so onAttach and onDetach reach the same presenter and the listeners added on
     * attach are the ones removed on detach.
     */
    private final UserAction2 userAction;

    public static final class SettingsListView implements SettingsViewContract {

        final SettingsView view;

        SettingsListView(SettingsView settingsView) {
            this.view = settingsView;
        }

        @Override // com.evmevel.allvideodownloader.SettingsViewContract
        public void showItems(List<? extends Object> list) {
            // Posting moves the adapter update onto the RecyclerView's message queue, so the list
            // is replaced on the next pass of that queue rather than inside this call.
            this.view.recyclerView.post(new UpdateListRunnable(this, list));
        }

        // Hands the new items to the adapter from the view's message queue
        static final class UpdateListRunnable implements Runnable {
            final SettingsListView listView;
            final List<? extends Object> items;

            UpdateListRunnable(SettingsListView settingsListView, List<? extends Object> list) {
                this.listView = settingsListView;
                this.items = list;
            }

            @Override
            public final void run() {
                this.listView.view.adapter.replaceItems(this.items);
            }
        }
    }

    static final class UserActionProvider {

        final SettingsView view;

        UserActionProvider(SettingsView settingsView) {
            this.view = settingsView;
        }

        /**
         * Delegates to SettingsView.createPresenter; the constructor calls it once.
         */
        public final UserAction2 createUserAction() {
            return this.view.createPresenter();
        }
    }

    private final SettingsListView newContractView() {
        return new SettingsListView(this);
    }

    /**
     * Generic lookup in the inflated tree; the target type is inferred from the assignment, so an
     * id of the wrong view type fails there with a ClassCastException.
     */
    private final <T extends View> T findChildView(int i) {
        return this.inflatedView.findViewById(i);
    }

    public final UserAction2 createPresenter() {
        // isInEditMode is true inside layout design tools; returning the no-op action keeps
        // rendering from reaching the application graph and the managers it provides.
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        SettingsListView newContractView = newContractView();
        ApplicationGraph.GraphAccessor applicationGraphCompanion = ApplicationGraph.provider;
        // The presenter gets a new SettingsListView wrapping this view, plus the product manager
        // and remote config from the application graph.
        return new SettingsViewPresenter(newContractView, applicationGraphCompanion.provideProductManager(), applicationGraphCompanion.provideRemoteConfig());
    }

    private final UserAction2 getUserAction() {
        return this.userAction;
    }

    public final void scrollToTop() {
        // Delegates to the shared scroll helper for this list, passing 50.
        RecyclerViewUtils.SCROLL_HELPER.scrollToPositionWithFade(this.recyclerView, 50);
    }

    /**
     * Used in edit mode; attach and detach do nothing, so no listeners are registered.
     */
    public static final class NoOpUserAction implements UserAction2 {
        NoOpUserAction() {
        }

        @Override // com.evmevel.allvideodownloader.UserAction2
        public void onDetach() {
        }

        @Override // com.evmevel.allvideodownloader.UserAction2
        public void onAttach() {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the superclass attach; the presenter registers its listeners and loads items
        // here.
        getUserAction().onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detach runs before the superclass call, so the listeners added on attach are removed
        // while the view is still attached.
        getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    public SettingsView(Context context, AttributeSet attributeSet, int i, int i2, Object obj) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0;
        // the last argument is not read. Example: mask 6 gives (context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public SettingsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflation must come first: findChildView reads inflatedView, and the adapter and layout
        // manager are set on the RecyclerView found there.
        this.inflatedView = View.inflate(context, 2131558738, this);
        this.recyclerView = findChildView(R.id.abd);
        this.adapter = new SettingsAdapter();
        this.userActionProvider = new UserActionProvider(this);
        // Built after recyclerView and adapter are assigned, because the presenter's later
        // showItems calls post to that RecyclerView.
        this.userAction = this.userActionProvider.createUserAction();
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.recyclerView.setAdapter(this.adapter);
    }
}
