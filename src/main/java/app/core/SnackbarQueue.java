/*
 * Queues pending items and shows them one at a time in a Material Snackbar with an undo action.
 * Each item is committed to the repository when its display window ends. All timing runs on one
 * Handler: scheduleNext hides the current bar and posts showRunnable after 350 ms. showSnackbar
 * then shows the head item and posts dismissRunnable after 5 s, and dequeueNext commits that item
 * and schedules the next one. Undo removes the head item without storing it. Every method catches
 * and reports its own exceptions, so none reach the caller.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.model.BroadcastItem;
import app.model.PendingItem;
import app.strings.StringDecoder;

public class SnackbarQueue {

    public com.milevik.app.data.Repository.Dispatcher dispatcher;
    public com.milevik.app.data.Repository repository;
    public android.content.Context context;
    public android.view.View anchorView;
    public com.google.android.material.snackbar.Snackbar snackbar;
    public Handler handler;
    public ArrayList<PendingItem> queue;
    public com.milevik.app.SnackbarHost host;
    /**
     * True while a show is pending or on screen: scheduleNext sets it and hideSnackbar clears it.
     * Because it starts as true, resumeAfterPause does nothing until the first hide.
     */
    public boolean busy = true;

    public final Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleNext();
        }
    };

    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showSnackbar();
        }
    };

    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dequeueNext();
        }
    };

    public SnackbarQueue(
        View anchorView, Context context, com.milevik.app.SnackbarHost host,
        com.milevik.app.data.Repository repository, com.milevik.app.data.Repository.Dispatcher dispatcher, Handler handler
    ) {
        this.anchorView = anchorView;
        this.context = context;
        this.host = host;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.handler = handler;
        // Items are inserted at index 0, so the head is the most recently enqueued item still in
        // the queue.
        this.queue = new ArrayList(2);
    }

    public void enqueue(PendingItem item) {
        try {
            // The dispatcher is told before the item joins the queue. scheduleNext then restarts
            // display, so the new item replaces any bar already showing. For example, enqueuing A
            // and then B leaves [B, A]: B is committed after 5 s, then A gets its own 5 s window.
            this.dispatcher.onEnqueue(item);
            this.queue.add(0, item);
            this.scheduleNext();
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719015364498984L), e);
            e.printStackTrace();
        }

    }

    public final void dequeueNext() {
        try {
            if (this.queue.size() < 1) {
                return;
            }

            // Items flagged dismissed are dropped without being stored. The first live item is
            // reported, stored and possibly broadcast, and then the loop stops.
            while (this.queue.size() > 0) {
                PendingItem pendingItem = (PendingItem)this.queue.remove(0);

                if (!pendingItem.dismissed) {
                    this.dispatcher.onDequeue(pendingItem);
                    this.repository.store(pendingItem);

                    if (pendingItem instanceof BroadcastItem) {
                        // The broadcast carries a decoded action, and its data Uri comes from the
                        // item's storage.
                        this.context.sendBroadcast(new Intent(StringDecoder.decode(-2719152803452456L), pendingItem.storage.toUri()));
                    }
                    break;
                }
            }

            // If the queue is now empty the bar is hidden. Otherwise the next item is shown after
            // the usual 350 ms delay.
            if (this.queue.size() < 1) {
                this.hideSnackbar();
                return;
            }

            this.scheduleNext();
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719350371948072L), e);
            e.printStackTrace();
        }

    }

    public void clearQueue() {
        try {
            if (this.queue.size() < 1) {
                return;
            }

            this.hideSnackbar();

            // Commits every remaining item, including dismissed ones, without calling
            // dispatcher.onDequeue and without sending broadcasts.
            for (PendingItem pendingItem : this.queue) {
                this.repository.store(pendingItem);
            }

            this.queue.clear();
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719444861228584L), e);
            e.printStackTrace();
        }

    }

    public final void undo() {
        try {
            // Drops the head item, normally the one on screen, without storing it. On an empty
            // queue remove(0) throws and the catch block reports it. Any leftover dismiss timer
            // then finds an empty queue and does nothing.
            PendingItem last = (PendingItem) this.queue.remove(0);
            this.dispatcher.onDequeue(last);

            this.host.refresh();
            this.scheduleNext();
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719045429270056L), e);
            e.printStackTrace();
        }

    }

    public final void showSnackbar() {
        try {
            if (this.queue.size() < 1) {
                return;
            }

            String title = ResourceStrings.getString(2132017675);
            // The text is a resource string, then a decoded literal, then the head item's message.
            String message = title.concat(StringDecoder.decode(-2719109853779496L)).concat(((PendingItem) this.queue.get(0)).storage.getMessage());
            // -2 is Snackbar's indefinite duration, so the 5 s dismissRunnable below is what ends
            // each item's window.
            this.snackbar = Snackbar.make(this.anchorView, message, -2);

            this.snackbar.setAction(ResourceStrings.getString(2132018544), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    undo();
                }
            });

            this.snackbar.r0(-256);
            this.snackbar.X();

            this.handler.postDelayed(this.dismissRunnable, 5000L);
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719122738681384L), e);
            e.printStackTrace();
        }

    }

    public void hideSnackbar() {
        try {
            this.busy = false;
            // Cancels all three runnables, so no stale show, advance or dismiss fires after a
            // hide.
            this.handler.removeCallbacks(this.showRunnable);
            this.handler.removeCallbacks(this.advanceRunnable);
            this.handler.removeCallbacks(this.dismissRunnable);

            if (this.snackbar != null) {
                this.snackbar.x();
            }
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719380436719144L), e);
            e.printStackTrace();
        }

    }

    public void resumeAfterPause() {
        try {
            if (this.busy) {
                return;
            }

            // Runs only after a hide has cleared busy, and restarts display 400 ms later.
            // scheduleNext itself returns if nothing is queued.
            this.handler.postDelayed(this.advanceRunnable, 400L);
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719414796457512L), e);
            e.printStackTrace();
        }

    }

    public final void scheduleNext() {
        try {
            if (this.queue.size() < 1) {
                return;
            }

            // Hiding first cancels any pending timers, so only one show and dismiss chain exists
            // at a time.
            this.hideSnackbar();
            this.busy = true;
            this.handler.postDelayed(this.showRunnable, 350L);
        } catch (Exception e) {
            AppConfig.reportError(StringDecoder.decode(-2719075494041128L), e);
            e.printStackTrace();
        }

    }

}
