/*
 * Turns nested JSON into Book records and holds each record's fields. Parser.parseChapters walks
 * sections and their entries to reach item arrays. It hands each array to parseBookList or
 * parseBooks, which run every element through parseBook, and parseBook calls parseAuthor. Every
 * JSON key and default value comes from StringDecoder.decode at run time. A failed lookup is
 * printed and usually leaves a default or null in place, though some paths end the whole parse.
 * Book gets two constructors: the one the parser uses derives several fields from its arguments,
 * and the other sets each compared field directly.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import common.DetailsResult;
import kotlin.jvm.internal.Intrinsics;
import common.ResultItem;
import common.SourceResult;
import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Book implements ResultItem {
    /**
     * Single shared parser; Parser declares no fields of its own, so each call depends only on its
     * arguments and the decoder.
     */
    public static final Parser PARSER = new Parser((DefaultConstructorMarker) null);
    public final String author;
    public final String category;
    public final String extra;
    /**
     * finished and updateTime are mutable; books from the eight-argument constructor start with
     * them as copies of hidden and sizeBytes.
     */
    public boolean finished;
    public final String name;
    public final String status;
    public final String url;
    public long updateTime;
    /**
     * Both constructors set the three source fields from decoded constants; neither equals nor
     * hashCode reads them.
     */
    public String sourceName;
    public String sourceTag;
    public String sourceId;
    /**
     * Only the eight-argument constructor sets displayName; the nine-argument one leaves it null.
     */
    public String displayName;
    public String localPath;
    public long sizeBytes;
    public boolean hidden;

    public static final class Parser {
        public Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when the top key is missing, when its value is not an object, or when the
         * main branch finds no usable first entry; any other failure only leaves a default or null
         * in one field. The four values decoded first are what the Book gets when a later lookup
         * is skipped or throws.
         */
        public final Book parseBook(JSONObject json) {
            String status = StringDecoder.decode(-1469900465770104L);
            String category = StringDecoder.decode(-1469904760737400L);
            String webContent = StringDecoder.decode(-1469909055704696L);
            String sourceTag = StringDecoder.decode(-1469913350671992L);
            // Stays null unless the duration object is read; once the duration key is present it
            // is passed to parseDuration either way.
            String durationText = null;
            if (!json.has(StringDecoder.decode(-1469917645639288L))) {
                return null;
            }
            // If the lookup throws, as when the value is not an object, the parse returns null.
            JSONObject item = null;
            try {
                item = json.getJSONObject(StringDecoder.decode(-1470012134919800L));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            String title = null;
            try {
                // A missing or non-string title is printed and the Book is still built, with a
                // null name.
                title = item.getString(StringDecoder.decode(-1470106624200312L));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs before branching, so every branch depends on the author lookup; parseAuthor
            // returns null when the author object cannot be read.
            String author = parseAuthor(item);
            // Two alternate keys lead to an early path, where the tag comes from element 0 of an
            // array inside the named object and category, status and url keep their defaults.
            if (item.has(StringDecoder.decode(-1470140983938680L))) {
                try {
                    sourceTag = item.getJSONObject(StringDecoder.decode(-1470183933611640L)).getJSONArray(StringDecoder.decode(-1470226883284600L)).getJSONObject(0).getString(StringDecoder.decode(-1470248358121080L));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (item.has(StringDecoder.decode(-1470269832957560L))) {
                try {
                    sourceTag = item.getJSONObject(StringDecoder.decode(-1470338552434296L)).getJSONArray(StringDecoder.decode(-1470407271911032L)).getJSONObject(0).getString(StringDecoder.decode(-1470428746747512L));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // In this branch extra is a fixed decoded value, not the tag read by the early
                // paths.
                String extra = StringDecoder.decode(-1470450221583992L);
                // -1 marks an unknown duration; it changes only when the duration key is present.
                long duration = -1L;
                boolean hidden;
                // This key marks a fixed entry: category and status come from decoded constants
                // and hidden is true, with no array read.
                if (item.has(StringDecoder.decode(-1470454516551288L))) {
                    category = StringDecoder.decode(-1471352164716152L);
                    status = StringDecoder.decode(-1471373639552632L);
                    duration = -1L;
                    hidden = true;
                } else {
                    JSONObject firstEntry;
                    try {
                        // Only element 0 is examined; an empty array makes getJSONObject(0) throw,
                        // so firstEntry is null and the parse returns null below.
                        firstEntry = item.getJSONArray(StringDecoder.decode(-1470531825962616L)).getJSONObject(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        firstEntry = null;
                    }

                    // A null firstEntry, from a failed array read, also returns null.
                    if (firstEntry == null || !firstEntry.has(StringDecoder.decode(-1470609135373944L))) {
                        return null;
                    }

                    try {
                        // The category sits three levels inside the first entry; if any step
                        // fails, category keeps its decoded default.
                        category = firstEntry.getJSONObject(StringDecoder.decode(-1470759459229304L)).getJSONObject(StringDecoder.decode(-1470909783084664L)).getString(StringDecoder.decode(-1470931257921144L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (item.has(StringDecoder.decode(-1470978502561400L))) {
                        try {
                            durationText = item.getJSONObject(StringDecoder.decode(-1471038632103544L)).getString(StringDecoder.decode(-1471098761645688L));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LyricParser.Parser parser = LyricParser.parser;
                        // parseDuration converts the text, which is null if the read above failed,
                        // into the long later stored as both sizeBytes and updateTime.
                        duration = LyricParser.Parser.parseDuration(durationText);
                    }
                    // Without this key status takes a different decoded constant; with it, a
                    // failed read keeps the first default.
                    if (item.has(StringDecoder.decode(-1471146006285944L))) {
                        try {
                            status = item.getJSONObject(StringDecoder.decode(-1471227610664568L)).getString(StringDecoder.decode(-1471304920075896L));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        status = StringDecoder.decode(-1471223315697272L);
                    }
                    hidden = false;
                }
                // This key selects a constant for the Book's url; otherwise the url comes from
                // element 0 of a nested array, and a failed read keeps the decoded default.
                if (item.has(StringDecoder.decode(-1471377934519928L))) {
                    webContent = StringDecoder.decode(-1471584092950136L);
                } else {
                    try {
                        webContent = item.getJSONObject(StringDecoder.decode(-1471459538898552L)).getJSONArray(StringDecoder.decode(-1471541143277176L)).getJSONObject(0).getString(StringDecoder.decode(-1471562618113656L));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // The constructor maps duration to sizeBytes and updateTime, hidden to finished,
                // and webContent to url.
                return new Book(title, author, category, status, duration, webContent, hidden, extra);
            }

            item.has(StringDecoder.decode(-1471588387917432L));
            item.has(StringDecoder.decode(-1471665697328760L));
            // The early paths always give duration -1, finished false, the default url, and the
            // tag read above as extra.
            return new Book(title, author, category, status, -1L, webContent, false, sourceTag);
        }

        /**
         * Prefers a direct string field of the nested object; otherwise takes the named field of
         * the first element in a nested array. Returns null when the read fails or the nested
         * object is missing.
         */
        public final String parseAuthor(JSONObject json) {
            String author = null;
            JSONObject authorJson = null;
            try {
                authorJson = json.getJSONObject(StringDecoder.decode(-1469737257012856L));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            // When the string key exists its result is returned even if the read fails, so a
            // failed read yields null rather than a try of the array form.
            if (authorJson.has(StringDecoder.decode(-1469763026816632L))) {
                try {
                    author = authorJson.getString(StringDecoder.decode(-1469810271456888L));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return author;
            }

            try {
                author = authorJson.getJSONArray(StringDecoder.decode(-1469857516097144L)).getJSONObject(0).getString(StringDecoder.decode(-1469878990933624L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return author;
        }

        /**
         * Walks sections, then their entries, and collects books from whichever nested array each
         * entry's first item holds. Returns an empty list when the top key or the sections path is
         * absent; an entry lacking its inner object is skipped, and other failed lookups on
         * required objects throw NullPointerException at the following has call.
         */
        public final List parseChapters(JSONObject json) {
            ArrayList arrayList = new ArrayList();
            // Only the top key's presence is checked; the lookup below goes two objects deeper
            // before reaching the sections array.
            boolean hasSections = json.has(StringDecoder.decode(-1468092284538488L));
            if (hasSections) {
                JSONArray sections;
                try {
                    sections = json.getJSONObject(StringDecoder.decode(-1468130939244152L)).getJSONObject(StringDecoder.decode(-1468169593949816L)).getJSONArray(StringDecoder.decode(-1468302737935992L));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return arrayList;
                }

                // Both loops run from index 0 to length-1 as do-while loops guarded by a positive
                // length, advancing through next: for length 3, next becomes 1, 2, 3 and the break
                // fires after index 2.
                int length = sections.length();
                if (length > 0) {
                    // Kept across sections: a failed lookup leaves the previous section's entries in place.
                    JSONArray entries = null;
                    int i = 0;
                    while (true) {
                        int next = i + 1;
                        JSONObject section;
                        try {
                            section = sections.getJSONObject(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            section = null;
                        }

                        boolean hasSectionBody = section.has(StringDecoder.decode(-1468324212772472L));
                        if (hasSectionBody) {
                            JSONObject sectionBody = null;
                            try {
                                sectionBody = section.getJSONObject(StringDecoder.decode(-1468375752380024L));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            boolean hasContent = sectionBody.has(StringDecoder.decode(-1468427291987576L));
                            if (hasContent) {
                                JSONObject content = null;
                                try {
                                    content = sectionBody.getJSONObject(StringDecoder.decode(-1468461651725944L)).getJSONObject(StringDecoder.decode(-1468496011464312L));
                                    // content is assigned before the array read, so a failed array
                                    // read still passes the null check below, and the has check
                                    // alone decides whether entries is used.
                                    entries = content.getJSONArray(StringDecoder.decode(-1468581910810232L));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (content != null) {
                                    boolean hasEntries = content.has(StringDecoder.decode(-1468620565515896L));
                                    if (hasEntries) {
                                        int entryCount = entries.length();
                                        if (entryCount > 0) {
                                            int j = 0;
                                            while (true) {
                                                int nextEntry = j + 1;
                                                JSONObject entry;
                                                try {
                                                    entry = entries.getJSONObject(j).getJSONObject(StringDecoder.decode(-1468659220221560L));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    entry = null;
                                                }

                                                if (entry != null && entry.has(StringDecoder.decode(-1468745119567480L))) {
                                                    JSONObject firstItem = null;
                                                    try {
                                                        firstItem = entry.getJSONArray(StringDecoder.decode(-1468783774273144L)).getJSONObject(0);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Two layouts are handled. If the first item holds a
                                                    // nested object, books come from one of two arrays
                                                    // under it; otherwise they come from one of two
                                                    // arrays directly under the first item. When neither
                                                    // alternative key exists, the entry adds nothing.
                                                    boolean hasNested = firstItem.has(StringDecoder.decode(-1468822428978808L));
                                                    if (hasNested) {
                                                        JSONObject nested = null;
                                                        try {
                                                            nested = firstItem.getJSONObject(StringDecoder.decode(-1468882558520952L)).getJSONObject(StringDecoder.decode(-1468942688063096L));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                        boolean hasItems = nested.has(StringDecoder.decode(-1468977047801464L));
                                                        if (hasItems) {
                                                            JSONArray items = null;
                                                            try {
                                                                items = nested.getJSONObject(StringDecoder.decode(-1469032882376312L)).getJSONArray(StringDecoder.decode(-1469088716951160L));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                            // parseBookList needs a non-null array; items stays
                                                            // null after a failed read, and length() then throws
                                                            // NullPointerException.
                                                            List books = parseBookList(items);
                                                            arrayList.addAll(books);
                                                        } else {
                                                            boolean hasOtherItems = nested.has(StringDecoder.decode(-1469114486754936L));
                                                            if (hasOtherItems) {
                                                                JSONArray items = null;
                                                                try {
                                                                    items = nested.getJSONObject(StringDecoder.decode(-1469213271002744L)).getJSONArray(StringDecoder.decode(-1469312055250552L));
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                List books = parseBookList(items);
                                                                arrayList.addAll(books);
                                                            }
                                                        }
                                                    } else {
                                                        boolean hasBookItems = firstItem.has(StringDecoder.decode(-1469337825054328L));
                                                        if (hasBookItems) {
                                                            JSONArray items = null;
                                                            try {
                                                                items = firstItem.getJSONObject(StringDecoder.decode(-1469449494204024L)).getJSONArray(StringDecoder.decode(-1469561163353720L));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                            // parseBooks does the same per-element mapping and
                                                            // null filtering as parseBookList.
                                                            List parseBooks = parseBooks(items);
                                                            arrayList.addAll(parseBooks);
                                                        } else {
                                                            boolean hasListItems = firstItem.has(StringDecoder.decode(-1469599818059384L));
                                                            if (hasListItems) {
                                                                JSONArray items = null;
                                                                try {
                                                                    items = firstItem.getJSONObject(StringDecoder.decode(-1469655652634232L)).getJSONArray(StringDecoder.decode(-1469711487209080L));
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                List books = parseBookList(items);
                                                                arrayList.addAll(books);
                                                            }
                                                        }
                                                    }
                                                }
                                                if (nextEntry >= entryCount) {
                                                    break;
                                                }
                                                j = nextEntry;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (next >= length) {
                            break;
                        } else {
                            i = next;
                        }
                    }
                }
            }
            // Books arrive in section order, then entry order, then array order, and duplicates
            // are kept.
            return arrayList;
        }

        /**
         * Maps each element through parseBook and keeps only non-null results, so the list can be
         * shorter than the array: three elements with one rejected give a list of two. A
         * non-object element reaches parseBook as null, and the has call there throws
         * NullPointerException.
         */
        public final List parseBookList(JSONArray jsonArray) {
            int length = jsonArray.length();
            ArrayList arrayList = new ArrayList(length);
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Book book = parseBook(jsonObject);
                    if (book != null) {
                        arrayList.add(book);
                    }
                    if (next >= length) {
                        break;
                    }
                    i = next;
                }
            }
            return arrayList;
        }

        /**
         * Same element loop and null filtering as parseBookList; capacity is preset to the array
         * length, the largest size the list can reach.
         */
        public final List parseBooks(JSONArray jsonArray) {
            int length = jsonArray.length();
            ArrayList arrayList = new ArrayList(length);
            if (length > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Book book = parseBook(jsonObject);
                    if (book != null) {
                        arrayList.add(book);
                    }
                    if (next >= length) {
                        break;
                    }
                    i = next;
                }
            }
            return arrayList;
        }
    }

    /**
     * Book answers only to the Book form of ResultItem; the source and details forms return null.
     */
    @Override
    public SourceResult asSourceResult() {
        return null;
    }

    @Override
    public Book asBook() {
        return this;
    }

    @Override
    public DetailsResult asDetailsResult() {
        return null;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAuthor() {
        return this.author;
    }

    /**
     * For parsed books this is the duration from parseBook, or -1 when none was found.
     */
    public final long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Returns the status field under the name state.
     */
    public final String getState() {
        return this.status;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        // Joins the nine fields that equals compares, each preceded by a decoded separator, and
        // ends with a decoded suffix.
        return StringDecoder.decode(-1472374366932600L) + this.name + StringDecoder.decode(-1472481741115000L) + this.author + StringDecoder.decode(-1472520395820664L) + this.localPath + StringDecoder.decode(-1472576230395512L) + this.category + StringDecoder.decode(-1472627770003064L) + this.status + StringDecoder.decode(-1472662129741432L) + this.updateTime + StringDecoder.decode(-1472700784447096L) + this.url + StringDecoder.decode(-1472765208956536L) + this.finished + StringDecoder.decode(-1472799568694904L) + this.extra + StringDecoder.decode(-1472838223400568L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book book = (Book) obj;
        // Equal only when all nine compared fields match, and Intrinsics.areEqual treats two nulls
        // as equal. sourceName, sourceTag, sourceId, displayName, sizeBytes and hidden are
        // ignored. Because updateTime and finished are mutable, equality can change after a book
        // is built.
        return !Intrinsics.areEqual(this.name, book.name) || !Intrinsics.areEqual(this.author, book.author) || !Intrinsics.areEqual(this.localPath, book.localPath) || !Intrinsics.areEqual(this.category, book.category) || !Intrinsics.areEqual(this.status, book.status) || this.updateTime != book.updateTime || !Intrinsics.areEqual(this.url, book.url) || this.finished != book.finished || !Intrinsics.areEqual(this.extra, book.extra) ? false : true;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, folded as h = h * 31 + field, with a null string
        // counted as 0 and finished as 1 or 0.
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String author = this.author;
        int hashCode2 = (hashCode + (author != null ? author.hashCode() : 0)) * 31;
        String localPath = this.localPath;
        int hashCode3 = (hashCode2 + (localPath != null ? localPath.hashCode() : 0)) * 31;
        String category = this.category;
        int hashCode4 = (hashCode3 + (category != null ? category.hashCode() : 0)) * 31;
        String status = this.status;
        // The long is folded by XORing its two halves: updateTime -1 gives 0xFFFFFFFF00000000,
        // whose low int is 0.
        int hashCode5 = (((hashCode4 + (status != null ? status.hashCode() : 0)) * 31) + ((int) (this.updateTime ^ (this.updateTime >>> 32)))) * 31;
        String url = this.url;
        int hashCode6 = (((hashCode5 + (url != null ? url.hashCode() : 0)) * 31) + (this.finished ? 1 : 0)) * 31;
        String extra = this.extra;
        return hashCode6 + (extra != null ? extra.hashCode() : 0);
    }

    /**
     * Used by parseBook. It builds displayName and localPath by wrapping name in decoded prefixes
     * and suffixes, and copies sizeBytes into updateTime and hidden into finished.
     */
    public Book(String name, String author, String category, String status, long sizeBytes, String url, boolean hidden, String extra) {
        this.sourceName = StringDecoder.decode(-1472013589679736L);
        this.sourceTag = StringDecoder.decode(-1472017884647032L);
        this.sourceId = StringDecoder.decode(-1472022179614328L);
        this.name = name;
        this.author = author;
        this.category = category;
        this.status = status;
        this.sizeBytes = sizeBytes;
        this.url = url;
        this.hidden = hidden;
        this.extra = extra;
        // this.name is already assigned, so both lines wrap the same name; a null name is joined
        // as the text null.
        this.displayName = StringDecoder.decode(-1472026474581624L) + this.name + StringDecoder.decode(-1472129553796728L);
        this.localPath = StringDecoder.decode(-1472193978306168L) + name + StringDecoder.decode(-1472297057521272L);
        this.updateTime = sizeBytes;
        this.finished = hidden;
    }

    /**
     * Sets every compared field directly; displayName stays null, sizeBytes 0 and hidden false,
     * which are Java's defaults.
     */
    public Book(String name, String author, String localPath, String category, String status, long updateTime, String url, boolean finished, String extra) {
        this.sourceName = StringDecoder.decode(-1472361482030712L);
        this.sourceTag = StringDecoder.decode(-1472365776998008L);
        this.sourceId = StringDecoder.decode(-1472370071965304L);
        this.name = name;
        this.author = author;
        this.localPath = localPath;
        this.category = category;
        this.status = status;
        this.updateTime = updateTime;
        this.url = url;
        this.finished = finished;
        this.extra = extra;
    }
}
