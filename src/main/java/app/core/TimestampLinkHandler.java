/*
 * Checks whether a URL carrying a timestamp points to a link type the stream service recognizes.
 * The timestamp can appear as a trailing &t= query value or a #timestamp= fragment.
 * handleFragmentLink and handleQueryLink each pick a pattern and delegate to handleTimestampLink.
 * That method matches the whole URL, checks that the digits fit in an int, and asks
 * LinkHandlerFactory to classify the part before the timestamp. It returns true only for a type
 * other than NONE.
 */
package app.core;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import actions.ActionHandler;
import parsing.ParsingException;
import service.LinkHandlerFactory;
import service.StreamService;

public abstract class TimestampLinkHandler {


    /**
     * Greedy group 1 takes everything before the last &t=, and group 2 takes the digits. For
     * example, "a?v=1&t=42" gives "a?v=1" and "42".
     */
    public static final Pattern queryTimestampPattern = Pattern.compile(
            "(.*)&t=(\\d+)");
    /**
     * Same shape for fragments: the URL must end in #timestamp= followed only by digits.
     */
    public static final Pattern fragmentTimestampPattern = Pattern.compile(
            "(.*)#timestamp=(\\d+)");

    public static boolean handleTimestampLink(
        Context ctx, String url, Pattern pattern, ActionHandler loadHandler
    ) {
        Matcher matcher = pattern.matcher(url);
        // matches() requires the pattern to cover the whole URL, so any text after the digits
        // means no match.
        if (!matcher.matches()) return false;

        String linkUrl = matcher.group(1);
        String timestamp = matcher.group(2);

        // the timestamp is parsed but its value is not used
        if (timestamp != null) {
            // A digit run beyond int range, such as "99999999999", returns false.
            try {
                Integer.parseInt(timestamp);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        StreamService.LinkType linkType;

        try {
            // Classifies the URL with the timestamp part removed; a ParsingException counts as
            // unrecognized.
            linkType = LinkHandlerFactory.fromUrl(linkUrl).getLinkType(linkUrl);
        } catch (ParsingException e) {
            // ignore exceptions
            return false;
        }

        if (linkType == StreamService.LinkType.NONE) return false;

        return true;
    }


    /**
     * loadHandler comes first here but last in handleTimestampLink.
     */
    public static boolean handleFragmentLink(
        ActionHandler loadHandler, Context ctx, String fragmentUrl
    ) {
        return handleTimestampLink(ctx, fragmentUrl, fragmentTimestampPattern,
                loadHandler);
    }


    public static boolean handleQueryLink(
        ActionHandler loadHandler, Context ctx, String queryUrl
    ) {
        return handleTimestampLink(ctx, queryUrl, queryTimestampPattern,
                loadHandler);
    }
}
