/*
 * Resolves Android string resources by id through a per-id cache, filling each entry once per
 * process. The raw resource text is decrypted by a lazily created Lister, rewritten by the
 * replacements table with the longest keys first, then HTML-unescaped and Java-unescaped.
 * getLocalizedString and formatString both go through decodeCached, which holds the class lock
 * while it reads and fills the cache. initReplacements fills the shared replacements map, which
 * the static initializer creates empty. Because cached entries are never redone, ids decoded
 * before initReplacements runs keep results made with no replacements.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringEscapeUtils;

public class StringList {
    /**
     * Created on first use by ensureLister when null; its decrypt result is turned into a String
     * before the replacement pass. Being public and static, any code can set it, and ensureLister
     * then leaves that instance in place.
     */
    public static Lister lister;

    /**
     * Maps a resource id to its final decoded text, or to the plain resource text when decoding
     * threw. Nothing here removes entries, so either result stays for the life of the process.
     */
    public static ConcurrentHashMap<Integer, String> cache;

    /**
     * Each key is a regular expression handed to String.replaceAll and each value is a replacement
     * template, so dollar signs and backslashes in values have special meaning. Iteration order
     * comes from the TreeMap comparator, not from insertion order.
     */
    static Map<String, String> replacements;

    /**
     * Reads the raw resource first so it can be returned as a fallback if decodeCached throws.
     * decodeCached already catches decoding errors itself, so this catch only sees what escapes
     * it, such as a failure in ensureLister or in the second getString call.
     */
    public static String getLocalizedString(int i) {
        // This read is outside the try, so an exception from YApp.q here reaches the caller.
        String string = YApp.q.getString(i);
        try {
            return decodeCached(i, YApp.q.getString(i));
        } catch (Exception unused) {
            return string;
        }
    }

    /**
     * Formats the decoded text with String.format and, if formatting throws, returns the decoded
     * text unformatted. Example: decoded text "%d files" with the argument "x" makes String.format
     * throw, so the caller gets "%d files" back.
     */
    public static String formatString(int i, Object... objArr) {
        try {
            return String.format(decodeCached(i, YApp.q.getString(i)), objArr);
        } catch (Exception unused) {
            // The first decodeCached call has usually stored the entry already, so this call is a
            // cache hit. This call is outside the try, so if decodeCached itself threw, the
            // exception now reaches the caller.
            return decodeCached(i, YApp.q.getString(i));
        }
    }

    public static void initReplacements() {
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431632299293812L), Deobfuscator$sources$Release.a(-431649479162996L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431675248966772L), Deobfuscator$sources$Release.a(-431692428835956L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431683838901364L), Deobfuscator$sources$Release.a(-431563579817076L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431589349620852L), Deobfuscator$sources$Release.a(-431602234522740L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431593644588148L), Deobfuscator$sources$Release.a(-431623709359220L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431615119424628L), Deobfuscator$sources$Release.a(-431765443279988L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431791213083764L), Deobfuscator$sources$Release.a(-431808392952948L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431799803018356L), Deobfuscator$sources$Release.a(-431829867789428L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431821277854836L), Deobfuscator$sources$Release.a(-431701018770548L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431726788574324L), Deobfuscator$sources$Release.a(-431739673476212L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431731083541620L), Deobfuscator$sources$Release.a(-431761148312692L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431752558378100L), Deobfuscator$sources$Release.a(-431902882233460L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431928652037236L), Deobfuscator$sources$Release.a(-431945831906420L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431937241971828L), Deobfuscator$sources$Release.a(-431967306742900L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431958716808308L), Deobfuscator$sources$Release.a(-431834162756724L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431859932560500L), Deobfuscator$sources$Release.a(-431855637593204L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431881407396980L), Deobfuscator$sources$Release.a(-431898587266164L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431889997331572L), Deobfuscator$sources$Release.a(-432040321186932L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-432066090990708L), Deobfuscator$sources$Release.a(-432061796023412L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-432087565827188L), Deobfuscator$sources$Release.a(-432104745696372L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-432096155761780L), Deobfuscator$sources$Release.a(-431971601710196L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431997371513972L), Deobfuscator$sources$Release.a(-431993076546676L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-432018846350452L), Deobfuscator$sources$Release.a(-432031731252340L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-432023141317748L), Deobfuscator$sources$Release.a(-431091133414516L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431082543479924L), Deobfuscator$sources$Release.a(-431099723349108L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431125493152884L), Deobfuscator$sources$Release.a(-431138378054772L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431129788120180L), Deobfuscator$sources$Release.a(-431009529035892L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431035298839668L), Deobfuscator$sources$Release.a(-431031003872372L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431056773676148L), Deobfuscator$sources$Release.a(-431073953545332L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431065363610740L), Deobfuscator$sources$Release.a(-431215687466100L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431241457269876L), Deobfuscator$sources$Release.a(-431237162302580L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431262932106356L), Deobfuscator$sources$Release.a(-431275817008244L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431267227073652L), Deobfuscator$sources$Release.a(-431146967989364L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431172737793140L), Deobfuscator$sources$Release.a(-431168442825844L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431194212629620L), Deobfuscator$sources$Release.a(-431211392498804L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431202802564212L), Deobfuscator$sources$Release.a(-431353126419572L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431378896223348L), Deobfuscator$sources$Release.a(-431396076092532L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431387486157940L), Deobfuscator$sources$Release.a(-431417550929012L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431408960994420L), Deobfuscator$sources$Release.a(-431284406942836L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431310176746612L), Deobfuscator$sources$Release.a(-431305881779316L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431331651583092L), Deobfuscator$sources$Release.a(-431348831452276L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431340241517684L), Deobfuscator$sources$Release.a(-431490565373044L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431516335176820L), Deobfuscator$sources$Release.a(-431512040209524L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431537810013300L), Deobfuscator$sources$Release.a(-431550694915188L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431542104980596L), Deobfuscator$sources$Release.a(-431421845896308L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431447615700084L), Deobfuscator$sources$Release.a(-431443320732788L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431469090536564L), Deobfuscator$sources$Release.a(-431481975438452L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-431473385503860L), Deobfuscator$sources$Release.a(-412949191556212L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412940601621620L), Deobfuscator$sources$Release.a(-412966371425396L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412957781490804L), Deobfuscator$sources$Release.a(-412970666392692L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412996436196468L), Deobfuscator$sources$Release.a(-412992141229172L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412880472079476L), Deobfuscator$sources$Release.a(-412893356981364L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412884767046772L), Deobfuscator$sources$Release.a(-412914831817844L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412906241883252L), Deobfuscator$sources$Release.a(-412932011687028L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412923421752436L), Deobfuscator$sources$Release.a(-413073745607796L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413099515411572L), Deobfuscator$sources$Release.a(-413095220444276L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413120990248052L), Deobfuscator$sources$Release.a(-413133875149940L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413125285215348L), Deobfuscator$sources$Release.a(-413017911032948L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413009321098356L), Deobfuscator$sources$Release.a(-413022206000244L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413047975804020L), Deobfuscator$sources$Release.a(-413043680836724L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413069450640500L), Deobfuscator$sources$Release.a(-413219774495860L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413211184561268L), Deobfuscator$sources$Release.a(-413241249332340L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413232659397748L), Deobfuscator$sources$Release.a(-413245544299636L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413271314103412L), Deobfuscator$sources$Release.a(-413267019136116L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413155349986420L), Deobfuscator$sources$Release.a(-413168234888308L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413159644953716L), Deobfuscator$sources$Release.a(-413189709724788L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413181119790196L), Deobfuscator$sources$Release.a(-413194004692084L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413357213449332L), Deobfuscator$sources$Release.a(-413352918482036L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413378688285812L), Deobfuscator$sources$Release.a(-413391573187700L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413382983253108L), Deobfuscator$sources$Release.a(-413413048024180L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413404458089588L), Deobfuscator$sources$Release.a(-413279904038004L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413305673841780L), Deobfuscator$sources$Release.a(-413301378874484L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413327148678260L), Deobfuscator$sources$Release.a(-413340033580148L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-413331443645556L), Deobfuscator$sources$Release.a(-412399435742324L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412390845807732L), Deobfuscator$sources$Release.a(-412403730709620L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412429500513396L), Deobfuscator$sources$Release.a(-412425205546100L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412450975349876L), Deobfuscator$sources$Release.a(-412326421298292L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412317831363700L), Deobfuscator$sources$Release.a(-412347896134772L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412339306200180L), Deobfuscator$sources$Release.a(-412352191102068L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412377960905844L), Deobfuscator$sources$Release.a(-412373665938548L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412536874695796L), Deobfuscator$sources$Release.a(-412549759597684L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412541169663092L), Deobfuscator$sources$Release.a(-412571234434164L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412562644499572L), Deobfuscator$sources$Release.a(-412575529401460L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412463860251764L), Deobfuscator$sources$Release.a(-412459565284468L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412485335088244L), Deobfuscator$sources$Release.a(-412498219990132L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412489630055540L), Deobfuscator$sources$Release.a(-412519694826612L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412511104892020L), Deobfuscator$sources$Release.a(-412661428747380L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412687198551156L), Deobfuscator$sources$Release.a(-412682903583860L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412708673387636L), Deobfuscator$sources$Release.a(-412721558289524L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412712968354932L), Deobfuscator$sources$Release.a(-412605594172532L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412597004237940L), Deobfuscator$sources$Release.a(-412609889139828L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412635658943604L), Deobfuscator$sources$Release.a(-412631363976308L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412657133780084L), Deobfuscator$sources$Release.a(-412807457635444L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412798867700852L), Deobfuscator$sources$Release.a(-412828932471924L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412820342537332L), Deobfuscator$sources$Release.a(-412833227439220L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412858997242996L), Deobfuscator$sources$Release.a(-412854702275700L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412743033126004L), Deobfuscator$sources$Release.a(-412755918027892L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412747328093300L), Deobfuscator$sources$Release.a(-412777392864372L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412768802929780L), Deobfuscator$sources$Release.a(-412781687831668L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411845384961140L), Deobfuscator$sources$Release.a(-411841089993844L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411866859797620L), Deobfuscator$sources$Release.a(-411879744699508L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411871154764916L), Deobfuscator$sources$Release.a(-411901219535988L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411892629601396L), Deobfuscator$sources$Release.a(-411768075549812L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411793845353588L), Deobfuscator$sources$Release.a(-411789550386292L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411815320190068L), Deobfuscator$sources$Release.a(-411828205091956L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411819615157364L), Deobfuscator$sources$Release.a(-411987118881908L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411978528947316L), Deobfuscator$sources$Release.a(-411991413849204L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412017183652980L), Deobfuscator$sources$Release.a(-412012888685684L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412038658489460L), Deobfuscator$sources$Release.a(-411914104437876L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411905514503284L), Deobfuscator$sources$Release.a(-411935579274356L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411926989339764L), Deobfuscator$sources$Release.a(-411939874241652L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-411965644045428L), Deobfuscator$sources$Release.a(-411961349078132L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412124557835380L), Deobfuscator$sources$Release.a(-412137442737268L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412128852802676L), Deobfuscator$sources$Release.a(-412158917573748L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412150327639156L), Deobfuscator$sources$Release.a(-412163212541044L));
        StringList.replacements.put(Deobfuscator$sources$Release.a(-412051543391348L), Deobfuscator$sources$Release.a(-412047248424052L));
    }

    static {
        // Orders longer keys first, so longer patterns are replaced before shorter ones.
        class ReverseLengthComparator implements Comparator<String> {
            /**
             * Returns a negative value when str is longer, a positive one when it is shorter, and
             * for equal lengths falls back to String.compareTo. Example: "abc" against "ab" gives
             * -1, so "abc" sorts first.
             */
            @Override
            public int compare(String str, String str2) {
                if (str.length() > str2.length()) {
                    return -1;
                } else {
                    if (str.length() < str2.length()) {
                        return 1;
                    }
                    // Equal-length keys are ordered alphabetically instead of returning 0. A
                    // TreeMap treats 0 as the same key, so "ab" and "cd" would collapse into one
                    // entry and one replacement would be lost.
                    return str.compareTo(str2);
                }
            }
        }

        // The comparator calls length() on both keys, so a null key would throw on put.
        replacements = new TreeMap(new ReverseLengthComparator());
        // ConcurrentHashMap accepts no null values, so putIfAbsent in decodeCached needs a
        // non-null decoded or fallback string.
        cache = new ConcurrentHashMap<>();
    }

    /**
     * Decodes str and caches the result under id i, or returns what is already cached for i. The
     * cache lookup ignores str, so a later call with the same id but different text gets the first
     * result. The whole body runs under the StringList.class monitor, so concurrent callers wait
     * while one of them decodes, and check-then-insert cannot interleave among callers of this
     * method.
     */
    public static String decodeCached(int i, String str) {
        synchronized (StringList.class) {
            // Runs under the lock, so the null check and creation in ensureLister happen once even
            // with concurrent first calls.
            ensureLister();
            if (!cache.containsKey(i)) {
                String str2;
                try {
                    // The order is decrypt, then replacements, then HTML unescape, then Java
                    // unescape. Reordering changes what each step sees. Example: "&#92;n" becomes
                    // a backslash followed by "n" after the HTML pass, and only then does the Java
                    // pass turn it into a newline.
                    str2 = StringEscapeUtils.unescapeJava(StringEscapeUtils.unescapeHtml4(applyReplacements(new String(lister.decrypt(str)))));
                } catch (Exception e) {
                    // On any decoding failure, the fallback is re-read from the resource by id
                    // rather than taken from str. The cached value is then the plain resource text
                    // even if the caller passed some other string.
                    str2 = YApp.q.getString(i);
                    e.printStackTrace();
                }
                // Under the lock the key is normally absent here. If other code wrote the public
                // cache in between, putIfAbsent keeps that value, yet this call still returns
                // str2.
                cache.putIfAbsent(i, str2);
                return str2;
            }
            return cache.get(i);
        }
    }

    /**
     * Only decodeCached serializes this check-and-create, by holding the class lock. Any direct
     * caller outside that lock gets no such guard.
     */
    public static void ensureLister() {
        if (lister == null) {
            lister = new Lister();
        }
    }

    /**
     * Applies every entry in comparator order, longest key first, and each pass sees the output of
     * the previous one. Example: with "abc" to "X" and "ab" to "Y", the input "abcab" becomes
     * "Xab" and then "XY". If "ab" ran first, the result would be "YcY" and "abc" would never
     * match. With an empty map the input comes back unchanged.
     */
    public static String applyReplacements(String str) {
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            // replaceAll treats the key as a regex pattern, so metacharacters in a key match as a
            // pattern and not literally.
            str = str.replaceAll(entry.getKey(), entry.getValue());
        }
        return str;
    }
}
