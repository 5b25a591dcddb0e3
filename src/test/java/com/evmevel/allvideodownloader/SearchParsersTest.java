package com.evmevel.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The parsers of the suggestion answer and of a search page. The search page is built in the
 * shape the parser reads, under the keys the program itself names.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchParsersTest {

    private static String k(long id) {
        return Deobfuscator$sources$Release.getString(id);
    }

    private static JSONObject obj(Object... pairs) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put(k((Long) pairs[i]), pairs[i + 1]);
        }
        return o;
    }

    private static JSONArray arr(Object... items) {
        return new JSONArray(Arrays.asList(items));
    }

    private static JSONObject searchPage(JSONObject... items) throws Exception {
        JSONObject section = obj(-383661809564788L, obj(-382734096628852L, arr((Object[]) items)));
        return obj(-384263104986228L, obj(-384164320738420L, obj(-383348276952180L,
                obj(-383554435382388L, obj(-383502895774836L, arr(section))))));
    }

    private static JSONObject channelVideo(String id, Object... pairs) throws Exception {
        JSONObject data = obj(pairs);
        data.put(k(-375132004514932L), id);
        data.put(k(-375303803206772L), obj(-375312393141364L, "Title " + id));
        return obj(-375174954187892L, data);
    }

    private static JSONObject channelSection(Object content) throws Exception {
        return obj(-373753320012916L, obj(-372739707731060L, arr(content)));
    }

    @Test
    public void suggestionsAreTheFirstStringsOfTheSecondArraySkippingBadEntries() {
        YoutubeSuggestionApiOkHttp.SuggestionParser parser = YoutubeSuggestionApiOkHttp.PARSER;
        assertEquals(Arrays.asList("cats", "cat food"),
                parser.parseSuggestions("[\"cat\",[[\"cats\",0],5,[\"cat food\",0]]]"));
        assertEquals(Collections.emptyList(), parser.parseSuggestions("[\"cat\"]"));
    }

    @Test
    public void anEmptyPlaylistPageAndANonObjectVideoEntryParseWithoutFailing() throws Exception {
        assertEquals(Collections.emptyList(), YoutubePlaylistUtils.parseInitialVideos(""));
        assertEquals(2, YoutubeBlackApiVideo.PARSER.parseVideos(arr(1, new JSONObject())).size());
    }

    @Test
    public void aPageWithoutItsEndMarkerAndChannelSectionsWithoutContentOrVideoDataParseWithoutFailing() throws Exception {
        assertNull(YoutubeBlackApiImpl.utils.parseJson("<html><body>Not found</body></html>"));

        JSONObject emptySection = obj(-373753320012916L, obj(-372739707731060L, arr()));
        JSONObject markerOnly = obj(-372211426753652L, 1, -372404700281972L, obj(-372443354987636L, arr(new JSONObject())));
        JSONObject markerSection = obj(-373753320012916L, obj(-372739707731060L, arr(markerOnly)));
        JSONObject content = obj(-373560046484596L, obj(-373766204914804L, obj(-373714665307252L, arr(emptySection, markerSection))));
        JSONObject container = obj(-373431197465716L, arr(obj(-373456967269492L, content)));
        JSONObject page = obj(-374303075826804L, obj(-373298053479540L, container));
        assertEquals(Collections.emptyList(), YoutubeBlackApiChannelVideos.parser.parseChannelVideos("c1", page).getVideos());
    }

    @Test
    public void aChannelPageKeepsItsReadableVideosWhenEntriesSectionsOrFieldsAreDamaged() throws Exception {
        JSONObject overlay = obj(-374736867523700L, obj(-374870011509876L, obj(-374908666215540L, "3:00")));
        JSONArray items = arr(
                channelVideo("noStatus", -374492054387828L, arr(obj(-374736867523700L, new JSONObject()))),
                channelVideo("noCountText", -374492054387828L, arr(overlay), -374101212363892L, new JSONObject()),
                channelVideo("noOverlay", -374492054387828L, arr()),
                channelVideo("badLength", -374492054387828L, arr(overlay), -373916528770164L, obj(-373959478443124L, "abc")));
        JSONArray sections = arr(channelSection(obj(-372404700281972L, obj(-372443354987636L, items))),
                channelSection(obj(-372404700281972L, new JSONObject())),
                channelSection(obj(-372975930932340L, new JSONObject())));
        JSONArray entries = arr(obj(-373645945830516L, obj(-373594406222964L, obj(-373766204914804L, obj(-373714665307252L, sections)))),
                obj(-373645945830516L, "none"),
                obj(-373645945830516L, obj(-373594406222964L, new JSONObject())));
        YoutubeBlackApiChannelVideos.Parser parser = YoutubeBlackApiChannelVideos.parser;
        List<YoutubeBlackApiVideo> videos = parser.parseChannelVideos("c1",
                obj(-373396837727348L, obj(-373298053479540L, obj(-373452672302196L, entries)))).getVideos();
        assertEquals(2, videos.size());
        assertEquals("noCountText", videos.get(0).getId());
        assertEquals(k(-375389702552692L), videos.get(0).getUserId());
        assertEquals("badLength", videos.get(1).getId());
        assertEquals(-1L, videos.get(1).getDuration());

        assertEquals(Collections.emptyList(), parser.parseChannelVideos("c1", obj(-373396837727348L, "none")).getVideos());
        assertEquals(Collections.emptyList(), parser.parseChannelVideos("c1",
                obj(-373396837727348L, obj(-373298053479540L, obj(-373452672302196L, "none")))).getVideos());
    }

    @Test
    public void aChannelCountWithoutSuffixCountsAsIs() {
        assertEquals(523L, YoutubeBlackApiSearchResult.PARSER.parseAbbreviatedCount("523"));
        assertEquals(2000000L, YoutubeBlackApiSearchResult.PARSER.parseAbbreviatedCount("2x"));
    }

    @Test
    public void aSearchPageGivesVideoChannelAndPlaylistInOrder() throws Exception {
        JSONObject video = obj(-382635312381044L, obj(
                -384525097991284L, "v1",
                -385358321646708L, obj(-385366911581300L, "A video"),
                -384422018776180L, obj(-384482148318324L, arr(obj(-384623882239092L, "first"))),
                -384645357075572L, obj(-384568047664244L, arr(obj(-384615292304500L, "second")))));
        JSONObject channel = obj(-382841470811252L, obj(
                -385384091450484L, "c1",
                -385444220992628L, obj(-385590249880692L, "A channel"),
                -386178660400244L, obj(-386066991250548L, arr(obj(-386131415759988L, "c.png")))));
        JSONObject playlist = obj(-382798521138292L, obj(
                -385173638052980L, "p1",
                -385238062562420L, "12",
                -385147868249204L, obj(-385156458183796L, "A playlist"),
                -386337574190196L, arr(obj(-386247379876980L, arr(obj(-386414883601524L, "p.png"))))));
        YoutubeBlackApiSearchResult result = YoutubeBlackApiSearchResult.PARSER.parseResult("q", 1, searchPage(video, channel, playlist));
        List<YoutubeBlackApiSearchContent> items = result.getContents();
        assertEquals(3, items.size());
        assertEquals("v1", items.get(0).asVideo().getId());
        assertEquals("A video", items.get(0).asVideo().getTitle());
        assertEquals("second", items.get(0).asVideo().getDescription());
        assertEquals("A channel", items.get(1).asChannel().getTitle());
        assertEquals(12, items.get(2).asPlaylist().getVideoCount());

        List<Content> contents = Content.FACTORY.fromSearchResults(items);
        assertEquals(3, contents.size());
        assertTrue(contents.get(0).getVideo() != null && contents.get(1).getChannel() != null
                && contents.get(2).getPlaylist() != null);
    }

    @Test
    public void aChannelAndAPlaylistWithoutThumbnailsStayInTheSearchPage() throws Exception {
        JSONObject channel = obj(-382841470811252L, obj(-385384091450484L, "c1", -385444220992628L, obj(-385590249880692L, "A channel")));
        JSONObject playlist = obj(-382798521138292L, obj(-385173638052980L, "p1", -385238062562420L, "12",
                -385147868249204L, obj(-385156458183796L, "A playlist")));
        List<YoutubeBlackApiSearchContent> items = YoutubeBlackApiSearchResult.PARSER.parseResult("q", 1, searchPage(channel, playlist)).getContents();
        assertEquals(2, items.size());
        assertNull(items.get(0).asChannel().getThumbnailUrl());
        assertNull(items.get(1).asPlaylist().getThumbnailUrl());
    }
}
