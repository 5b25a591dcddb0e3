/*
 * Wires a playlist view to a view registry and a player event bus for as long as it is attached.
 * On attach it registers its view callback and adds its model listener. On detach it removes both
 * and then republishes the selected ids to the view. Each selected id becomes an entry flagged
 * true, after the registry has been cleared and refreshed.
 */
package com.milevik.app;

import java.util.ArrayList;
import java.util.Iterator;

import core.Lifecycle;
import core.PlaylistView;

public final class PlaylistController implements Lifecycle {

    /**
     * Elements must be Integer, because publishItems casts each one and any other type fails with
     * ClassCastException.
     */
    public ArrayList selectedIds;
    public final PlaylistView view;
    /**
     * Field initializers run before the constructor body, so both callbacks are built while view,
     * registry and eventBus are still unset; they only keep the controller reference.
     */
    public final ViewCallback viewCallback = createViewCallback();
    public final ModelCallback modelCallback = createModelCallback();

    public final ViewRegistry registry;

    public final Player eventBus;

    public PlaylistController(PlaylistView view, ViewRegistry registry, Player eventBus) {
        this.view = view;
        this.registry = registry;
        this.eventBus = eventBus;
    }

    @Override
    public void onAttach() {
        // The same callback instances are passed to onDetach's unregister and removeListener
        // calls, so those calls can match what was added here.
        this.registry.register(this.viewCallback);
        this.eventBus.addListener(this.modelCallback);
    }

    @Override
    public void onDetach() {
        this.registry.unregister(this.viewCallback);
        this.eventBus.removeListener(this.modelCallback);
        // Runs after unhooking, so the view is filled from selectedIds even though the callbacks
        // no longer receive anything.
        this.publishItems();
    }

    public final void publishItems() {
        // The registry is cleared and refreshed before the entries are built, so the view gets the
        // new list only after that reset.
        this.registry.clear();
        this.registry.refresh();
        ArrayList entries = new ArrayList();
        Iterator idIterator = this.selectedIds.iterator();

        while (idIterator.hasNext()) {
            Integer entry = (Integer) idIterator.next();

            // Ids keep their iteration order: for example, ids [3, 7] give entries (3, true) then
            // (7, true).
            entries.add(new SelectionModel.Entry(entry, true));
        }

        this.view.setItems(entries);
    }

    public final ViewCallback createViewCallback() {
        return new ViewCallback(this);
    }

    public final ModelCallback createModelCallback() {
        return new ModelCallback(this);
    }

    public static final class ViewCallback implements ViewRegistry.ViewListener {
        public final PlaylistController controller;

        public ViewCallback(PlaylistController controller) {
            this.controller = controller;
        }
    }

    public static final class ModelCallback implements Player.Listener {
        public final PlaylistController controller;

        public ModelCallback(PlaylistController controller) {
            this.controller = controller;
        }

    }

    public abstract static class ViewIds {
        public static int viewId1 = 2131362966;
        public static int viewId2 = 2131362969;
        public static int viewId3 = 2131362970;
        public static int viewId4 = 2131362968;
        public static int viewId5 = 2131362971;
        public static int viewId6 = 2131362965;
        public static int viewId7 = 2131362973;
        public static int viewId8 = 2131362964;
        public static int viewId9 = 2131362963;

    }
}
