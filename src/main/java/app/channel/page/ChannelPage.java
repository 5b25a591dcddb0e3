/*
 * Reads a loaded channel response and turns its tabs into groups of ChannelItem lists keyed by
 * PageResult.Key, and builds the request for the next page. load fills root, baseUrl, continuation
 * and clientVersion, and the instance lookups below (findTab, getTabAt, getTabRoot, getTabs, the
 * getVideos family and fetchPage) read root, so load has to run first. Each parser walks fixed key
 * paths to an array, then for each entry tries a chain of alternative keys, wraps what it lands on
 * in a ChannelItem with an item-type code, and adds it to an ItemCollector. Continuation nodes met
 * along the way go onto the PageResult being built, or for parseSections and parsePlaylists onto
 * the shared static continuationNode. fetchPage joins getTabRoot, findContinuation and
 * buildRequest into one page builder that carries its follow-up request.
 */
package app.channel.page;

import exceptions.MissingDataException;
import exceptions.NotFoundException;
import exceptions.ParsingException;

import fetch.Fetcher;

import parsing.ParseContext;

import utils.TextUtils;
import utils.UrlUtils;

import collectors.ItemCollector;

import pages.BasePage;

import loading.LoadParams;

import localization.Localizer;

import nodes.NodeUtils;

import info.AppInfo;

import app.streams.PageResult;

import urls.UrlException;

import json.Encoding;
import json.JsonArray;
import json.JsonNode;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.strings.StringDecoder;

import core.ApiRequest;
import core.ContextFactory;
import core.ItemsPage;
import core.LinkType;
import core.Session;

public class ChannelPage extends BasePage
{

  /**
   * root is the parsed response set by load. clientVersion is taken from root by
   * UrlUtils.findClientVersion and is passed to browsePath.
   */
  public JsonNode root, clientVersion;
  /**
   * Raw Optional returned by UrlUtils.findBaseUrl(root) in load, passed unchanged to UrlUtils.
   */
  public Optional baseUrl;
  /**
   * Continuation value taken from UrlUtils.init in load, used by getApiPath.
   */
  public String continuation;
  public static final String lookupKey1 = StringDecoder.decode(-3094468520613416l);
  public static final String lookupKey2 = StringDecoder.decode(-3094494290417192l);
  public static final String lookupKey3 = StringDecoder.decode(-3094532945122856l);
  public static final String lookupKey4 = StringDecoder.decode(-3094657499174440l);
  public static final String lookupKey5 = StringDecoder.decode(-3094743398520360l);
  public static final String lookupKey6 = StringDecoder.decode(-3094794938127912l);
  public static final String lookupKey7 = StringDecoder.decode(-3094829297866280l);
  public static final String lookupKey8 = StringDecoder.decode(-3094867952571944l);
  public static final String lookupKey9 = StringDecoder.decode(-3094898017343016l);
  public static final String lookupKey10 = StringDecoder.decode(-3094945261983272l);
  public static final String lookupKey11 = StringDecoder.decode(-3094979621721640l);
  /**
   * Memo for getTabRoot, written only when that method returns a non-null tab, so a null outcome
   * is recomputed on every call.
   */
  public JsonNode cachedTab;

  public ChannelPage(LinkType linkType, Fetcher fetcher) {
    super(linkType, fetcher);
  }

    /**
     * With tabrowsOnly false, all entries go into one PLAYLIST_LIST group. With it true, each
     * entry becomes its own group: a shelf when a lockup array is found, otherwise a single-item
     * FULLVIDEO group. An empty array sets result.empty, and the method still returns an empty
     * items map rather than stopping.
     */
    public static PageResult buildResult(JsonArray tabs, boolean tabrowsOnly) {
    LinkType laType = Session.instance;
    ParseContext ctx = laType.createContext(laType.getId());
    HashMap pageItems = new HashMap();
    PageResult result = new PageResult();
    if(tabs.size()==0)
                    result.empty = true;
    if(tabrowsOnly)
    {
    StringDecoder.decode(-3080067495269928l);
    // baseTitle and increment label the single-item groups. increment is shared with the shelf
    // branch, which also advances it.
    String baseTitle = StringDecoder.decode(-3080093265073704l);
    int increment = 0;
    for (int j = 0; j < tabs.size(); j++){
      try{

      // A non-empty array here marks the entry as a shelf of lockups. Otherwise the else branch
      // reads it as one item.
      JsonArray playlistLockupsViewModels = tabs.get(j).get(StringDecoder.decode(-3080123329844776l)).get(StringDecoder.decode(-3080209229190696l)).get(StringDecoder.decode(-3080243588929064l)).getArray(StringDecoder.decode(-3080320898340392l));
      if(playlistLockupsViewModels!=null && !playlistLockupsViewModels.isEmpty()){
      // The shelf starts as SHORT_LIST. Any lockup that misses the first lookup switches the whole
      // shelf to VIDEO_LIST, and that switch is never undone for later lockups.
      PageResult.Key firstKey = new PageResult.Key(PageResult.Kind.SHORT_LIST, StringDecoder.decode(-3080900718925352l));
      String shelfTitle = TextUtils.getText(tabs.get(j).get(StringDecoder.decode(-3080922193761832l)).get(StringDecoder.decode(-3081008093107752l)).get(StringDecoder.decode(-3081042452846120l)).get(StringDecoder.decode(-3081119762257448l)));
      ItemCollector collector = new ItemCollector(Session.instance.getSetting());
      for (int k = 0; k < playlistLockupsViewModels.size(); k++){
        try{
          // Lookups are tried in order: this path gives type 1, two more paths give type 0, and
          // two direct keys give type 2. Each later step runs only when child is still null or
          // empty.
          JsonNode child = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081145532061224l)).get(StringDecoder.decode(-3081218546505256l)).get(StringDecoder.decode(-3081252906243624l));
          int itemType;
          if(child != null && !child.isEmpty()){
            itemType = 1;
          }else{
            child = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081325920687656l)).get(StringDecoder.decode(-3081398935131688l)).get(StringDecoder.decode(-3081433294870056l));
            firstKey.kind = PageResult.Kind.VIDEO_LIST;
            itemType = 0;
          }
          if(child == null || child.isEmpty()){
            child = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081493424412200l)).get(StringDecoder.decode(-3081566438856232l)).get(StringDecoder.decode(-3081600798594600l));
            firstKey.kind = PageResult.Kind.VIDEO_LIST;
            itemType = 0;
          }
          if(child == null || child.isEmpty()){
            child = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081660928136744l));
            firstKey.kind = PageResult.Kind.VIDEO_LIST;
              // A lockup with no direct child may hold a continuation node. The last one found in
              // the tabs overwrites earlier ones on result.
              if( child == null  || child.isEmpty() ){
                JsonNode next = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081751122449960l));
                if(next != null && !next.isEmpty() )
                  result.continuationNode = next;
              }
            // Set to 2 even when the direct lookup above came back empty, so the final fallback
            // keeps type 2.
            itemType = 2;
          }
          if(child == null || child.isEmpty()){
            child = playlistLockupsViewModels.get(k).get(StringDecoder.decode(-3081858496632360l));
            firstKey.kind = PageResult.Kind.VIDEO_LIST;
            itemType = 2;
          }

          // The item is added with whatever child holds after the chain. A lookup that throws is
          // caught just below, so one bad lockup does not end the shelf.
          collector.add(new ChannelItem(child, ctx, itemType) );
        }catch(Exception e){
          e.printStackTrace();
        }
      }
      // String concatenation turns a null title into "null1". A title starting with the decoded
      // prefix also gets "1" appended, and the shared counter advances.
      if(shelfTitle==null || shelfTitle.startsWith(StringDecoder.decode(-3081918626174504l))){
        shelfTitle = shelfTitle + "1";
        increment++;
      }
      firstKey.label = shelfTitle;
      // Each shelf is stored under its own key, as a page built with no continuation request.
      pageItems.put(firstKey, new ItemsPage.Builder(collector, null).build());
      }else{
        try{
        ItemCollector collector = new ItemCollector(Session.instance.getSetting());
          // Single-entry case: this path gives type 1, otherwise a direct key gives type 2, and a
          // last path keeps type 2.
          JsonNode child = tabs.get(j).get(StringDecoder.decode(-3080359553046056l)).get(StringDecoder.decode(-3080432567490088l)).get(StringDecoder.decode(-3080466927228456l));
              // The continuation check runs before the fallbacks, so an entry can record a
              // continuation and still produce an item from a later key.
              if( child == null  || child.isEmpty()){
                JsonNode next = tabs.get(j).get(StringDecoder.decode(-3080527056770600l));
                if(next != null && !next.isEmpty() )
                  result.continuationNode = next;
              }
              int itemType;
              if(child != null && !child.isEmpty()){
                itemType = 1;
              }else{
                child = tabs.get(j).get(StringDecoder.decode(-3080634430953000l));
                itemType = 2;
              }
              if(child == null || child.isEmpty()){
                child = tabs.get(j).get(StringDecoder.decode(-3080694560495144l)).get(StringDecoder.decode(-3080767574939176l)).get(StringDecoder.decode(-3080801934677544l));
              }
              collector.add(new ChannelItem(child, ctx, itemType )  );
              // Because baseTitle is reassigned, labels chain: with a base B that starts with the
              // prefix, successive entries get B0, then B01, then B012.
              if(baseTitle.startsWith(StringDecoder.decode(-3080879244088872l))) {
                baseTitle = baseTitle + increment;
                increment++;
              }
              pageItems.put(new PageResult.Key(PageResult.Kind.FULLVIDEO, baseTitle), new ItemsPage.Builder(collector, null).build());
        }catch(Exception e){
          e.printStackTrace();
        }
      }
    }catch(Exception e){
      e.printStackTrace();
    }
    }
    }else{
    // Flat mode uses one collector for all entries, so they end up in a single list.
    ItemCollector collector = new ItemCollector(laType.getSetting());
    for (int i = 0; i < tabs.size(); i++){
      try{
          // Order: a direct key gives type 2, a path gives type 0, three direct keys give type 2,
          // one gives type 0, and a last key keeps the type left by the previous step.
          JsonNode child = tabs.get(i).get(StringDecoder.decode(-3081940101010984l));
          int itemType;
          if(child != null && !child.isEmpty()){
            itemType = 2;
          }else{
            child = tabs.get(i).get(StringDecoder.decode(-3082030295324200l)).get(StringDecoder.decode(-3082103309768232l)).get(StringDecoder.decode(-3082137669506600l));
            itemType = 0;
          }
          if( child == null || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082197799048744l));
            itemType = 2;
          }
          if( child == null || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082275108460072l));
            itemType = 2;
          }
          // This sits mid-chain, so a continuation is recorded only when the first three lookups
          // all came back empty.
          if( child == null  || child.isEmpty() ){
            JsonNode next = tabs.get(i).get(StringDecoder.decode(-3082365302773288l));
            if(next != null && !next.isEmpty() )
              result.continuationNode = next;
          }
          if( child == null  || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082472676955688l));
            itemType = 2;
          }
          if( child == null  || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082571461203496l));
            itemType = 2;
          }
          if( child == null  || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082661655516712l));
            itemType = 2;
          }
          if( child == null  || child.isEmpty()){
            child = tabs.get(i).get(StringDecoder.decode(-3082777619633704l));
            itemType = 0;
          }
          if( child == null  || child.isEmpty()){
            // The last fallback leaves itemType as set just above, which is 0.
            child = tabs.get(i).get(StringDecoder.decode(-3082837749175848l));
          }
        collector.add(new ChannelItem(child, ctx, itemType ) );
    }catch(Exception e){
    e.printStackTrace();
    }
    }List items = new ItemsPage.Builder(collector, null).build();
    // The single group collecting every entry in flat mode.
    PageResult.Key firstKey = new PageResult.Key(PageResult.Kind.PLAYLIST_LIST, StringDecoder.decode(-3082910763619880l));
        pageItems.put(firstKey, items);
    }
        result.items = pageItems;
                    return result;
    }
    /**
     * Adds the node under key listRendList from each entry as a type-2 item, skipping empty ones.
     * If the key is absent, isEmpty on null throws; the catch prints it and moves on. The
     * collector is not cleared, so the returned list also holds anything it already had.
     */
    public static List collectVideos(JsonArray videos, String listRendList,ItemCollector collector, ParseContext ctx){

      for (int i = 0; i < videos.size(); i++){
        try{
      JsonNode videoNode = null;

              if(!(videoNode = videos.get(i).get(listRendList)).isEmpty())
              collector.add(new ChannelItem(videoNode, ctx, 2) );

        }catch(Exception e){
          e.printStackTrace();
        }
      }
     List items = new ItemsPage.Builder(collector, null).build();
     return items;
    }
    @Override
    public String getBrowsePath() {
        // ensureLoaded runs before reading root, baseUrl and clientVersion, which load sets.
        ensureLoaded();
        return UrlUtils.browsePath(baseUrl, root, clientVersion);
    }

    @Override
    public String getApiPath() throws NotFoundException {
        ensureLoaded();
        // Same as getBrowsePath, but builds the API path from the stored continuation.
        return UrlUtils.apiPath(baseUrl, root, continuation);
    }
  public static class Parts {
    public JsonNode first, second, third;
  }
  /**
   * Maps a tab entry to its inner node. findTab uses it before the enabled and visible filters.
   */
  public static JsonNode getChild(JsonNode tab) {
    return tab.get(StringDecoder.decode(-3094069088654888l));
  }
  public static boolean isEnabled(JsonNode child) {
    // Filter used by findTab: the entry must carry a true boolean flag.
    return child.getBoolean(StringDecoder.decode(-3094030433949224l));
  }
  public static boolean isVisible(JsonNode child) {
    // Checks only that the key is present, not what value it holds.
    return child.has(StringDecoder.decode(-3093996074210856l));
  }

  /**
   * Supplier for findTab's orElseThrow. findTab catches the thrown exception and falls back to the
   * first tab.
   */
  public static NotFoundException notFoundError() {
    return new NotFoundException(StringDecoder.decode(-3093854340290088l));
  }
    public static boolean isSelectedTab(JsonNode tab) {
      // The key must be present, and a string under it must equal a fixed value. When that string
      // is missing, getStringOr substitutes a default, and the default is compared instead.
      return tab.has(StringDecoder.decode(-3094305311856168l)) && tab.get(StringDecoder.decode(-3094356851463720l)).getStringOr(StringDecoder.decode(-3094408391071272l), StringDecoder.decode(-3094434160875048l)).equals(StringDecoder.decode(-3094438455842344l));
  }

    /**
     * Maps the selected tab to the node getTabRoot continues from.
     */
    public static JsonNode getSecondary(JsonNode tab) {
     return tab.get(StringDecoder.decode(-3094253772248616l));
  }
    public static MissingDataException missingDataError() {
        // Supplier for getTabRoot when no tab passes isSelectedTab.
        return new MissingDataException(StringDecoder.decode(-3094120628262440l));
    }
    /**
     * These statics are shared by all instances and written by parseSections (continuationNode
     * also by parsePlaylists). They are never reset, so a value from an earlier parse stays until
     * a later one overwrites it.
     */
    public static JsonNode headerNode;
    public static JsonNode metadataNode;
    public static JsonNode microformatNode;
    public static JsonNode continuationNode;

    public static List parseSections(JsonNode root) {
    // Takes the second element (index 1) of a tab array, then its section list. If that list is
    // empty, it falls back to a shorter path.
    JsonArray sections = root.get(StringDecoder.decode(-3073710943671848l)).get(StringDecoder.decode(-3073749598377512l)).get(StringDecoder.decode(-3073861267527208l)).get(StringDecoder.decode(-3073934281971240l)).getArray(StringDecoder.decode(-3074007296415272l)).get(1).get(StringDecoder.decode(-3074041656153640l)).getArray(StringDecoder.decode(-3074127555499560l));
    if(sections.size()==0)
    sections = root.get(StringDecoder.decode(-3074166210205224l)).get(StringDecoder.decode(-3074204864910888l)).get(StringDecoder.decode(-3074316534060584l)).get(StringDecoder.decode(-3074389548504616l)).getArray(StringDecoder.decode(-3074462562948648l));
    JsonArray c4Headers = root.get(StringDecoder.decode(-3074496922687016l)).get(StringDecoder.decode(-3074535577392680l)).get(StringDecoder.decode(-3074647246542376l)).get(StringDecoder.decode(-3074681606280744l)).getArray(StringDecoder.decode(-3074715966019112l));
    // Each header entry fills at most one of the three statics, trying the keys in order. A later
    // entry overwrites what an earlier one set.
    for(int j = 0; j < c4Headers.size() ; j ++){
      JsonNode child = c4Headers.get(j).get(StringDecoder.decode(-3074754620724776l));
      if(child!=null && !child.isEmpty()){
        headerNode = child;
      }else
      if((child = c4Headers.get(j).get(StringDecoder.decode(-3074870584841768l)))!=null && !child.isEmpty()){
        metadataNode = child;
      }else if((child =  c4Headers.get(j).get(StringDecoder.decode(-3074977959024168l))) != null )
        {
          try{
          // The microformat node is kept only when a string field equals a fixed value. A failure
          // in getString is caught and printed, and that header entry is skipped.
          if(!child.isEmpty() && child.getString(StringDecoder.decode(-3075063858370088l)).equals(StringDecoder.decode(-3075141167781416l)))
          microformatNode = child;
        }catch(Exception e){
          e.printStackTrace();
        }
      }
    }
           ParseContext ctx = ContextFactory.create();
           ItemCollector collector = new ItemCollector(0);
    for(int i = 0; i < sections.size(); i++){
      try{
    {
      JsonNode child = null;
      // Two keys are tried in turn. When both are empty, the section may carry a continuation
      // node, which goes to the static field. A last key is tried after that.
      if( (child = sections.get(i).get(StringDecoder.decode(-3075231362094632l))) == null || child.isEmpty()){
        if( (child = sections.get(i).get(StringDecoder.decode(-3075321556407848l))) == null || child.isEmpty()){
          JsonNode next = sections.get(i).get(StringDecoder.decode(-3075411750721064l));
          if( next != null && !next.isEmpty()){
              continuationNode = next;
          }
        }
      }
      if(child == null || child.isEmpty())
      child = sections.get(i).get(StringDecoder.decode(-3075519124903464l));
      // Every section item uses type 2. Exceptions are caught per section so the loop goes on.
      collector.add(new ChannelItem(child, ctx, 2) );
    }
  }catch(Exception e){
    e.printStackTrace();
  }
}
    // Returns collector.build() directly, unlike other methods here, which go through
    // ItemsPage.Builder.
    return collector.build();
    }
    public static List parsePlaylists(JsonNode data){
    // Same section walk as parseSections, without the header scan. It starts from the first
    // element of data's array and writes the same static continuationNode.
    JsonArray sections = data.getArray(StringDecoder.decode(-3075579254445608l)).get(0).get(StringDecoder.decode(-3075699513529896l)).getArray(StringDecoder.decode(-3075828362548776l));
           ParseContext ctx = ContextFactory.create();
           ItemCollector collector = new ItemCollector(0);
    for(int i = 0; i < sections.size(); i++){
      try{
    {
      JsonNode child = null;
      if( (child = sections.get(i).get(StringDecoder.decode(-3075905671960104l))) == null || child.isEmpty()){
        if( (child = sections.get(i).get(StringDecoder.decode(-3075995866273320l))) == null || child.isEmpty()){
          JsonNode next = sections.get(i).get(StringDecoder.decode(-3076086060586536l));
          if( next != null && !next.isEmpty()){
              continuationNode = next;
          }
        }
      }
      if(child == null || child.isEmpty())
      child = sections.get(i).get(StringDecoder.decode(-3076193434768936l));
      collector.add(new ChannelItem(child, ctx, 2) );
    }
  }catch(Exception e){
    e.printStackTrace();
  }
}
    return collector.build();
  }


  public PageResult getVideos(boolean fullList){
    // Tab 0 means findTab's choice is used without the getTabAt override.
    return  getTabVideos(fullList, 0);

  }
  public PageResult getTabVideos(boolean fullList, int tab){
    PageResult result = new PageResult();
    HashMap items = new HashMap();
      ParseContext ctx = getParseContext();
      JsonArray allvideos;
      // findTab always runs. For tab > 0 its result is replaced by getTabAt(tab).
      JsonNode childernTab = findTab();
      if(tab>0)
        childernTab = getTabAt(tab);
      // Four content arrays are tried in order. When the first two fail, the tab node is re-read
      // with getTabAt(tab), which for tab 0 is the first tab rather than findTab's pick.
      allvideos = childernTab.get(StringDecoder.decode(-3076253564311080l)).getArray(StringDecoder.decode(-3076339463657000l));
      if(allvideos.size()==0){
        allvideos = childernTab.get(StringDecoder.decode(-3076378118362664l)).getArray(StringDecoder.decode(-3076451132806696l));
      }
      if(allvideos.size()==0){
        childernTab = getTabAt(tab);
        if(allvideos.size()==0){
        allvideos = childernTab.get(StringDecoder.decode(-3076489787512360l)).getArray(StringDecoder.decode(-3076575686858280l));
        }
      }
      if(allvideos.size()==0){
        allvideos = childernTab.get(StringDecoder.decode(-3076614341563944l)).getArray(StringDecoder.decode(-3076687356007976l));
      }
      // fullList replaces whatever array was found with the first root array's content list.
      if(fullList)
        allvideos =  root.getArray(StringDecoder.decode(-3076726010713640l)).get(0).get(StringDecoder.decode(-3076837679863336l)).getArray(StringDecoder.decode(-3076966528882216l));

      // Numbers the FULLVIDEO groups: the k-th one is labeled k followed by a fixed suffix, so the
      // first is "0" plus that suffix.
      int k = 0;
      for (int j = 0; j < allvideos.size(); j++){

            JsonArray subvideos = allvideos.get(j).get(StringDecoder.decode(-3077043838293544l)).getArray(StringDecoder.decode(-3077129737639464l));

        for (int i = 0; i < subvideos.size(); i++){
          // A fresh collector per child keeps each group's list limited to that child's items,
          // because collectVideos does not clear it.
          ItemCollector collector = new ItemCollector(getVisitorData());

          JsonNode child = subvideos.get(i);

          // A child is read in one of three shapes, checked in order; a child matching none adds
          // no group. Only groups with at least one item are stored.
          if(child.has(StringDecoder.decode(-3077168392345128l))){
          JsonNode reverseNode = child.get(StringDecoder.decode(-3077228521887272l)).get(StringDecoder.decode(-3077288651429416l));
          if(reverseNode.has(StringDecoder.decode(-3077323011167784l))){
            JsonArray reverseArray = reverseNode.get(StringDecoder.decode(-3077451860186664l)).getArray(StringDecoder.decode(-3077580709205544l));
             PageResult.Key firstKey = new PageResult.Key(PageResult.Kind.FULLVIDEO,  k + StringDecoder.decode(-3077606479009320l));
             k++;
             List itemsMade = collectVideos(reverseArray, StringDecoder.decode(-3077610773976616l), collector, ctx);
             if(itemsMade.size()>0)
             items.put(firstKey, itemsMade);
          }else if(reverseNode.has(StringDecoder.decode(-3077670903518760l)) || reverseNode.has(StringDecoder.decode(-3077769687766568l))){
        JsonArray currVids = null;
        boolean redefine = false;
        String vidsPlaylistText = null;
      if(reverseNode.has(StringDecoder.decode(-3077825522341416l))){
        currVids = reverseNode.get(StringDecoder.decode(-3077924306589224l)).getArray(StringDecoder.decode(-3078023090837032l));
      }else{
        currVids = reverseNode.get(StringDecoder.decode(-3078048860640808l)).getArray(StringDecoder.decode(-3078104695215656l));
      }
        vidsPlaylistText = TextUtils.getText(child.get(StringDecoder.decode(-3078130465019432l)).get(StringDecoder.decode(-3078190594561576l)));
        // If the first entry's named field is empty, the list is read as a PLAYLIST under another
        // key; otherwise it is read as a VIDEO_LIST. An empty currVids stays VIDEO_LIST.
        if(currVids.size() > 0 && currVids.get(0).get(StringDecoder.decode(-3078216364365352l)).isEmpty())
          redefine = true;
        PageResult.Key firstKey = new PageResult.Key(redefine ? PageResult.Kind.PLAYLIST : PageResult.Kind.VIDEO_LIST, vidsPlaylistText);
        List itemsMade = collectVideos(currVids, StringDecoder.decode(redefine ? -3078293673776680l : -3078383868089896l), collector, ctx);
        if(itemsMade.size()>0)
          items.put(firstKey, itemsMade);
      }
      }
      else if(child.has(StringDecoder.decode(-3078461177501224l))){
        child = child.get(StringDecoder.decode(-3078538486912552l));
        JsonArray shortOrSubsc = child.getArray(StringDecoder.decode(-3078615796323880l));
        String title = TextUtils.getText(child.get(StringDecoder.decode(-3078641566127656l)));
        PageResult.Key tradtitle = new PageResult.Key(PageResult.Kind.SHORT_LIST, title);
      List itemsMade = collectVideos(shortOrSubsc, StringDecoder.decode(-3078667335931432l), collector, ctx);

        if(itemsMade.size()>0)
        items.put(tradtitle, itemsMade);

      }
      else if(child.has(StringDecoder.decode(-3078740350375464l))){
        JsonArray presentations = child.get(StringDecoder.decode(-3078856314492456l)).getArray(StringDecoder.decode(-3078972278609448l));
        JsonNode richListHeaderChannelTitle = child.get(StringDecoder.decode(-3078998048413224l)).get(StringDecoder.decode(-3079114012530216l)).get(StringDecoder.decode(-3079144077301288l)).get(StringDecoder.decode(-3079242861549096l));
        String title = TextUtils.getText(richListHeaderChannelTitle);
        PageResult.Key newKey = new PageResult.Key(PageResult.Kind.VIDEO_LIST, title);
       List itemsMade = collectVideos(presentations, StringDecoder.decode(-3079268631352872l), collector, ctx);
        if(itemsMade.size()>0)
        items.put(newKey, itemsMade);
      }
    }
    }

    // When no group was produced, the same array is handed to buildResult in per-row mode instead.
    if(items.size()==0){
      return buildResult(allvideos, true);
    }
    result.items = items ;
      return result;
  }
  public PageResult getShorts(boolean fullList){
    // Reads the chosen tab's item array, or the first root array's list when fullList is set, and
    // parses it per row with buildResult.
    JsonNode child = findTab();
        JsonArray shorts = child.get(StringDecoder.decode(-3082919353554472l)).getArray(StringDecoder.decode(-3082992367998504l));
        if(fullList)
          shorts = root.getArray(StringDecoder.decode(-3083031022704168l)).get(0).get(StringDecoder.decode(-3083142691853864l)).getArray(StringDecoder.decode(-3083271540872744l));
          return buildResult(shorts, true);
            }
  public final ApiRequest buildRequest(JsonNode chTabConts, List creds) throws ParsingException, IOException{
    // Returns null when no continuation node was found, so the caller builds a page with no next
    // request.
    if(NodeUtils.isMissing( chTabConts  )) return null;
    String shortNode = chTabConts.get(StringDecoder.decode(-3071679424140840l)).get(StringDecoder.decode(-3071769618454056l)).getString(StringDecoder.decode(-3071855517799976l));
    // The token read above goes in as a single parameter of a URL builder carrying language and
    // region. The encoded result becomes the UTF-8 request body.
    byte body [] = Encoding.encode(TextUtils.createUrlBuilder(getLanguage(), getRegion()).param(StringDecoder.decode(-3071881287603752l), shortNode).build()).getBytes(StandardCharsets.UTF_8);
    try{
      // The endpoint is the application version wrapped between two fixed strings. A UrlException
      // while building the request also gives null.
      return new ApiRequest(StringDecoder.decode(-3071937122178600l) + AppInfo.getVersion() + StringDecoder.decode(-3072143280608808l), null, creds, null,body);}catch(UrlException e){
        return null;
    }
  }


  /**
   * Puts every grid entry into one SHORT_LIST_GRID group as type-1 items. An entry whose item path
   * comes back empty may supply the continuation stored on result.
   */
  public PageResult getShortsGrid(boolean fullList){
        JsonArray shortsGrid;
        JsonNode child = findTab();
        shortsGrid = child.get(StringDecoder.decode(-3079345940764200l)).getArray(StringDecoder.decode(-3079418955208232l));
        if(fullList)
    shortsGrid = root.getArray(StringDecoder.decode(-3079457609913896l)).get(0).get(StringDecoder.decode(-3079569279063592l)).getArray(StringDecoder.decode(-3079698128082472l));
    LinkType laType = Session.instance;
    ParseContext ctx = laType.createContext(laType.getId());
    HashMap shortsBranch = new HashMap();
    PageResult result = new PageResult();

        PageResult.Key shortSelect = new PageResult.Key(PageResult.Kind.SHORT_LIST_GRID, StringDecoder.decode(-3079775437493800l));
      ItemCollector collector = new ItemCollector(laType.getSetting());
      for (int i = 0; i < shortsGrid.size(); i++){
try{
       // child is reused as the loop variable here; it no longer holds the tab node read above.
       child =  shortsGrid.get(i).get(StringDecoder.decode(-3079779732461096l)).get(StringDecoder.decode(-3079852746905128l)).get(StringDecoder.decode(-3079887106643496l));
       if( child == null || child.isEmpty()) {
          JsonNode next = shortsGrid.get(i).get(StringDecoder.decode(-3079960121087528l));
          if(next != null && !next.isEmpty() )
        result.continuationNode = next;
       }
      collector.add(new ChannelItem(child, ctx, 1));
      }catch(Exception e){
        e.printStackTrace();
        }
      }
        shortsBranch.put(shortSelect, new ItemsPage.Builder(collector, null).build());
                            result.items = shortsBranch;

    return result;
  }
    public final JsonNode getTabRoot(){
      if(cachedTab != null)
        return cachedTab;
                // Skips nulls and non-JsonNode entries, takes the first tab passing isSelectedTab,
                // and maps it to its secondary node. If no tab is selected, missingDataError is
                // thrown.
                final JsonNode tabContainer  = root.get(StringDecoder.decode(-3072830475376168l)).get(StringDecoder.decode(-3072869130081832l)).getArray(StringDecoder.decode(-3073002274068008l)).stream().filter(Objects :: nonNull).filter(JsonNode.class :: isInstance).map(JsonNode.class :: cast).filter(ChannelPage :: isSelectedTab).findFirst().map(ChannelPage :: getSecondary).orElseThrow(ChannelPage :: missingDataError);
                // Reads the title text at a fixed depth. The [0] indexing assumes the first
                // section and first item exist.
                final JsonNode tabContainerText = tabContainer.get(StringDecoder.decode(-3073023748904488l)).get(StringDecoder.decode(-3073058108642856l)).getArray(StringDecoder.decode(-3073144007988776l)).get(0).get(StringDecoder.decode(-3073182662694440l)).getArray(StringDecoder.decode(-3073268562040360l)).get(0).get(StringDecoder.decode(-3073307216746024l)).get(StringDecoder.decode(-3073375936222760l));
                final String title = TextUtils.getText(tabContainerText);
        // A title equal to the fixed value yields null and skips caching. A null title passes and
        // gets cached.
        if(title!=null && title.equals(StringDecoder.decode(-3073397411059240l)))
          return null;
          cachedTab = tabContainer;
          return tabContainer;


        }
        public final JsonNode getTabAt(int position){
          JsonNode tab;
          try{
        // Any failure, such as a position past the end, is printed and replaced by a new empty
        // JsonNode, so callers get a node instead of an exception.
        tab = root.get(StringDecoder.decode(-3083855656425000l)).get(StringDecoder.decode(-3083894311130664l)).getArray(StringDecoder.decode(-3084027455116840l)).get(position).get(StringDecoder.decode(-3084048929953320l)).get(StringDecoder.decode(-3084100469560872l));
        }catch(Exception e){e.printStackTrace(); tab = new JsonNode();}
          return tab;
        }
        public final JsonNode findTab(){
          JsonNode tab;
          try{
        // Picks the first tab whose inner node is enabled and has the visibility key, then takes
        // its content. Only NotFoundException is caught; the fallback takes the first tab's
        // content.
        tab = root.get(StringDecoder.decode(-3083348850284072l)).get(StringDecoder.decode(-3083387504989736l)).getArray(StringDecoder.decode(-3083520648975912l)).stream().filter(JsonNode.class :: isInstance).map(JsonNode.class :: cast).map(ChannelPage :: getChild).filter(ChannelPage :: isEnabled).filter(ChannelPage :: isVisible).findFirst().orElseThrow(ChannelPage :: notFoundError).get(StringDecoder.decode(-3083542123812392l));
        }catch(NotFoundException e){e.printStackTrace();tab = root.get(StringDecoder.decode(-3083576483550760l)).get(StringDecoder.decode(-3083615138256424l)).getArray(StringDecoder.decode(-3083748282242600l)).get(0).get(StringDecoder.decode(-3083769757079080l)).get(StringDecoder.decode(-3083821296686632l));}
return tab;
}
  public JsonArray getTabs(){
    return root.get(StringDecoder.decode(-3073517670143528l)).get(StringDecoder.decode(-3073556324849192l)).getArray(StringDecoder.decode(-3073689468835368l));
  }
    public static HashMap pageCache = new HashMap<>();

              @Override
              public void load(LoadParams lp, boolean param) throws ParsingException, MalformedURLException{
                // super.getApiPath is used because this class's override reads root and
                // continuation, which are set only below.
                UrlUtils.Init init = UrlUtils.init(UrlUtils.parseRoot(super.getApiPath()), StringDecoder.decode(-3084134829299240l), getLanguage(), getRegion());
        // root is stored first because baseUrl and clientVersion are both derived from it.
        root=init.root;
        baseUrl = UrlUtils.findBaseUrl(root);
        continuation = init.continuation;

        clientVersion = UrlUtils.findClientVersion(root);
        }
        @Override
                      public String getTitle(){

                        // The localized title is looked up by a fixed prefix plus the API path.
                        // When getApiPath throws NotFoundException, the base class title is used.
                        try{return Localizer.instance().get(StringDecoder.decode(-3084225023612456l) + getApiPath());
                    }catch(NotFoundException e){
                      return super.getTitle();
                    }
                    }
                    /**
                     * Clears the collector, then turns entries of two recognized kinds into items
                     * and keeps the node of a third kind as the result; the last such node wins,
                     * and null means none. creds must hold the browse path and title as strings at
                     * indexes 0 and 1.
                     */
                    public final JsonNode findContinuation(ItemCollector collector, final JsonArray tabs, List creds){
                      JsonNode result;
    collector.clear();
    result = null;
    final String icon = (String) creds.get(0);
    final String vdata  = (String) creds.get(1);
    final ParseContext ctx = getParseContext();
    for (final Object item : tabs){
        final JsonNode tab = (JsonNode) item;
        if  (tab.has(StringDecoder.decode(-3072220590020136l))){
          // Anonymous subclasses make every item report the page's browse path and title from
          // creds instead of its own.
          collector.add(new ChannelItem(tab.get(StringDecoder.decode(-3072297899431464l)), ctx)  {

   @Override
   public String getBrowsePath() {

       return icon;
    }

    @Override
    public String getTitle() {

        return vdata ;
    }
}
          );
        }
        else if  (tab.has(StringDecoder.decode(-3072375208842792l))){
        collector.add(new ChannelItem(tab.get(StringDecoder.decode(-3072448223286824l)).get(StringDecoder.decode(-3072521237730856l)).get(StringDecoder.decode(-3072555597469224l)), ctx)  {

   @Override
   public String getBrowsePath() {

       return icon;
    }

    @Override
    public String getTitle() {

        return vdata ;
    }
}
          );
        }
        else if (tab.has(StringDecoder.decode(-3072615727011368l))){
           result = tab.get(StringDecoder.decode(-3072723101193768l));
        }
    }
    return result;
    }
          public ItemsPage.Builder fetchPage() throws ParsingException, IOException {

      // With no tab root, the builder gets an empty collector and a null request.
      ItemCollector collector = new ItemCollector(getVisitorData());
      final List creds = new ArrayList<>();
      final ApiRequest request;
      // The first call fills cachedTab when a tab is found, so the second call returns the memo.
      if(getTabRoot() != null){
        final JsonNode content = getTabRoot().get(StringDecoder.decode(-3071202682770984l));
        JsonArray vidData = content.get(StringDecoder.decode(-3071237042509352l)).getArray(StringDecoder.decode(-3071322941855272l)).get(0).get(StringDecoder.decode(-3071361596560936l)).getArray(StringDecoder.decode(-3071447495906856l)).get(0).get(StringDecoder.decode(-3071486150612520l)).getArray(StringDecoder.decode(-3071541985187368l));
        // Falls back to a shorter path when the nested section path gives no entries.
        if(vidData.isEmpty())
          vidData = content.get(StringDecoder.decode(-3071567754991144l)).getArray(StringDecoder.decode(-3071640769435176l));
        // The order matters: findContinuation reads index 0 as the browse path and index 1 as the
        // title.
        creds.add(getBrowsePath());
        creds.add(getTitle());
        // findContinuation fills the collector and returns the continuation node, which
        // buildRequest turns into the next-page request.
        request = buildRequest(findContinuation(collector, vidData , creds), creds);
      }else{
        request = null;
      }
      return new  ItemsPage.Builder(collector, request);

  }

}
