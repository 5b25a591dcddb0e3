/*
 * Hosts a swipe-to-refresh video list that is filled by a lazily created FeedPresenter and paged
 * by scrolling. Pulling to refresh asks loadListener for page 0, then reloads streams from the
 * remote or local source; setItemsFromStreams wraps them in a FeedInfo and hands them to the
 * presenter. Reaching the bottom starts a FeedLoadTask, which fetches and parses the next page in
 * the background and appends the items through the presenter. The presenter reports back through
 * FeedCallback, which updates the adapter and hides the progress bars. Attaching registers the
 * scroll listener and triggers the presenter's onRefresh off the UI thread, and detaching removes
 * the listener.
 */
package app.streams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channel.page.ChannelPage;
import app.core.AppComponent;
import app.core.ExceptionUtils;
import app.core.HistoryManager;
import app.core.MapUtils;
import app.core.PairFactory;
import app.core.ScreenCallback;
import app.core.VideoRepository;
import app.strings.StringDecoder;

import com.milevik.app.App;
import com.milevik.app.AppSettings;
import com.milevik.app.FeedAdapter;
import com.milevik.app.FeedCallbacks;
import com.milevik.app.ItemListUtils;
import com.milevik.app.LinearLayoutManagerIMPL2;
import com.milevik.app.MainActivity2;
import com.milevik.app.MenuButtons;
import com.milevik.app.PageRequestFactory;
import com.milevik.app.R;
import com.milevik.app.RecyclerScroller;
import com.milevik.app.TabButtons;
import com.milevik.app.VideoItem;
import com.milevik.app.VideoItemBinder;

import errors.PageParseException;
import items.StreamEntry;
import json.JsonUtils;
import jsondata.JsonMap;
import links.LinkBuilder;
import network.HttpClient;
import requests.PageRequest;
import responses.PageResponse;
import services.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class VideoFeedView extends RelativeLayout {
	/**
	 * Static, so each constructed view overwrites the one shared context, which the layout manager
	 * below is built from.
	 */
	public static Context appContext;
	public final RecyclerView recyclerView;
	public ProgressBar loadingProgress;
	public ProgressBar pagingProgress;

	public View rootView;

	public final FeedAdapter adapter;
	public final TextView emptyView;
	public final AppComponentHolder appComponentHolder;
	public final VideoRepositoryHolder videoRepositoryHolder;
	public final HistoryManagerHolder historyManagerHolder;
	public final LazyUserActionHolder userActionHolder;
	/**
	 * Optional; refresh checks it for null before asking for page 0.
	 */
	public PageLoadListener loadListener;
	/**
	 * When both flags are set, refresh uses only the remote source.
	 */
	public boolean useRemoteSource, useLocalSource;
	private ViewTreeObserver.OnScrollChangedListener scrollListener;


	// bits of defaultsMask mark the arguments that take their default value
	public VideoFeedView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Boolean marker) {
		// For example, a mask of 6 drops both values, giving (context, null, 0); marker is not
		// read.
		this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
	}

	public VideoFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		appContext = context;
		// Inflation must come first, because findChild and every lookup below search rootView.
		rootView = inflate(context, R.layout.load_progress_layout, this);
		recyclerView = (RecyclerView) findChild(R.id.st_col_recyler);
		recyclerView.n(MainActivity2.recyclerHook);
		final RecyclerView recycler = recyclerView;
		final SwipeRefreshLayout layout = (SwipeRefreshLayout)this.rootView.findViewById(R.id.swipe_layout);
		final SwipeRefreshLayout refresh = (SwipeRefreshLayout) layout;
		refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			// Hides the swipe spinner at once; any further loading shows on pagingProgress
			// instead.
			@Override
			public void onRefresh() {
				if (loadListener != null) {
					loadListener.loadPage(0, 0);
				}
				refresh.setRefreshing(false);
				try {
					if (useRemoteSource) {
						pagingProgress.setVisibility(View.VISIBLE);
						// The list is applied in the callback itself, while the adapter
						// notification and hiding pagingProgress are posted to the activity's UI
						// thread. A null list changes no items, but the progress bar is still
						// hidden.
						MainActivity2.loadRemoteStreams(new MainActivity2.StreamsCallback() {
							@Override
							public void onStreamsLoaded(final List list) {
								try {
									VideoFeedView.this.setItemsFromStreams(list);
									MainActivity2.instance.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (list != null) {
												adapter.notifyDataSetChanged();
											}
										}
									});
									MainActivity2.instance.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											pagingProgress.setVisibility(View.GONE);
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else if (useLocalSource) {
						pagingProgress.setVisibility(View.VISIBLE);
						MainActivity2.loadLocalStreams(new MainActivity2.StreamsCallback() {
							@Override
							public void onStreamsLoaded(final List list) {
								try {
									setItemsFromStreams(list);
									MainActivity2.instance.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (list != null) {
												adapter.notifyDataSetChanged();
											}
										}
									});
									MainActivity2.instance.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											pagingProgress.setVisibility(View.GONE);
										}
									});
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	
			}
		});
		// The drag needed to trigger a refresh is twice the progress view's end offset.
		refresh.setDistanceToTriggerSync(2 * refresh.getProgressViewEndOffset());

		loadingProgress = (ProgressBar) findViewById(R.id.progress_bar);

		// This fires on any scroll change in the view tree. Paging starts only when the list
		// cannot scroll further down, the presenter holds both a current page and next-page data,
		// and the list is visible and non-empty. Repeated firings at the bottom can start several
		// tasks; FeedLoadTask limits them with its one-second window.
		scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
				@Override
				public void onScrollChanged() {
					try {
						if (!recycler.canScrollVertically(1)) {
							// The presenter is created on first use here if nothing has created it
							// yet.
							FeedPresenter state = (FeedPresenter) getUserAction();
							if (state.currentPage != null && state.nextPageData != null) {
								if (recycler.getVisibility() == View.VISIBLE && recycler.getAdapter().getItemCount() > 0) {
									loadingProgress.setVisibility(View.VISIBLE);
									// loadingProgress is hidden again only when
									// FeedCallback.onItemsAppended runs.
									final AsyncTask task = new FeedLoadTask(state).execute();
								}
							}

						}

						if (!recycler.canScrollVertically(-1)) {
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};


		// These finals are assigned after the listeners are created. They are read only when
		// those listeners fire.
		pagingProgress = (ProgressBar) findChild(R.id.loading_paged_progress);
		emptyView = (TextView) findChild(R.id.empty_state_view);
		// Created after the finds above; the adapter's click listener routes taps to
		// MainActivity2.
		adapter = createAdapter(recyclerView);
		appComponentHolder = AppComponentHolder.instance;
		videoRepositoryHolder = new VideoRepositoryHolder(this);
		historyManagerHolder = HistoryManagerHolder.instance;
		userActionHolder = new LazyUserActionHolder(this);
		recyclerView.setLayoutManager(new LinearLayoutManagerIMPL2(appContext));
		recyclerView.setAdapter(adapter);
		emptyView.setVisibility(View.GONE);
	}

	public final View findChild(final int viewId) {
		return rootView.findViewById(viewId);
	}

	public final FeedCallback createFeedCallback() {
		return new FeedCallback(this);
		}


	public static final class NoOpUserAction implements ScreenCallback {
		@Override
		public void onItemSelected(FeedInfo item) {
		}

		@Override
		public void onRefresh() {
		}

		@Override
		public void onMessage(String message) {
		}

		@Override
		public void onHide() {
		}

		@Override
		public void onShow() {
		}
	}
	/**
	 * Called once, by LazyUserActionHolder. In a layout editor preview it returns a callback that
	 * ignores every event; otherwise it builds the presenter from app-component services and the
	 * current AppSettings groups.
	 */
	public final ScreenCallback createUserAction() {
		if (isInEditMode()) {
			return new NoOpUserAction();
		} else {
			final FeedPresenter feedPresenter = new FeedPresenter(createFeedCallback(), null, getAppComponent().getFeedService(),
						getAppComponent().getSchedulerProvider(), getHistoryManager(),
						AppSettings.current.getFeedSettings(),
						AppSettings.current.getListSettings(),
						new Random(),
						AppSettings.current.getSortSettings(),
						AppSettings.current.getFilterSettings(),
						AppSettings.current.getDisplaySettings(), getVideoRepository(),
						getAppComponent().getEventLogger(), null, null
				);

			return feedPresenter;
		}
	}

	public final FeedAdapter createAdapter(RecyclerView recycleView) {

		return new FeedAdapter(new PlaylistItemListener(this), recycleView);
	}

	public final void scrollRecyclerToTop() {
		RecyclerScroller.instance.scrollToTop(this.recyclerView, 50);
	}


	 /**
	  * Loads one further feed page for a FeedPresenter and advances that presenter's paging state
	  * so that the next task continues from the following page.
	  */
	 public static class FeedLoadTask extends AsyncTask {
		public String nextPageToken = "";
		public FeedPresenter state;
		public ArrayList result;
		public JsonMap source;

		/**
		 * Snapshots the presenter's token and next-page data. A new PageRequest is built only when
		 * none exists or its id differs from the source id read from the next-page data; a lookup
		 * failure is printed and leaves the existing request in place.
		 */
		public FeedLoadTask(final FeedPresenter state) {
			this.state = state;
			this.nextPageToken = state.nextPageToken;
			this.source = state.nextPageData;
			if (this.source != null) {
				try {
					String sourceId = this.source.getMap(StringDecoder.decode(-2393684476728872L)).getText(StringDecoder.decode(-2393774671042088L));
					PageRequest request = state.pageRequest;
					if (request == null || !sourceId.equals(request.getId())) {
						state.pageRequest = PageRequestFactory.create(this.source, this.nextPageToken);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
			public Object doInBackground(Object[] p1) {
			long now = System.currentTimeMillis();
			// Throttle: with the last load at 10_000 ms and now at 10_400, the 400 ms gap is under
			// 1000 and the task returns null. The time is recorded before fetching, so failed
			// fetches also count.
			if (now - state.lastLoadTime < 1000L) return null;
			state.lastLoadTime = now;
			if (state.nextPageData != null) {
				String url = state.nextPageUrl;
				if (url != null) {
					try {
						// Uses the presenter's stored request and nextPageUrl; any network or
						// parse failure is printed, the result stays null and the presenter state
						// is left as it was.
						final PageResponse cache = HttpClient.shared.execute(state.pageRequest, url);
						try {
							final LinkBuilder id = new LinkBuilder();
							final ChannelPage feeds = new ChannelPage(ServiceRegistry.defaultService, id.fromId(StringDecoder.decode(-2393860570388008L)));
							feeds.root = JsonUtils.parse(cache.getBody().toString());
							// The page body is parsed into a ChannelPage root, and its sections
							// are flattened into one item list.
							FeedInfo response = feeds.getShorts(true);
							result = ItemListUtils.collectItems(response.sections);
							// When the response has no next-page data, the scroll listener stops
							// starting tasks.
							state.nextPageData = response.nextPageData;
							state.nextPageToken = cache.getNextToken();
						} catch (PageParseException e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		}

		/**
		 * Runs on the UI thread and appends only a non-null result.
		 */
		@Override
			public void onPostExecute(Object p1) {
			if (p1 != null) {
				state.appendItems(result);
			}
		}


	}


	/**
	 * A null list is ignored. Otherwise all streams go into a single FULLVIDEO section, whose
	 * count is the size of the app's id store and not the list size; that section becomes selected
	 * section 0 and is passed to the presenter's onItemSelected.
	 */
	public void setItemsFromStreams(final List<StreamEntry> streams){
		if(streams == null) return;
		FeedInfo info = new FeedInfo();
		Map map = new HashMap<>();
		FeedInfo.SectionKey id = new FeedInfo.SectionKey(FeedInfo.SectionType.FULLVIDEO, StringDecoder.decode(-2393993714374184L));
		id.count = App.getInstance().getIdStore().getIds().size();
		map.put(id, streams);
		info.sections = map;
		info.selectedSection = 0;
		getUserAction().onItemSelected(info);
	}



	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnScrollChangedListener(scrollListener);

			// onRefresh runs on a background thread, and it may be the first call that creates the
			// presenter.
			new AsyncTask(){

				@Override
				public Object doInBackground(Object[] p1) {
					getUserAction().onRefresh();
					return null;
				}
				

		}.execute();
	
		}

	@Override
	public void onDetachedFromWindow() {
		// Removes the listener added on attach, so the view tree stops paging a detached view.
		getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
		getUserAction().onShow();
		super.onDetachedFromWindow();
	}

	public final VideoRepository getVideoRepository() {
		return videoRepositoryHolder.get();
	}

	public final AppComponent getAppComponent() {
		return appComponentHolder.get();
	}

	public final HistoryManager getHistoryManager() {
		return historyManagerHolder.get();
	}

	public final ScreenCallback getUserAction() {
		return userActionHolder.get();
	}

	/**
	 * Reads App.componentHolder on every call and caches nothing.
	 */
	public static final class AppComponentHolder {
		public static final AppComponentHolder instance = new AppComponentHolder();

		public final AppComponent get() {
			return App.componentHolder.get();
		}
	}

	/**
	 * Each get goes through the owner's app component, so it always returns that component's
	 * current repository.
	 */
	public static final class VideoRepositoryHolder {
		public final VideoFeedView owner;

		public VideoRepositoryHolder(VideoFeedView owner) {
			this.owner = owner;
		}

		public final VideoRepository get() {
			return this.owner.getAppComponent().getVideoRepository();
		}
	}

	/**
	 * Reads AppSettings.current on every call, so a replaced settings object is picked up.
	 */
	public static final class HistoryManagerHolder {
		public static final HistoryManagerHolder instance = new HistoryManagerHolder();

		public final HistoryManager get() {
			return AppSettings.current.getHistoryManager();
		}
	}

	/**
	 * Creates the presenter on the first get and keeps it. get is synchronized because it is
	 * reached from the UI thread, AsyncTask threads and stream callbacks, and only one presenter
	 * may be built.
	 */
	public static final class LazyUserActionHolder {
		public final VideoFeedView owner;
		public ScreenCallback instance;

		public LazyUserActionHolder(VideoFeedView owner) {
			this.owner = owner;
		}

		public final synchronized ScreenCallback get() {
			if (this.instance == null) {
				this.instance = this.owner.createUserAction();
			}
			return this.instance;
		}
	}

	public static final class PlaylistItemListener implements VideoItemBinder.OnItemClickListener, StreamItemBinder.OnItemClickListener  {
		public final VideoFeedView owner;

		public PlaylistItemListener(VideoFeedView owner) {
			this.owner = owner;
		}

		@Override
		public void onItemClicked(VideoItem item) {
		    // Opens the tapped video through MainActivity2, passing the item's own URL.
		    MainActivity2.instance.openVideo(item, item.getUrl());
		}
	}

	/**
	 * Receives presenter events and applies them to the owner's adapter and progress bars.
	 */
	public static final class FeedCallback implements FeedCallbacks {
		public final VideoFeedView owner;

		public FeedCallback(VideoFeedView owner) {
			this.owner = owner;
		}

		@Override
		public void onItemsAppended(List newItems) {
			// The adapter's own list is extended in place. previousSize is where the new items
			// start: 20 existing plus 10 new gives previousSize 20, so the new items are at
			// positions 20 to 29.
			List currentItems = (List) this.owner.adapter.getItems();
			int previousSize = currentItems.size();
			currentItems.addAll(newItems);
			boolean b = true;
			FeedAdapter.updateItems(this.owner.adapter, currentItems, 0, 2, null, b, previousSize, b);
			// Hides the loadingProgress that the scroll listener showed before paging.
			App.runOnActiveActivity(new Runnable() {
				@Override
				public void run() {
					owner.loadingProgress.setVisibility(ProgressBar.GONE);
				}
			});
		}

		/**
		 * Hides only pagingProgress; loadingProgress is left as it is.
		 */
		@Override
		public void onLoadError() {
			App.runOnActiveActivity(new Runnable() {
				@Override
				public void run() {
					owner.pagingProgress.setVisibility(ProgressBar.GONE);
				}
			});
		}

		@Override
		public void onLoadStarted() {

		}

		@Override
		public void onLoadFinished() {

		}

		/**
		 * Builds one tab button per drawable key, adding the trending tab only when
		 * AppSettings.showTrending is set. Because a HashMap holds the keys, the button order
		 * follows hash iteration, not insertion order.
		 */
		@Override
		public FeedAdapter.ButtonRow createTabs(boolean zeroResults) {
			Map<Integer, TabButtons.OnTabSelectedListener> onTabSelected = new HashMap<>();

			if (AppSettings.showTrending) {
				onTabSelected.put(R.drawable.ic_trending_up_black_24dp, new TabButtons.OnTabSelectedListener() {
						@Override
						public void onTabSelected(Drawable success) {
							// this tab action is not implemented and always fails
							throw new NullPointerException();
						}
					});
			}

			onTabSelected.put(R.drawable.ic_whatshot_black_24dp, new TabButtons.OnTabSelectedListener() {
					@Override
					public void onTabSelected(Drawable success) {
						// this tab action is not implemented and always fails
						throw new NullPointerException();
					}
				});

			onTabSelected.put(R.drawable.ic_views, new TabButtons.OnTabSelectedListener() {
					@Override
					public void onTabSelected(Drawable success) {
						// this tab action is not implemented and always fails
						throw new NullPointerException();
					}
				});
			
			onTabSelected.put(R.drawable.ic_update_black_24dp, new TabButtons.OnTabSelectedListener() {
					@Override
					public void onTabSelected(Drawable success) {
						// this tab action is not implemented and always fails
						throw new NullPointerException();
					}
				});

			ArrayList buttons = new ArrayList<>();
			for (Map.Entry<Integer, TabButtons.OnTabSelectedListener> entry : onTabSelected.entrySet()) {
				buttons.add(TabButtons.factory.create(owner.getContext(), ((Number) entry.getKey()).intValue(),
						(TabButtons.OnTabSelectedListener) entry.getValue()));
			}
			return new FeedAdapter.ButtonRow(buttons);
		}

		@Override
		public FeedAdapter.ButtonRow createMenu(boolean clearGroup) {
			// Keys are string resource ids passed to the button factory together with each
			// listener.
			Map menuActions = MapUtils.mutableMapOf(PairFactory.createPair(2132017720, new SearchQueryListener(this)), PairFactory.createPair(2132017721, new FilterToggleListener(this)), PairFactory.createPair(2132017722, new SortToggleListener(this)), PairFactory.createPair(2132017723, new HideToggleListener(this)), PairFactory.createPair(2132017724, new ReverseToggleListener(this)));
			// The settings entry is added only when clearGroup is true.
			if (clearGroup) {
				menuActions.put(2132017719, new SettingsOpenListener());
			}

			ArrayList buttons = new ArrayList();

        	for (Object item : menuActions.entrySet()) {
            	MenuButtons.Factory factory = MenuButtons.factory;
            	Context context = this.owner.getContext();
            	Map.Entry entry = (Map.Entry) item;
            	buttons.add(factory.create(context, ((Number) entry.getKey()).intValue(), (MenuButtons.OnMenuItemSelectedListener) entry.getValue()));
			}

			return new FeedAdapter.ButtonRow(buttons);
		}

		@Override
		public void replaceItems(List newItems, boolean animate) {
			// Replaces the adapter's contents, then hides pagingProgress on the active activity.
			FeedAdapter.replaceItems(this.owner.adapter, newItems, 0, 2, null);
			App.runOnActiveActivity(new Runnable() {
					@Override
					public void run() {
						owner.pagingProgress.setVisibility(ProgressBar.GONE);
					}
				});

		}

		/**
		 * Sends the entered text to the presenter's onMessage. A null query is passed to
		 * ExceptionUtils.throwNpe first.
		 */
		public static final class SearchQueryListener implements MenuButtons.OnMenuItemSelectedListener {
			public final FeedCallback owner;

			public SearchQueryListener(FeedCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onMenuItemSelected(String query) {
				ScreenCallback userAction = this.owner.owner.getUserAction();
				if (query == null) {
					ExceptionUtils.throwNpe();
				}

				userAction.onMessage(query);
			}
		}

		/**
		 * Each toggle listener in this group sets its own option on the main controller's
		 * menuOptions to false, whatever text it receives.
		 */
		public static final class FilterToggleListener implements MenuButtons.OnMenuItemSelectedListener {
			public final FeedCallback owner;

			public FilterToggleListener(FeedCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onMenuItemSelected(String p1) {
				MainActivity2.instance.getMainController().menuOptions.setFilterEnabled(false);
			}
		}

		public static final class SortToggleListener implements MenuButtons.OnMenuItemSelectedListener {
			public final FeedCallback owner;

			public SortToggleListener(FeedCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onMenuItemSelected(String p1) {
				MainActivity2.instance.getMainController().menuOptions.setSortEnabled(false);
			}
		}

		public static final class HideToggleListener implements MenuButtons.OnMenuItemSelectedListener {
			public final FeedCallback owner;

			public HideToggleListener(FeedCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onMenuItemSelected(String p1) {
				MainActivity2.instance.getMainController().menuOptions.setHideEnabled(false);
			}
		}

		public static final class ReverseToggleListener implements MenuButtons.OnMenuItemSelectedListener {
			public final FeedCallback owner;

			public ReverseToggleListener(FeedCallback owner) {
				this.owner = owner;
			}

			@Override
			public void onMenuItemSelected(String p1) {
				MainActivity2.instance.getMainController().menuOptions.setReverseEnabled(false);
			}
		}

		/**
		 * Opens the settings screen through the current settings navigator.
		 */
		public static final class SettingsOpenListener implements MenuButtons.OnMenuItemSelectedListener {

			@Override
			public void onMenuItemSelected(String p1) {
				AppSettings.current.getSettingsNavigator().open();
			}
		}
	}
/**
 * Receives load requests from this view; pull-to-refresh calls it with page 0 and limit 0.
 */
public interface PageLoadListener {
        public void loadPage(final int page, final int limit);
	}
}
