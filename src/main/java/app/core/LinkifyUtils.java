/*
 * Turns a TextView's text into clickable links and then shows it. linkifyAsync wraps
 * buildLinkifiedText in a chain whose success path applies the built text and whose error path
 * logs and shows the original text. Both paths end in applyText, which also enables link movement
 * and makes the view visible. buildLinkifiedText replaces every URLSpan with a LinkClickSpan and,
 * when a parent URL is given, adds spans for timestamp and URL_PATTERN matches.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LinkifyUtils {

    public static final Pattern URL_PATTERN =
            Pattern.compile("");

    public static final String TAG = "";

    /**
     * A match gets a span only when getSpans finds no ClickableSpan overlapping its range. Text
     * already covered, for example by LinkClickSpans or by timestamp spans added earlier in
     * buildLinkifiedText, is therefore left alone.
     */
    public static void linkifyPatternMatches(Context context, SpannableStringBuilder builder, String url) {
        String text = builder.toString();
        Matcher matcher = URL_PATTERN.matcher(text);

        while (matcher.find()) {
            // Only capture group 1 of each match is linked, not the whole match.
            int start = matcher.start(1);
            int end = matcher.end(1);

            text.substring(start, end);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };

            // Check if this exact range already has a ClickableSpan
            ClickableSpan[] existingSpans = builder.getSpans(start, end, ClickableSpan.class);
            boolean shouldAdd = existingSpans.length == 0;


            if (shouldAdd) {
                builder.setSpan(span, start, end, 0);
            }
        }
    }


    public static void linkifyCustomMatches(Context context, SpannableStringBuilder builder, String sourceUrl, ec.b_2 actionHandler) {
        String text = builder.toString();
        Matcher matcher = TimestampParser.TIMESTAMP_PATTERN.matcher(text);

        while (matcher.find()) {
            // Matches that parseTimestamp returns as null are skipped. Others are spanned over the
            // Timestamp's own start and end rather than the matcher's bounds.
            TimestampParser.Timestamp timestamp = TimestampParser.parseTimestamp(matcher, text);

            if (timestamp == null) continue;

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };

            builder.setSpan(span, timestamp.getStart(), timestamp.getEnd(), 0);
        }
    }

    /**
     * The built text is cast back to SpannableStringBuilder for applyLinkified, and any error
     * thrown while building goes to showLinkifyError together with the original text.
     */
    public static void linkifyAsync(TextView textView, CharSequence currentText, String parentUrl, ec.b_2 actionHandler) {
        actionHandler.b(dc.q_2.e(() ->
                        buildLinkifiedText(textView, currentText, parentUrl, actionHandler)
                )
                .l(xc.a_2.a())
                .g(cc.b_2.e())
                .j(
                        spannable -> applyLinkified(textView, (SpannableStringBuilder) spannable),
                        throwable -> showLinkifyError(textView, currentText, (Throwable) throwable)
                ));
    }

    public static void linkifyWithSource(TextView textView, String text, int linkColor, String sourceUrl, ec.b_2 actionHandler) {
        // Linkifies the result of S.b_2.a on the text and linkColor, then follows the same path as
        // linkifyAsync.
        linkifyAsync(textView, S.b_2.a(text, linkColor), sourceUrl, actionHandler);
    }

    public static SpannableStringBuilder buildLinkifiedText(TextView textView, CharSequence currentText, String parentUrl, ec.b_2 actionHandler) {
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder(currentText);

        // Handle URLSpan conversions
        URLSpan[] urlSpans = builder.getSpans(0, currentText.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            String url = urlSpan.getURL();
            LinkClickSpan clickSpan = new LinkClickSpan(context, url);

            int spanStart = builder.getSpanStart(urlSpan);
            int spanEnd = builder.getSpanEnd(urlSpan);
            // Reusing the URLSpan's start, end and flags places the replacement span in the same
            // range. Removing the URLSpan afterwards leaves LinkClickSpan as the only span
            // handling those clicks.
            int spanFlags = builder.getSpanFlags(urlSpan);

            builder.setSpan(clickSpan, spanStart, spanEnd, spanFlags);

            builder.removeSpan(urlSpan);
        }

        // Handle custom timestamp and pattern matches
        if (parentUrl != null) {
            linkifyCustomMatches(context, builder, parentUrl, actionHandler);
            linkifyPatternMatches(context, builder, parentUrl);
        }

        return builder;
    }

    public static void applyLinkified(TextView textView, SpannableStringBuilder spannable) {
        applyText(textView, spannable);
    }

    public static void showLinkifyError(TextView textView, CharSequence currentText, Throwable throwable) {
        // The fallback shows the unmodified text so the view still displays content after a
        // failure.
        Log.e(TAG, "Unable to linkify text", throwable);
        applyText(textView, currentText);
    }

    public static void applyText(TextView textView, CharSequence content) {
        textView.setText(content);
        // LinkMovementMethod is needed for ClickableSpans to receive taps. Both paths into this
        // method make the view visible.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setVisibility(View.VISIBLE);
    }
}
