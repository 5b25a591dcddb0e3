/*
 * Runs media searches and fetches raw page data through a shared media service and a
 * cookie-carrying requester, then turns the results into app list items. search builds a filter
 * list from the mode and the given options. It loads either the first page or a continuation,
 * using a cursor kept per query in static state. It maps videos, playlists and channels into
 * different item types and puts any pending shelf sections first. fetchInfo and fetchPlaylist
 * download a page with fetchRaw and pull embedded JSON out of it through ResponseParser, which
 * falls back to extractJson. Failures in search are reported and turn into a null result.
 */
package com.milevik.app;

import com.lzy.okgo.db.DateFilter;
import com.lzy.okgo.db.LengthFilter;
import com.lzy.okgo.db.TypeFilter;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.TypeCastException;

import app.channel.page.ChannelPage;
import app.core.ConfigModel;
import app.core.ErrorReporter;
import app.core.KeyResolver;
import app.core.MediaItem;
import app.core.ParserMarker;
import app.core.PlayerResponseParser;
import app.core.StringUtils;
import app.core.TextMatching;
import app.core.TitledMediaList;
import app.core.TrackGroup;
import app.core.TrackRecord;
import app.streams.StreamList;
import app.strings.StringDecoder;
import cache.ShelfCache;
import channel.ChannelItem;
import extractor.ListItem;
import extractor.PageCursor;
import extractor.SearchPage;
import extractor.Services;
import filter.FilterLabel;
import filter.SearchFilterOption;
import format.DurationFormat;
import json.JsonList;
import json.JsonMap;
import parsing.ParsingHelper;
import playlist.PlaylistItem;
import prefs.SettingsHolder;
import prefs.SettingsProvider;
import search.SearchLoader;
import searchfilter.SearchFilters;
import services.MediaService;
import settings.ResolvedSettings;
import stream.VideoItem;
import timeago.TimeParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchRepository
    implements SearchSource
{
    /**
     * Shared parser used by fetchInfo and fetchPlaylist.
     */
    public static final ResponseParser PARSER = new ResponseParser(null);
    // Next-page cursor of each query, so later pages continue where the last one ended.
    public static HashMap pageCache = new HashMap();
    /**
     * Cursor used by the current search call; it is static, so all instances share it and every
     * call overwrites it.
     */
    public static PageCursor nextPage;

    @Override
    public TrackGroup search(String term, int page, SearchSource.Duration duration, SearchSource.DateRange dateFilter, SearchSource.ContentType typeFilter, SearchSource.SortOrder searchFilter)
    {
        PageCursor cursor = (PageCursor)pageCache.get(term);
        nextPage = cursor;
        // Page 0 or 1 always starts over. The stored cursor for the term is cleared and the first
        // page is loaded fresh, so the cache entry is replaced below.
        if(page < 2)
        {
            if(cursor != null)
                pageCache.put(term, null);
            nextPage = null;
        }
        try
        {
            List results = new ArrayList();
            List filters = new ArrayList();
            // The global search mode decides the base type filter: a channels-only filter when the
            // mode equals the decoded string, otherwise an all-types filter.
            if(StringDecoder.decode(-2928833106843176L).equals(SearchState.mode))
                filters.add(new SearchFilters.TypeItem(3, FilterLabel.SEARCH_FILTERS_CHANNELS, TypeFilter.channel));
            else
                filters.add(new SearchFilters.TypeItem(1, FilterLabel.SEARCH_FILTERS_ALL, null));
            // Each optional filter is added only when its argument is non-null; the duration
            // mapper also yields null for unmapped ordinals, and that is skipped.
            if(dateFilter != null)
            {
                SearchFilterOption dateFilterFor = dateFilterFor(dateFilter);
                if(dateFilterFor != null)
                    filters.add(dateFilterFor);
            }
            if(duration != null)
            {
                SearchFilterOption durationFilterFor = durationFilterFor(duration);
                if(durationFilterFor != null)
                    filters.add(durationFilterFor);
            }
            // The type filter is appended after the mode-based one, so the list can carry two type
            // entries.
            if(typeFilter != null)
                filters.add(typeFilterFor(typeFilter));
            List items;
            // With a stored cursor only the continuation page is loaded; its items are used as
            // they are, and neither pageCache nor nextPage is updated in this branch.
            if(nextPage != null)
            {
                MediaService mediaService = Services.DEFAULT;
                items = SearchLoader.loadMore(mediaService, mediaService.getSearchFactory().fromQuery(term, filters, null), nextPage).getPageItems();
            } else
            {
                MediaService mediaService = Services.DEFAULT;
                // The first page also yields the cursor for the next call, which is stored under
                // the term.
                SearchPage loadPage = SearchLoader.load(mediaService, mediaService.getSearchFactory().fromQuery(term, filters, null));
                nextPage = loadPage.getNextPage();
                items = loadPage.getItems();
                pageCache.put(term, nextPage);
            }
            Iterator media = items.iterator();
            do
            {
                if(!media.hasNext())
                    break;
                // Items of any other type are skipped; results keep the order of the service's
                // list.
                Object obj = (ListItem)media.next();
                if(obj instanceof VideoItem)
                {
                    VideoItem video = (VideoItem)obj;
                    String string = video.getUrl();
                    // Keeps only the text after the first occurrence of a decoded separator; if it
                    // is missing, indexOf gives -1 and the whole URL is kept.
                    int index = string.indexOf(StringDecoder.decode(-2928850286712360L));
                    string = string.substring(index + 1);
                    MediaExtras mediaitem = new MediaExtras(string, video.getName(), video.getThumbnailUrl(), DurationFormat.format(video.getDuration()), video.getUploaderName(), video.getViewCount(), StringDecoder.decode(-2928858876646952L), false, video.getUploaderUrl());
                    mediaitem.uploaderUrl = video.getUploaderUrl();
                    mediaitem.uploadDate = video.getUploadDate();
                    mediaitem.description = video.getShortDescription();
                    results.add(mediaitem);
                } else
                if(obj instanceof PlaylistItem)
                {
                    PlaylistItem musitem = (PlaylistItem)obj;
                    String videoId = musitem.getUrl();
                    // When the URL contains the decoded marker, the id starts at that marker,
                    // marker included; otherwise it is the text after the last decoded separator.
                    if(videoId.contains(StringDecoder.decode(-2928863171614248L)))
                    {
                        videoId = videoId.substring(videoId.indexOf(StringDecoder.decode(-2928871761548840L)));
                    } else
                    {
                        videoId = videoId.substring(videoId.lastIndexOf(StringDecoder.decode(-2928880351483432L)) + 1);
                    }
                    TrackRecord mediaItem = new TrackRecord(videoId, musitem.getName(), musitem.getThumbnailUrl(), Long.valueOf(musitem.getStreamCount()), 0L);
                    results.add(mediaItem);
                } else
                if(obj instanceof ChannelItem)
                {
                    ChannelItem ytItem = (ChannelItem)obj;
                    String v_id = ytItem.getUrl();
                    // Channel data is carried in reused MediaItem fields: the description goes in
                    // cachedPath, the avatar URL in lyricsText, and the banner URL replaces the
                    // thumbnail.
                    MediaItem mitem = new MediaItem(v_id, ytItem.getName(), ytItem.getThumbnailUrl(), (int)ytItem.getSubscriberCount());
                    mitem.cachedPath = ytItem.getDescription();
                    mitem.lyricsText = ytItem.uploaderAvaterUrl;
                    mitem.thumbnailUrl = ytItem.getBannerUrl();
                    results.add(mitem);
                }
            } while(true);
            // Pending sections are static data held by ShelfCache; each search consumes them once.
            AbstractCollection pending = ShelfCache.pendingSections;
            if(pending != null)
            {
                List sections = new ArrayList();
                TimeParser timeParser = new TimeParser(Services.DEFAULT.getLocalization());
                SettingsProvider settingsProvider = SettingsHolder.INSTANCE;
                ResolvedSettings settings = settingsProvider.resolve(settingsProvider.getDefault());
                Iterator iterator = pending.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    JsonMap node = (JsonMap)iterator.next();
                    // A node becomes a section only when it lacks the first decoded key and has
                    // the second; its entries are collected as videos and shown as a short list.
                    if(!node.has(StringDecoder.decode(-2928888941418024L)) && node.has(StringDecoder.decode(-2928949070960168L)))
                    {
                        JsonMap section = node.getObject(StringDecoder.decode(-2929026380371496L));
                        JsonList entries = section.getArray(StringDecoder.decode(-2929103689782824L));
                        String sectionTitle = ParsingHelper.getText(section.getObject(StringDecoder.decode(-2929129459586600L)));
                        List itemsShorts = ChannelPage.collectVideos(entries, StringDecoder.decode(-2929155229390376L), timeParser, settings);
                        ConfigModel channel = new ConfigModel();
                        channel.title = sectionTitle;
                        channel.items = ItemMapper.toItems(itemsShorts);
                        channel.extras = itemsShorts;
                        channel.info = StreamList.Style.SHORT_LIST;
                        sections.add(channel);
                    }
                } while(true);
                // Cleared even when no node qualified, so later searches do not show the same
                // sections again.
                ShelfCache.pendingSections = null;
                // Sections go ahead of the search results; with none, results stay as they were.
                if(sections.size() > 0)
                {
                    sections.addAll(results);
                    results = sections;
                }
            }
            return new TrackGroup(term, page, results);
        }
        catch(Exception e)
        {
            // Any Exception or Error shows a parsing-error toast, is reported and printed, and the
            // method then returns null; a failure of the toast itself is only printed.
            try
            {
                MainActivity2.instance.showToast(R.string.parsing_error, 0);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            ErrorReporter.report(e);
            e.printStackTrace();
        }
        catch(Error error)
        {
            try
            {
                MainActivity2.instance.showToast(R.string.parsing_error, 0);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            ErrorReporter.report(error);
            error.printStackTrace();
        }
        return null;
    }

    @Override
    public String fetchInfo(String url)
    {
        // The request URL is baseUrl, a decoded path and the given url joined with no separator; a
        // null fetch result gives null.
        String rawRes = fetchRaw(baseUrl + StringDecoder.decode(-2928583998740008L) + url);
        if(rawRes == null)
            return null;
        else
            return PlayerResponseParser.INSTANCE.parse(PARSER.parse(rawRes));
    }

    @Override
    public TitledMediaList fetchPlaylist(String url)
    {
        // A URL lacking the decoded marker is prefixed with a decoded base; a URL that has it is
        // fetched as it is.
        String raw = fetchRaw(!url.contains(StringDecoder.decode(-2927785134822952L)) ? StringDecoder.decode(-2927845264365096L) + url : url);
        if(raw != null)
        {
            JSONObject jsonObject = PARSER.parse(raw);
            if(jsonObject != null)
            {
                List media = MediaExtras.PARSER.parseItems(jsonObject);
                // A missing or empty item list yields null instead of an empty result.
                if(media != null && media.size() != 0)
                {
                    // The title comes from the first nested path. If either object on that path is
                    // absent, it comes from the second path, and if that is absent too, from a
                    // decoded default. optString gives an empty string rather than null for a
                    // missing key, so a found path can produce an empty title.
                    String label = null;
                    JSONObject primary = jsonObject.optJSONObject(StringDecoder.decode(-2928012768089640L));
                    if(primary != null)
                    {
                        JSONObject primaryInner = primary.optJSONObject(StringDecoder.decode(-2928051422795304L));
                        if(primaryInner != null)
                            label = primaryInner.optString(StringDecoder.decode(-2928158796977704L));
                    }
                    if(label == null)
                    {
                        JSONObject fallback = jsonObject.optJSONObject(StringDecoder.decode(-2928184566781480L));
                        if(fallback != null)
                        {
                            JSONObject fallbackInner = fallback.optJSONObject(StringDecoder.decode(-2928236106389032L));
                            if(fallbackInner != null)
                            {
                                label = fallbackInner.optString(StringDecoder.decode(-2928339185604136L));
                                if(label == null)
                                    label = StringDecoder.decode(-2928364955407912L);
                            } else
                            {
                                label = StringDecoder.decode(-2928364955407912L);
                            }
                        } else
                        {
                            label = StringDecoder.decode(-2928364955407912L);
                        }
                    }
                    return new TitledMediaList(label, media);
                }
            }
        }
        return null;
    }

    /**
     * Maps by ordinal: 0 gives the all-lengths filter, 1 the under-4-minutes filter and 2 the
     * over-20-minutes filter; any other ordinal returns null.
     */
    public static SearchFilterOption durationFilterFor(SearchSource.Duration c)
    {
        SearchFilterOption option = null;
        switch(c.ordinal())
        {
        case 0:
            option = new SearchFilters.LengthItem(24, FilterLabel.SEARCH_FILTERS_ALL, null);
            break;

        case 1:
            option = new SearchFilters.LengthItem(25, FilterLabel.SEARCH_FILTERS_UNDER_4_MIN, LengthFilter.duration_short);
            break;

        case 2:
            option = new SearchFilters.LengthItem(27, FilterLabel.SEARCH_FILTERS_OVER_20_MIN, LengthFilter.duration_long);
            break;
        }
        return option;
    }

    /**
     * Cuts out the text between a decoded start marker and the last occurrence of an end marker,
     * then parses it as JSON. The skip past the start index uses the length of a second decoded
     * string. A missing end marker makes lastIndexOf return -1, so substring throws; only a JSON
     * parse failure returns null.
     */
    public static final JSONObject extractJson(String str)
    {
        int idx = str.indexOf(StringDecoder.decode(-2928403610113576L));
        int strLen = StringDecoder.decode(-2928489509459496L).length();
        String str2 = str.substring(idx + strLen);
        int idx2 = str2.lastIndexOf(StringDecoder.decode(-2928575408805416L));
        String newStr = str2.substring(0, idx2);
        try {
            return new JSONObject(newStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class ResponseParser
    {
        /**
         * Splits the response on a decoded separator, with Pattern.quote keeping its characters
         * literal, and takes the first piece that starts with a decoded prefix. In that piece one
         * decoded substring is replaced with another, and the text is cut at the last ';' before
         * JSON parsing. A piece with no ';', or no matching piece, falls back to extractJson.
         * Malformed JSON in the piece throws TypeCastException instead of falling back.
         */
        public final JSONObject parse(String response)
        {
            List list = StringUtils.split(response, new String[] {
                Pattern.quote(StringDecoder.decode(-2927364228027944L))
            }, false, 0, 6, null);
            Iterator iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                String parts = (String)iterator.next();
                if(TextMatching.startsWith(parts, StringDecoder.decode(-2927402882733608L), false, 2, null))
                {
                    String body = TextMatching.replace(parts, StringDecoder.decode(-2927463012275752L), StringDecoder.decode(-2927548911621672L), false, 4, null);
                    int idx_endl = StringUtils.lastIndexOfChar(body, ';', 0, false, 6, null);
                    if(idx_endl < 0)
                        return extractJson(response);
                    String firstjson = body.substring(0, idx_endl);
                    try
                    {
                        return new JSONObject(firstjson);
                    }
                    catch(JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                        throw new TypeCastException(StringDecoder.decode(-2927553206588968L));
                    }
                }
            } while(true);
            return extractJson(response);
        }

        /**
         * The marker argument is ignored; this constructor delegates to the no-argument one.
         */
        public ResponseParser(ParserMarker marker) {
            this();
        }

        public ResponseParser() {
        }
    }

    /**
     * Each DateRange constant maps to its own date filter; Default and any unlisted value give the
     * all-dates filter, so the result is never null.
     */
    public static SearchFilterOption dateFilterFor(SearchSource.DateRange b)
    {
        SearchFilterOption option = null;
        if(b == SearchSource.DateRange.Default)
            option = new SearchFilters.DateItem(17, FilterLabel.SEARCH_FILTERS_ALL, null);
        else
            if(b == SearchSource.DateRange.LastHour)
                option = new SearchFilters.DateItem(18, FilterLabel.SEARCH_FILTERS_LAST_HOUR, DateFilter.hour);
            else
                if(b == SearchSource.DateRange.LastDay)
                    option = new SearchFilters.DateItem(19, FilterLabel.SEARCH_FILTERS_TODAY, DateFilter.day);
                else
                    if(b == SearchSource.DateRange.LastWeek)
                        option = new SearchFilters.DateItem(20, FilterLabel.SEARCH_FILTERS_THIS_WEEK, DateFilter.week);
                    else
                        if(b == SearchSource.DateRange.LastMonth)
                            option = new SearchFilters.DateItem(21, FilterLabel.SEARCH_FILTERS_THIS_MONTH, DateFilter.month);
                        else
                            if(b == SearchSource.DateRange.LastYear)
                                option = new SearchFilters.DateItem(22, FilterLabel.SEARCH_FILTERS_THIS_YEAR, DateFilter.year);
                            else
                                option = new SearchFilters.DateItem(17, FilterLabel.SEARCH_FILTERS_ALL, null);
        return option;
    }

    /**
     * Ordinals 0 and 1, and any value past 3, give the all-types filter; 2 gives channels and 3
     * playlists. The result is never null, though a null argument throws on ordinal().
     */
    public static SearchFilterOption typeFilterFor(SearchSource.ContentType t)
    {
        SearchFilterOption option = null;
        switch(t.ordinal())
        {
        case 0:
        case 1:
            option = new SearchFilters.TypeItem(1, FilterLabel.SEARCH_FILTERS_ALL, null);
            break;

        case 2:
            option = new SearchFilters.TypeItem(3, FilterLabel.SEARCH_FILTERS_CHANNELS, TypeFilter.channel);
            break;

        case 3:
            option = new SearchFilters.TypeItem(4, FilterLabel.SEARCH_FILTERS_PLAYLISTS, TypeFilter.playlist);
            break;

        default:
            option = new SearchFilters.TypeItem(1, FilterLabel.SEARCH_FILTERS_ALL, null);
            break;
        }
        return option;
    }

    /**
     * Performs the fetch for fetchRaw, which always passes this instance's cookie along with the
     * URL.
     */
    public final KeyResolver requester;
    public final String baseUrl;
    public final String cookie;

    public SearchRepository(KeyResolver requester, String baseUrl, String cookie)
    {
        this.requester = requester;
        this.baseUrl = baseUrl;
        this.cookie = cookie;
    }

    public final String fetchRaw(String s)
    {
        return requester.fetch(s, cookie);
    }
}
