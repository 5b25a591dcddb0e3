/*
 * Shows a list of strings in a RecyclerView inflated from a layout. It fills the list through a
 * PlaylistController that is created on attach and detached on detach. The controller reports
 * changes to a ListUpdateListener, which posts each new list onto the RecyclerView so the adapter
 * is updated on the UI thread. In the layout editor an empty action stands in, and no controller
 * or app settings are touched.
 */
package com.milevik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import core.ItemsListener;
import core.UserAction;

public final class PlaylistView extends FrameLayout {
    public final PlaylistAdapter adapter;
    public final RecyclerView recyclerView;
    public ArrayList<String> items;
    public final PlaylistView.UserActionProvider actionProvider;
    public View inflatedView;
    private UserAction attachedAction;

    public PlaylistView(Context context, AttributeSet attrs, final int defStyleAttr, int defaultsMask, ArrayList<String> input) {
        // The mask selects defaults. Bit 2 drops attrs and bit 4 resets defStyleAttr to 0.
        // Example: a mask of 6 gives (context, null, 0, input).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, input);
    }

    public PlaylistView(Context context, AttributeSet attrs, int defStyleAttr, ArrayList<String> items) {
        super(context, attrs, defStyleAttr);
        this.items = items;
        // Inflation must come first, because findChildView searches inflatedView.
        inflatedView = inflate(context, R.layout.view_playlist, this);
        recyclerView = (RecyclerView) findChildView(R.id.recyclerView);
        adapter = new PlaylistAdapter();
        actionProvider = new PlaylistView.UserActionProvider(this);

        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Every call builds a new handler through createActionHandler, so onAttachedToWindow keeps
     * the instance it attaches and onDetachedFromWindow detaches that same one.
     */
    private final UserAction getUserAction() {
        return this.actionProvider.provideAction();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedAction = this.getUserAction();
        // The action is stored so that detach reaches the same instance that was attached.
        this.attachedAction.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        // The action is detached before the superclass detaches the view.
        this.attachedAction.onDetach();
        super.onDetachedFromWindow();
    }

    public final UserAction createActionHandler() {
        // isInEditMode is true in the layout editor, where the repository and executor from
        // AppSettings are not used.
        if (this.isInEditMode()) {
            return new PlaylistView.EmptyUserAction();
        } else {
            final PlaylistController playlistController = new PlaylistController(this.createUpdateListener(), AppSettings.companion.getRepository(), AppSettings.companion.getExecutor());
            // The controller receives this view's items list object as its selection.
            playlistController.selectedIds = this.items;
            return playlistController;
        }
    }

    public final ListUpdateListener createUpdateListener() {
        return new ListUpdateListener(this);
    }

    public final View findChildView(int i) {
        return inflatedView.findViewById(i);
    }

    public static final class ListUpdateListener implements ItemsListener {
        public final PlaylistView owner;

        public ListUpdateListener(PlaylistView owner) {
            this.owner = owner;
        }

        @Override
        public void onItemsChanged(List items) {
            // Posting moves the adapter update onto the RecyclerView's thread, whatever thread
            // reported the change.
            this.owner.recyclerView.post((Runnable) new PlaylistView.ListUpdateListener.UpdateTask(this, items));
        }

        public static final class UpdateTask implements Runnable {
            public final List newItems;
            public final PlaylistView.ListUpdateListener listener;

            public UpdateTask(PlaylistView.ListUpdateListener listener, List newItems) {
                this.listener = listener;
                this.newItems = newItems;
            }

            @Override
            public final void run() {
                this.listener.owner.adapter.setItems(this.newItems);
            }
        }
    }

    public static final class EmptyUserAction implements UserAction {

        @Override
        public void onDetach() {
        }

        @Override
        public void onAttach() {
        }
    }

    public static final class UserActionProvider {
        public final PlaylistView view;

        public UserActionProvider(PlaylistView view) {
            this.view = view;
        }

        public final UserAction provideAction() {
            return this.view.createActionHandler();
        }
    }
}
