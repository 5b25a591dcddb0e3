/*
 * Keeps a view showing the list items that match the current ids. While started, it listens to
 * both the id source and the list source. A change in either makes it read the ids, look their
 * items up in the list source and push them to the view. onStart must run before any updates flow,
 * onStop detaches both listeners, and onRelease frees the view.
 */
package com.milevik.app;

import app.core.IdsView;
import app.core.PlaybackListener;

import java.util.List;

public final class IdsLoader implements PlaybackListener
{
    public final IdsView view;
    public final IdsSource idsSource;
    public final ListSource listSource;
    /**
     * Field initializers run before the constructor body, so these listeners receive this while
     * view and sources are still null. They only store the reference, and nothing reaches the
     * sources until onStart.
     */
    public final IdsListener idsListener = createIdsListener();
    public final ListListener listListener = createListListener();

    public IdsLoader(IdsView view, IdsSource idsSource, ListSource listSource)
    {
        this.view = view;
        this.idsSource = idsSource;
        this.listSource = listSource;
    }

    @Override
    public void onStart()
    {
        idsSource.addListener(idsListener);
        listSource.addListener(listListener);
        // Publishes once right away, because the listeners only fire on later changes.
        refresh();
    }

    @Override
    public void onStop()
    {
        idsSource.removeListener(idsListener);
        listSource.removeListener(listListener);
    }

    @Override
    public void onRelease()
    {
        view.release();
    }

    public final IdsListener createIdsListener()
    {
        return new IdsListener(this);
    }

    public final ListListener createListListener()
    {
        return new ListListener(this);
    }

    public final void publishIds()
    {
        view.showItems(listSource.getItems(idsSource.getIds()));
    }

    public final void refresh()
    {
        publishIds();
    }

    public static final class IdsListener implements IdsSource.Listener
    {
        public final IdsLoader loader;

        public IdsListener(IdsLoader loader)
        {
            this.loader = loader;
        }

        @Override
        public void onIdsChanged()
        {
            loader.publishIds();
        }
    }

    public static final class ListListener implements ListSource.Listener
    {
        public final IdsLoader loader;

        public ListListener(IdsLoader loader)
        {
            this.loader = loader;
        }

        @Override
        public void onListChanged(List oldList)
        {
            loader.publishIds();
        }
    }
}
