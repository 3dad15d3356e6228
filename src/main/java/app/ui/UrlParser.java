/*
 * Extracts a value from a pasted link or query string into url, and keeps the piece found by the
 * path-style branches in id. Input that starts with the provider value is tried against three path
 * prefixes. Each splits the input on a quoted separator and takes the piece after it, and if none
 * matches, two query keys parsed by HistoryJson are tried. Three other decoded prefixes set url
 * through a regex replacement or by taking the first 11 characters. Null input clears url but
 * leaves id.
 */
package app.ui;

import app.strings.StringDecoder;
import com.easy.app.AppInfo;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class UrlParser implements UrlHolder {
    /**
     * Set only by the three path branches. The query-key and other-prefix branches leave it
     * unchanged.
     */
    public String id;
    public String url;

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public void reset() {
        this.url = null;
        this.id = null;
    }

    /**
     * Prefix checks run in order, and only the first matching branch applies. A link that no
     * branch matches, or a query without either key, leaves url at its previous value.
     */
    @Override
    public void update(String input) {
        // Empty defaults: if no piece is non-empty, these stay empty and the length checks below
        // clear url.
        List thirdParts = CollectionsKt.emptyList();
        List firstParts = CollectionsKt.emptyList();
        if (input == null) {
            this.url = null;
        } else if (StringUtils.startsWithPrefix(input, AppInfo.getProviderValue(), false, 2, null)) {
            if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1412901954784888L) + AppInfo.getProviderValue() + StringDecoder.decode(-1412953494392440L), false, 2, null)) {
                String quoted = Pattern.quote(StringDecoder.decode(-1413022213869176L) + AppInfo.getProviderValue()
                        + StringDecoder.decode(-1413073753476728L));
                // Kotlin split with limit 0 keeps trailing empty pieces. The loop drops them by
                // taking pieces up to the last non-empty one. For example, pieces "", "abc", ""
                // give take 2, that is "", "abc", so index 1 is "abc".
                List<String> pieces = new Regex(quoted).split(input, 0);
                if (!pieces.isEmpty()) {
                    ListIterator<String> iterator = pieces.listIterator(pieces.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            firstParts = CollectionsKt.take(pieces, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                Object[] array = firstParts.toArray(new String[0]);
                // Requires at least two pieces: index 1 is the text after the first separator.
                // With fewer pieces url is cleared and update simply ends.
                if (array.length < 2) {
                    this.url = null;
                    return;
                }
                // Index 1 is the piece right after the first separator, and any later pieces are
                // ignored.
                this.id = ((String[]) array)[1];
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-1413142472953464L))
                        .append(AppInfo.getProviderValue()).append(StringDecoder.decode(-1413194012561016L));
                // As in the next branch, url takes the id itself; the replaced string is discarded.
                this.url = this.id;
                StringUtils.replaceRegexSafely(input, builder.append(this.id).toString(), StringDecoder.decode(-1413262732037752L), false, 4, null);
                return;
            }
            // Reached only when the first path prefix did not match. If this prefix matches, the
            // third branch and the query fallback are skipped.
            if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1413481775369848L) + AppInfo.getProviderValue() + StringDecoder.decode(-1413537609944696L), false, 2, null)) {
                String quoted = Pattern.quote(StringDecoder.decode(-1413606329421432L) + AppInfo.getProviderValue()
                        + StringDecoder.decode(-1413662163996280L));
                List<String> pieces = new Regex(quoted).split(input, 0);
                if (!pieces.isEmpty()) {
                    ListIterator<String> iterator = pieces.listIterator(pieces.size());
                    List secondParts;
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            // When every piece is empty, secondParts stays null and url is
                            // cleared below.
                            secondParts = null;
                            break;
                        }
                        if (iterator.previous().length() != 0) {
                            secondParts = CollectionsKt.take(pieces, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                    if (secondParts == null) {
                        this.url = null;
                        return;
                    }
                    Object[] array = secondParts.toArray(new String[0]);
                    this.id = ((String[]) array)[1];
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-1413730883473016L))
                            .append(AppInfo.getProviderValue()).append(StringDecoder.decode(-1413786718047864L));
                    this.url = this.id;
                    StringUtils.replaceRegexSafely(input, builder.append(this.id).toString(), StringDecoder.decode(-1413855437524600L), false, 4, null);
                    return;
                }
            } else {
                // Third path pattern, tried only when neither earlier path prefix matched. It
                // follows the first branch, including the check for at least two pieces.
                if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1414074480856696L) + AppInfo.getProviderValue() + StringDecoder.decode(-1414138905366136L), false, 2, null)) {
                    String quoted = Pattern.quote(StringDecoder.decode(-1414207624842872L) + AppInfo.getProviderValue()
                            + StringDecoder.decode(-1414272049352312L));
                    List<String> pieces = new Regex(quoted).split(input, 0);
                    if (!pieces.isEmpty()) {
                        ListIterator<String> iterator = pieces.listIterator(pieces.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                thirdParts = CollectionsKt.take(pieces, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    Object[] array = thirdParts.toArray(new String[0]);
                    if (array.length < 2) {
                        this.url = null;
                        return;
                    }
                    this.id = ((String[]) array)[1];
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-1414340768829048L))
                            .append(AppInfo.getProviderValue()).append(StringDecoder.decode(-1414405193338488L));
                    this.url = this.id;
                    StringUtils.replaceRegexSafely(input, builder.append(this.id).toString(), StringDecoder.decode(-1414473912815224L), false, 4, null);
                    return;
                }
                // Fallback for provider links that match no path prefix. The second key is checked
                // last, so when both keys are present its value wins.
                Map map = HistoryJson.parseUrlQuery(input);
                if (map.containsKey(StringDecoder.decode(-1414692956147320L))) {
                    this.url = (String) map.get(StringDecoder.decode(-1414701546081912L));
                }
                if (map.containsKey(StringDecoder.decode(-1414710136016504L))) {
                    this.url = (String) map.get(StringDecoder.decode(-1414731610852984L));
                }
            }
        } else if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1414753085689464L), false, 2, null)) {
            // Input outside the provider prefix: url becomes the input after one regex replacement
            // of a decoded pattern.
            this.url = StringUtils.replaceRegexSafely(input, StringDecoder.decode(-1414830395100792L), StringDecoder.decode(-1414907704512120L), false, 4, null);
        } else {
            // These two checks are separate ifs, so input that matches both ends with the
            // 11-character prefix from the second.
            if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1414911999479416L), false, 2, null)) {
                this.url = StringUtils.replaceRegexSafely(input, StringDecoder.decode(-1414985013923448L), StringDecoder.decode(-1415058028367480L), false, 4, null);
            }
            // Input of 11 characters or fewer is left alone, and url keeps its previous value.
            if (StringUtils.startsWithPrefix(input, StringDecoder.decode(-1415062323334776L), false, 2, null) && 11 < input.length()) {
                this.url = input.substring(0, 11);
            }
        }
    }
}
