/*
 * Stand-in for the generated string table of the paranoid obfuscator, which is lost.
 * It holds no text and decodes nothing: each id answers an opaque token made from the id
 * alone (its high 32 bits as a positive whole number, distinct per id in this tree), so
 * a value can be stored, compared and parsed as a number. Ids that the code itself shows
 * to carry one value (a key written here and read there, an action sent and the action
 * handled) are answered with the token of the first id of their group. The ids that the
 * privacy dialog hands to Color.parseColor answer '#' and the last six digits of their token.
 */
package io.michaelrocks.paranoid;

import java.util.HashMap;
import java.util.Map;

public final class Deobfuscator$sources$Release {
    private static final long[][] GROUPS = {
            // videos
            {-389606044302452L, -388223064833140L}, // Videos list extra: put by launchWithVideos, read in onCreate
            {-389769253059700L, -389481490250868L, -388351913852020L}, // videos screen title extra: put by both launchers, read
            {-389296806657140L, -388493647772788L}, // videos screen playlist-id extra: put, read
            {-417789619698804L, -416544079182964L, -416591323823220L}, // detail video-id extra: put, checked, read
            {-401412909399156L, -401047837178996L}, // VideoUtils not-found value: returned, compared
            // outside services
            {-432512767589492L, -432358148766836L}, // store splash last-shown key: written, read
            {-9303870110836L, -553931493047412L, -553145514032244L}, // dialog message extra: put, checked, read
            // promotion rows: the package a row promotes is the one checked as not installed
            {-272241767971956L, -271777911503988L, -271279695297652L}, {-272250357906548L, -271923940392052L, -271288285232244L}, // row A key, default
            {-272396386794612L, -271623292681332L, -271125076474996L}, {-272267537775732L, -271631882615924L, -271133666409588L}, // row B key, default
            {-272413566663796L, -272568185486452L, -272069969280116L}, {-272422156598388L, -272576775421044L, -272078559214708L}, // row C key, default
            // start and shell
            {-278757233359988L, -279732190936180L}, // onboarding close action: registered, sent
            {-279191025056884L, -278907557215348L}, // onboarding-done flag: written, read
            {-279233974729844L, -279105125710964L}, // second onboarding flag: written, read
            {-410015728893044L, -410007138958452L}, // theme mode: written, read
            {-267388454927476L, -267392749894772L, -267414224731252L}, // "no stored value" marker
            {-504818542017652L, -505419837439092L}, // policy accepted: written, read
            {-425576395406452L, -426409619061876L}, // unlock-code flag: written, read
            {-480088120327284L, -478679371054196L, -492148388494452L}, // remote key of isHelpEnabled: read, in booleanDefaults (true), in booleanOverrides
            {-449108521221236L, -430537082633332L}, // session count key: read, written
            // home lists
            {-556087566630004L, -555353127222388L, -555885703167092L, -557934402567284L, -556925085252724L, -556585782836340L}, // server playlist A id: checked, loaded, card, update filter
            {-555503451077748L, -555752559180916L, -556036027022452L, -557075409108084L, -557358876949620L, -556718926822516L}, // server playlist B id: checked, loaded, card, update filter
            {-1921736842902644L, -556220710616180L, -555554990685300L, -557002394664052L, -557401826622580L}, // playlist "empty" status: made, compared
            {-1921749727804532L, -556770466430068L, -1921195677023348L, -1921015288396916L}, // playlist "loaded" status: made, compared
            {-1922239354076276L, -360477576100980L, -746006725491828L, -579529498131572L, -1090591951649908L, -897039250455668L, -1297154108783732L, -1539270005193844L, -1922441217539188L, -1922466987342964L, -1922389677931636L, -1922415447735412L, -1921513504603252L}, // asset key prefix: stored keys, lookup key
            // search
            {-455125770402932L, -453579582176372L, -453923179560052L}, // reveal-centre X extra: put, checked, read
            {-454129337990260L, -453820100344948L, -453888819821684L}, // reveal-centre Y extra: put, checked, read
            {-451659731795060L, -451045551471732L, -451105681013876L, -450895227616372L}, // search history key: read, written
            {-454369856158836L, -452922452180084L}, // cleared search text: written into the field, compared
            {-369806245067892L, -369754705460340L}, // page JSON start marker: found, skipped
            // search result JSON keys: checked with has(), then read
            {-384164320738420L, -383197953096820L}, {-383661809564788L, -383610269957236L},
            {-382635312381044L, -384404838906996L, -384344709364852L}, {-382841470811252L, -386346164124788L, -385452810927220L},
            {-382798521138292L, -385044789034100L, -384980364524660L}, {-385366911581300L, -385276717268084L},
            {-384769911127156L, -384799975898228L}, {-383932392504436L, -384013996883060L}, {-385637494520948L, -385723393866868L},
            {-385671854259316L, -385873717722228L}, {-385920962362484L, -385830768049268L}, {-384933119884404L, -384860105440372L},
            // channel videos and auto-play JSON keys: checked with has(), then read
            {-375393997519988L, -374492054387828L}, {-374449104714868L, -374736867523700L}, {-374801292033140L, -373916528770164L},
            {-373869284129908L, -374101212363892L}, {-374230061382772L, -374328845630580L}, {-374303075826804L, -373396837727348L},
            {-373431197465716L, -373452672302196L}, {-373456967269492L, -373645945830516L}, {-373560046484596L, -373594406222964L},
            {-372795542305908L, -372975930932340L}, {-373087600082036L, -373143434656884L}, {-373225039035508L, -373169204460660L},
            {-372211426753652L, -372404700281972L},
            {-381265217813620L, -381303872519284L}, {-381454196374644L, -380530778406004L},
            // favourites, history, permission, folder picker
            {-546827617139828L, -546685883219060L, -546999415831668L}, // favourites key: written, read, migrated to
            {-546535559363700L, -546608573807732L}, // favourites file: written, read
            {-557723949169780L, -557479136033908L, -557857093155956L}, // history key: written, read, migrated to
            {-557822733417588L, -557754013940852L}, // history legacy key: read, cleared
            {-558428323806324L, -557513495772276L}, // history file: written, read
            {-525593298828404L, -524880334257268L}, // first storage permission: requested, checked
            {-525756507585652L, -523978391125108L}, // second storage permission: requested, checked
            {-560305224514676L, -560240800005236L}, // folder picker start path extra: tested, read
            // scheduled video
            {-461344883047540L, -462143746964596L}, // scheduled video id key: written, read
            {-461392127687796L, -462109387226228L}, // scheduled hour key: written, read
            {-461615465987188L, -462332725525620L}, // scheduled minute key: written, read
            {-461555336445044L, -461967653305460L}, // schedule extras video key: put, read
            {-462942610881652L, -463406467349620L}, // schedule service action: set, compared
            {-464299820547188L, -464531748781172L, -463591150943348L}, // schedule notification channel: looked up, created, used
            // playlists and shared links
            {-509658970160244L, -509886603426932L}, // playlist database file: backed up / restored, opened by Room
            {-508374774938740L, -507193658932340L}, // add-to-playlist video id extra: put, read
            {-558746151386228L, -558836345699444L}, // hash digit tables: high nibble, low nibble
            {-425932877692020L, -425091064102004L, -425211323186292L}, {-425984417299572L, -425005164756084L, -425125423840372L}, // share marker 1 (before, after the secret): contains, split, replace
            {-425396006780020L, -424438229073012L, -424562783124596L}, {-424506948549748L, -424631502601332L, -424601437830260L}, // share marker 2: contains, split, replace
            {-423944307833972L, -424077451820148L, -424055976983668L}, {-423871293389940L, -424124696460404L, -424257840446580L}, // share marker 3: contains, split, replace
            {-423325832543348L, -423317242608756L}, {-423343012412532L, -423347307379828L}, // share query keys: checked, read
            {-423368782216308L, -423463271496820L}, {-423682314828916L, -423617890319476L}, // share link prefixes: tested, stripped
            {-492839878229108L, -413992868609140L}, // api key header: playlist import, video fetch
            // channels
            {-16674033990772L, -16871602486388L}, // favourite channels key: read, written
            {-3625923345524L, -3690347854964L}, // favourite toggle: "remove" action compared, label shown while a favourite
            {-469122382964L, -17133595491444L, -17339753921652L}, // channel table name: expected, read, tracked
            {-95460228212L, -91165260916L, -2371792895092L}, {-125524999284L, -31035718772L, -2401857666164L}, // channel columns id, title: key, name, cursor
            {-215719312500L, -241489116276L, -2547886554228L}, {-185654541428L, -391812971636L, -2608016096372L}, // channel columns cover, timestamp
            {-494892186740L, -542136826996L, -2539296619636L}, // channel column position
            // floating player
            {-495996679191668L, -497255104609396L}, // player service start action: sent, handled
            {-496142708079732L, -497353888857204L}, // player service start action with mode: sent, handled
            {-496078283570292L, -497306644216948L, -496224312458356L}, // player service input extra: put, read, read
            {-496855672650868L, -497963774213236L}, // notification next action: sent, handled
            {-496941571996788L, -497074715982964L, -497164910296180L}, // service dismiss action: close button, last window closed, handled
            {-496907212258420L, -496988816637044L}, // notification pause action: sent, handled
            {-496086873504884L, -497044651211892L}, // notification play action: sent, handled
            {-496735413566580L, -497233629772916L}, // notification previous action: sent, handled
            {-500635243871348L, -501305258769524L}, // size button broadcast action: sent, handled (reset)
            {-522045655841908L, -521839497411700L, -521873857150068L}, // floating input items key: written, read, read
            {-522200274664564L, -521719238327412L, -521891037019252L}, // floating input opening key: written, read, read
            {-498706803555444L, -498784112966772L}, // playback mode key: read, written
            {-498728278391924L, -498204292381812L}, // picture-in-picture flag key: read, written
            {-498681033751668L, -498805587803252L}, // background playback flag key: read, written
            {-519223862328436L, -519339826445428L}, // floating size key: read, written
            {-501176409750644L, -501318143671412L}, // floating opening key: read, written
            {-515577435094132L, -514619657387124L, -514993319541876L}, // player notification channel id: looked up, created, used
    };

    // privacy-policy dialog colours, parsed with Color.parseColor: these ids answer their token in
    // colour form, '#' and its last six digits (digits are hex digits too)
    private static final long[] COLOURS = {-506399089982580L, -506433449720948L, -506330370505844L,
            -506364730244212L, -506536528936052L, -506570888674420L, -506467809459316L,
            -506502169197684L};

    private static final Map<Long, Long> SAME = new HashMap<>();

    static {
        for (long[] group : GROUPS) {
            for (long id : group) {
                SAME.put(id, group[0]);
            }
        }
    }

    private Deobfuscator$sources$Release() {
    }

    public static String a(long id) {
        Long first = SAME.get(id);
        String token = String.valueOf(-((first != null ? first : id) >> 32));
        for (long colour : COLOURS) {
            if (colour == id) {
                String digits = "000000" + token;
                return "#" + digits.substring(digits.length() - 6);
            }
        }
        return token;
    }

    public static String getString(long id) {
        return a(id);
    }
}
