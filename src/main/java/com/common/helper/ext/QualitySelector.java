/*
 * Keeps the process-wide format quality selection in statics. The static initializer reads the
 * saved tag and config from shared preferences, then builds the current item and the option lists.
 * Later calls change those shared lists and their entries in place. The merge methods index
 * incoming download tasks by normalized tag, copy matching task data into list entries, link or
 * add the rest, and set each entry's ready flag to show the selection. select and saveSelection
 * change currentItem, currentTag and the stored config. overrideItem, when set, is matched ahead
 * of currentItem, and tags count as equal when their normalizeKey results are equal.
 */
package com.common.helper.ext;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import app.media2.QualityOption;
import app.media2.QualityConfig;
import app.media2.DividerItem;
import app.media2.SpanRange;
import app.media2.SizedUtils;
import app.media2.FlaggedValue;
import app.media2.MediaItem2;
import app.media2.ValueHolder;
import app.media2.JsonUtils;
import app.media2.BaseDownloadTask;
import app.media2.TaskComparator;
import app.media2.VideoFormatUtils;
import app.media2.StreamOption;

import app.model.MediaInfo;

import app.signature.Codec;

import app.strings.StringDecoder;

import app.core.AppContext;

import app.net.request.Preconditions;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class QualitySelector {
    /**
     * When non-null, its URL is matched ahead of currentItem in isSameAsCurrent, applySelection
     * and markSelected, and it is the target entry in select. In this class it is assigned only
     * through setOverride.
     */
    public static MediaItem2 overrideItem;
    /**
     * Built in the static block once currentTag has been read from the saved preferences.
     */
    public static MediaItem2 currentItem;
    /**
     * Format keys that appendExtras removes from the lookup before inserting, so tasks for these
     * codecs are never inserted as extras.
     */
    public static final Set excludedTags = SetsKt.setOf(new String[]{VideoFormatUtils.getFormatKey(Codec.MP3_50K), VideoFormatUtils.getFormatKey(Codec.MP3_256K),
            VideoFormatUtils.getFormatKey(Codec.GP3_180P), VideoFormatUtils.getFormatKey(Codec.MP4_8K_VIDEO_MUX), VideoFormatUtils.getFormatKey(Codec.MP4_540P_VIMEO),
            VideoFormatUtils.getFormatKey(Codec.MP4_576P_MOBIUSPACE)});
    /**
     * Shared config instance. loadConfig merges stored JSON into it, saveSelection updates and
     * persists it, and the default-list builders and getPreferredItem read its audio and video
     * slots.
     */
    public static final QualityConfig defaultConfig = new QualityConfig(null, null, null, null, 15, null);
    /**
     * Collects each MediaItem2 that appendExtras inserts; this class only ever appends to it.
     */
    public static final List recentItems = new ArrayList<>();
    public static final QualitySelector instance = new QualitySelector();
    public static final QualityOption defaultQuality;
    public static final SharedPreferences prefs;
    /**
     * Saved selection tag. The static block loads it, falling back to the M4A_128K tag, and
     * saveSelection replaces it when saving is enabled.
     */
    public static String currentTag;
    public static final List primaryItems;
    public static final List secondaryItems;
    /**
     * items is a separate ArrayList copy of secondaryItems holding the same entry objects.
     * Insertions by mergeAllItems therefore do not change secondaryItems' order, but ready-flag
     * and data changes show up in both.
     */
    public static final List items;
    /**
     * listItems is the same list object as primaryItems, because applyConfig mutates its input and
     * returns it.
     */
    public static final List listItems;

    /**
     * Removes the excluded tags from extras, which changes the caller's map. It then inserts the
     * remaining MediaItem2 values whose mode is 3 or 4, in TaskComparator order, as consecutive
     * entries starting at startIndex. Each inserted entry has ready cleared and is recorded in
     * recentItems. Example: startIndex 5 with two qualifying extras puts them at 5 and 6 and
     * shifts later entries down by two.
     */
    public final List appendExtras(List base, int startIndex, Map extras) {
        for (Object tag : excludedTags) {
            extras.remove(tag);
        }
        // Nothing left to insert, so base is returned untouched.
        if (extras.isEmpty()) {
            return base;
        }
        List sorted = new ArrayList<>(extras.values());
        CollectionsKt.sortWith(sorted, TaskComparator.INSTANCE);
        for (ValueHolder item : (List<ValueHolder>) sorted) {
            if (item instanceof MediaItem2) {
                MediaItem2 mediaItem2 = (MediaItem2) item;
                if (mediaItem2.getMode() != 3 && mediaItem2.getMode() != 4) {
                    continue;
                }
                mediaItem2.setReady(false);
                recentItems.add(mediaItem2);
                base.add(startIndex, item);
                startIndex++;
            }
        }
        return base;
    }

    /**
     * Orders two MediaItem2 by codec quality id, ascending. When both are MP3_70K, format width
     * decides instead, and any pair that is not two MediaItem2 compares equal. Example: two
     * MP3_70K items with widths 320 and 128 give 192, so the first sorts after the second.
     */
    public static final int compareItems(ValueHolder first, ValueHolder second) {
        if (first instanceof MediaItem2 && second instanceof MediaItem2) {
            MediaItem2 mediaItem2 = (MediaItem2) first;
            Codec streamInfo = mediaItem2.getStreamInfo();
            MediaItem2 mediaItem22 = (MediaItem2) second;
            Codec streamInfo2 = mediaItem22.getStreamInfo();
            int firstQuality;
            int secondQuality;
            if (streamInfo == Codec.MP3_70K && streamInfo == streamInfo2) {
                firstQuality = mediaItem2.getFormat().getWidth();
                secondQuality = mediaItem22.getFormat().getWidth();
            } else {
                firstQuality = streamInfo.getQualityId();
                secondQuality = streamInfo2.getQualityId();
            }
            return firstQuality - secondQuality;
        }
        return 0;
    }

    /**
     * Default-argument bridge. When the mask bit with value 4 is set, select becomes false
     * whatever was passed; other mask bits are ignored.
     */
    public static List mergeListItems$default(QualitySelector selector, MediaInfo mediaInfo, List list, boolean select, int mask, Object unused) {
        return selector.mergeListItems(mediaInfo, list, (mask & 4) != 0 ? false : select);
    }

    /**
     * Merges the download tasks in list into the shared items list and returns that same list
     * object. A null list leaves everything unchanged.
     */
    public final List mergeAllItems(MediaInfo mediaInfo, List list, boolean select) {
        if (list != null) {
            // Keyed by normalized format tag through indexGroup. LinkedHashMap keeps task order,
            // and a later task with the same key replaces the earlier one.
            Map lookup = new LinkedHashMap<>();
            for (ValueHolder item : (List<ValueHolder>) list) {
                if (item instanceof BaseDownloadTask) {
                    QualitySelector.instance.indexGroup((BaseDownloadTask) item, lookup);
                }
            }
            List allItems = items;
            // Scans backwards for the last entry isQualityItem accepts. Extras go right after it,
            // or at index 0 when none is found (-1 + 1).
            ListIterator iterator = allItems.listIterator(allItems.size());
            int lastIndex;
            while (true) {
                if (!iterator.hasPrevious()) {
                    lastIndex = -1;
                    break;
                }
                if (QualitySelector.instance.isQualityItem((ValueHolder) iterator.previous())) {
                    lastIndex = iterator.nextIndex();
                    break;
                }
            }
            int insertIndex = lastIndex + 1;
            StringDecoder.decode(-463950405570168L);
            Objects.toString(lookup.keySet());
            StringDecoder.decode(-464126499229304L);
            List current = items;
            current.size();
            boolean anySelected = false;
            for (ValueHolder item : (List<ValueHolder>) current) {
                if (item instanceof MediaItem2) {
                    MediaItem2 mediaItem2 = (MediaItem2) item;
                    String key = mediaItem2.getUrl();
                    String normalized = MediaInfoUtils.normalizeKey(key);
                    if (normalized != null) {
                        key = normalized;
                    }
                    // Matched tasks are removed from the lookup, so only unmatched tasks remain
                    // for addExtra and appendExtras.
                    if (lookup.containsKey(key)) {
                        MediaItem2.copyFromWithDefaults(mediaItem2, (MediaItem2) lookup.remove(key), false, null, 4, null);
                    } else {
                        QualitySelector.instance.linkItem(mediaInfo, mediaItem2, lookup);
                    }
                    // With select, each entry's ready flag is set to whether it tag-matches the
                    // override or current item.
                    if (select) {
                        mediaItem2.setReady(QualitySelector.instance.isSameAsCurrent(mediaItem2));
                        if (mediaItem2.isReady()) {
                            anySelected = true;
                        }
                    }
                }
            }
            // The preferred option is offered as an extra only when no entry matched the current
            // selection.
            if (!anySelected) {
                QualitySelector.instance.addExtra(lookup, mediaInfo);
            }
            QualitySelector selector = QualitySelector.instance;
            List result = items;
            // Inserts the remaining lookup tasks (mode 3 or 4, not excluded) at insertIndex,
            // directly into the shared items list.
            selector.appendExtras(result, insertIndex, lookup);
            // When nothing matched, applySelection re-picks the ready entry through a MediaInfo
            // built from the list.
            if (!anySelected && select) {
                selector.applySelection(result);
            }
            return result;
        }
        return items;
    }

    /**
     * Works like mergeAllItems but on listItems, and inserts nothing. Matched entries copy the
     * task's data and the task stays in the lookup; unmatched entries are linked through
     * mediaInfo. With select, ready marks entries whose mode equals currentItem's mode.
     */
    public final List mergeListItems(MediaInfo mediaInfo, List list, boolean select) {
        if (list != null) {
            Map lookup = new LinkedHashMap<>();
            for (ValueHolder item : (List<ValueHolder>) list) {
                if (item instanceof BaseDownloadTask) {
                    instance.indexGroup((BaseDownloadTask) item, lookup);
                }
            }
            for (ValueHolder item : (List<ValueHolder>) listItems) {
                if (item instanceof MediaItem2) {
                    MediaItem2 mediaItem2 = (MediaItem2) item;
                    String key = mediaItem2.getUrl();
                    String normalized = MediaInfoUtils.normalizeKey(key);
                    if (normalized != null) {
                        key = normalized;
                    }
                    if (lookup.containsKey(key)) {
                        MediaItem2.copyFromWithDefaults(mediaItem2, (MediaItem2) lookup.get(key), true, null, 4, null);
                    } else {
                        instance.linkItem(mediaInfo, mediaItem2, lookup);
                    }
                    if (select) {
                        mediaItem2.setReady(instance.isDefaultItem(mediaItem2));
                    }
                }
            }
            return listItems;
        }
        return listItems;
    }

    /**
     * Builds a table of QualityOption keyed by option id from the config's entries, skipping keys
     * getInfoByKey does not resolve. Each MediaItem2 gets the option whose id equals its mode, and
     * entries matching currentTag are marked ready. Entries that do not match keep their previous
     * ready flag, and base is mutated and returned.
     */
    public final List applyConfig(List base, QualityConfig config) {
        SparseArray sparseArray = new SparseArray<>();
        for (Triple triple : (List<Triple>) config.getAll()) {
            QualityOption infoByKey = MediaInfoUtils.getInfoByKey((String) triple.getFirst());
            if (infoByKey != null) {
                Codec codec = infoByKey.getCodec();
                infoByKey.setFormatItem(codec != null ? new app.model.MediaItem2.MediaItemBuilder(codec).build() : null);
                // SparseArray.put replaces an earlier option with the same id, so the last config
                // entry for an id wins.
                sparseArray.put(infoByKey.getId(), infoByKey);
            }
        }
        for (ValueHolder item : (List<ValueHolder>) base) {
            if (item instanceof MediaItem2) {
                MediaItem2 mediaItem2 = (MediaItem2) item;
                QualityOption qualityOption = (QualityOption) sparseArray.get(mediaItem2.getMode());
                if (qualityOption != null) {
                    mediaItem2.applyFormat(qualityOption);
                }
                if (instance.tagEquals(mediaItem2.getUrl(), currentTag)) {
                    mediaItem2.setReady(true);
                }
            }
        }
        return base;
    }

    /**
     * Builds a MediaInfo from the formats of every MediaItem2 in the list and looks up the
     * override URL, or currentItem's URL, in it. Each MediaItem2 is then marked ready exactly when
     * its URL tag-matches the found entry's tag. When the lookup finds nothing, a fixed fallback
     * string is compared instead.
     */
    public final void applySelection(List items2) {
        for (ValueHolder item : (List<ValueHolder>) items2) {
            if (item instanceof MediaItem2) {
                QualitySelector.instance.isSameAsCurrent((MediaItem2) item);
            }
        }
        MediaInfo mediaInfo = new MediaInfo();
        ArrayList arrayList = new ArrayList<>();
        for (ValueHolder item : (List<ValueHolder>) items2) {
            if (item instanceof MediaItem2) {
                arrayList.add((MediaItem2) item);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(SizedUtils.sizeOrDefault(arrayList, 10));
        for (MediaItem2 mediaItem2 : (ArrayList<MediaItem2>) arrayList) {
            arrayList2.add(mediaItem2.buildFormat());
        }
        mediaInfo.updateItems(arrayList2, false);
        MediaItem2 override = overrideItem;
        String str;
        // Uses the override URL first. A null override or null override URL falls back to
        // currentItem's URL, and to null when there is no current item.
        if (override == null || (str = override.getUrl()) == null) {
            MediaItem2 current = currentItem;
            if (current != null) {
                str = current.getUrl();
            } else {
                str = null;
            }
        }
        app.model.MediaItem2 entry = mediaInfo.findItem(str);
        for (ValueHolder item : (List<ValueHolder>) items2) {
            if (item instanceof MediaItem2) {
                MediaItem2 mediaItem22 = (MediaItem2) item;
                QualitySelector selector = QualitySelector.instance;
                String url = mediaItem22.getUrl();
                String entryTag;
                if (entry != null) {
                    entryTag = entry.getTag();
                } else {
                    entryTag = null;
                }
                if (entryTag == null) {
                    entryTag = StringDecoder.decode(-463082822176376L);
                }
                mediaItem22.setReady(selector.tagEquals(url, entryTag));
            }
        }
    }

    /**
     * Compares str with currentTag after normalization; a null str is replaced by a fixed fallback
     * string first.
     */
    public final boolean isCurrentTag(String str) {
        return tagEquals(currentTag, str == null ? StringDecoder.decode(-463078527209080L) : str);
    }

    public final List getItems() {
        return listItems;
    }

    public final List getAllItems() {
        return items;
    }

    public final void setOverride(MediaItem2 mediaItem2) {
        overrideItem = mediaItem2;
    }

    /**
     * Matches the item's URL against the override's URL, or against currentItem's when no override
     * is set. An override with a null URL does not fall back to currentItem; a fixed fallback
     * string is compared instead, as it is when neither item exists.
     */
    public final boolean isSameAsCurrent(MediaItem2 mediaItem2) {
        MediaItem2 mediaItem22 = overrideItem;
        if (mediaItem22 == null) {
            mediaItem22 = currentItem;
        }
        String url = mediaItem2.getUrl();
        String url2;
        if (mediaItem22 == null || (url2 = mediaItem22.getUrl()) == null) {
            url2 = StringDecoder.decode(-463520908840568L);
        }
        return tagEquals(url, url2);
    }

    /**
     * Matches by mode rather than tag, so any entry sharing currentItem's mode counts. Returns
     * false when currentItem is null.
     */
    public final boolean isDefaultItem(MediaItem2 mediaItem2) {
        MediaItem2 mediaItem22 = currentItem;
        return mediaItem22 != null && mediaItem2.getMode() == mediaItem22.getMode();
    }

    /**
     * Marks entries ready when their URL tag-matches the override URL. With no override, or an
     * override whose URL is null, currentTag is used instead. Every other MediaItem2 is cleared,
     * and if none matched, applySelection re-picks through the MediaInfo lookup.
     */
    public final List markSelected(List items2) {
        MediaItem2 mediaItem2 = overrideItem;
        String tag;
        if (mediaItem2 == null || (tag = mediaItem2.getUrl()) == null) {
            tag = currentTag;
        }
        boolean z = false;
        for (ValueHolder item : (List<ValueHolder>) items2) {
            if (item instanceof MediaItem2) {
                MediaItem2 mediaItem22 = (MediaItem2) item;
                if (instance.tagEquals(mediaItem22.getUrl(), tag)) {
                    z = true;
                    mediaItem22.setReady(true);
                    continue;
                }
                mediaItem22.setReady(false);
            }
        }
        if (!z) {
            applySelection(items2);
        }
        return items2;
    }

    public final void preloadItems(List audioStreams) {
        ArrayList arrayList = new ArrayList<>(SizedUtils.sizeOrDefault(audioStreams, 10));
        for (StreamOption streamOption : (List<StreamOption>) audioStreams) {
            arrayList.add(MediaInfoUtils.buildTaskInfoFromMediaDefault(streamOption, null, 1, null));
        }
    }

    /**
     * Layout: audio header, one task per audio stream, video header, then one task per muxed
     * stream, each in input order.
     */
    public final List buildPlainList(List audioStreams, List normalMux) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new SpanRange(0, R.string.section_audio));
        ArrayList arrayList2 = new ArrayList<>(SizedUtils.sizeOrDefault(audioStreams, 10));
        for (StreamOption streamOption : (List<StreamOption>) audioStreams) {
            arrayList2.add(MediaInfoUtils.buildTaskInfoFromMediaDefault(streamOption, null, 1, null));
        }
        arrayList.addAll(arrayList2);
        arrayList.add(new SpanRange(0, R.string.section_video));
        ArrayList arrayList3 = new ArrayList<>(SizedUtils.sizeOrDefault(normalMux, 10));
        for (StreamOption streamOption : (List<StreamOption>) normalMux) {
            arrayList3.add(MediaInfoUtils.buildTaskInfoFromMediaDefault(streamOption, null, 1, null));
        }
        arrayList.addAll(arrayList3);
        return arrayList;
    }

    /**
     * Same layout as buildPlainList, plus a divider between the sections and a trailing
     * FlaggedValue(true).
     */
    public final List buildGroupedList(List audioStreams, List normalMux) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new SpanRange(0, R.string.section_audio));
        ArrayList arrayList2 = new ArrayList<>(SizedUtils.sizeOrDefault(audioStreams, 10));
        for (StreamOption streamOption : (List<StreamOption>) audioStreams) {
            arrayList2.add(MediaInfoUtils.buildTaskInfoFromMediaDefault(streamOption, null, 1, null));
        }
        arrayList.addAll(arrayList2);
        arrayList.add(new DividerItem());
        arrayList.add(new SpanRange(0, R.string.section_video));
        ArrayList arrayList3 = new ArrayList<>(SizedUtils.sizeOrDefault(normalMux, 10));
        for (StreamOption streamOption : (List<StreamOption>) normalMux) {
            arrayList3.add(MediaInfoUtils.buildTaskInfoFromMediaDefault(streamOption, null, 1, null));
        }
        arrayList.addAll(arrayList3);
        arrayList.add(new FlaggedValue(true));
        return arrayList;
    }

    /**
     * Builds track entries from the extended audio and low mux format lists; the arguments feed
     * each buildTrackInfo call. When the config has a second video slot, it appends that option
     * too, then closes with FlaggedValue(true). The result goes through markSelected so ready
     * flags reflect the current choice.
     */
    public final List buildNormalList(List muxInfo, List audioInfo, List configAudio, float duration) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new SpanRange(0, R.string.section_audio));
        List audioFormats = FormatLists.companion.getExtendedAudioFormats();
        ArrayList arrayList2 = new ArrayList<>(SizedUtils.sizeOrDefault(audioFormats, 10));
        for (StreamOption streamOption : (List<StreamOption>) audioFormats) {
            arrayList2.add(MediaInfoUtils.buildTrackInfo(streamOption, muxInfo, audioInfo, configAudio, duration));
        }
        arrayList.addAll(arrayList2);
        arrayList.add(new DividerItem());
        arrayList.add(new SpanRange(0, R.string.section_video));
        List normalMux = FormatLists.companion.getLowMuxFormats();
        ArrayList arrayList3 = new ArrayList<>(SizedUtils.sizeOrDefault(normalMux, 10));
        for (StreamOption streamOption2 : (List<StreamOption>) normalMux) {
            arrayList3.add(MediaInfoUtils.buildTrackInfo(streamOption2, muxInfo, audioInfo, configAudio, duration));
        }
        arrayList.addAll(arrayList3);
        StreamOption preferredItem = getPreferredItem();
        if (preferredItem != null) {
            arrayList.add(MediaInfoUtils.buildTrackInfo(preferredItem, muxInfo, audioInfo, configAudio, duration));
        }
        arrayList.add(new FlaggedValue(true));
        return markSelected(arrayList);
    }

    /**
     * Four track entries from the default config: first and second audio under the audio header,
     * then first and second video under the video header. Each slot's key is the first element of
     * its triple, and there is no divider or trailing flag.
     */
    public final List buildDefaultList(List videoList, List audioList, List bestAudioList, float duration) {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new SpanRange(0, R.string.section_audio));
        QualityConfig qualityConfig = defaultConfig;
        arrayList.add(MediaInfoUtils.buildTrackInfo(MediaInfoUtils.getMediaItem((String) qualityConfig.getFirstAudio().getFirst()), videoList, audioList, bestAudioList, duration));
        arrayList.add(MediaInfoUtils.buildTrackInfo(MediaInfoUtils.getMediaItem((String) qualityConfig.getSecondAudio().getFirst()), videoList, audioList, bestAudioList, duration));
        arrayList.add(new SpanRange(0, R.string.section_video));
        arrayList.add(MediaInfoUtils.buildTrackInfo(MediaInfoUtils.getMediaItem((String) qualityConfig.getFirstVideo().getFirst()), videoList, audioList, bestAudioList, duration));
        arrayList.add(MediaInfoUtils.buildTrackInfo(MediaInfoUtils.getMediaItem((String) qualityConfig.getSecondVideo().getFirst()), videoList, audioList, bestAudioList, duration));
        return arrayList;
    }

    /**
     * Returns null unless the default config has a second video slot; otherwise returns the media
     * item for that slot's key.
     */
    public final StreamOption getPreferredItem() {
        QualityConfig qualityConfig = defaultConfig;
        if (qualityConfig.hasSecondVideo()) {
            return MediaInfoUtils.getMediaItem((String) qualityConfig.getSecondVideo().getFirst());
        }
        return null;
    }

    /**
     * Does nothing when isEnabled is false. Otherwise it updates the shared config, stores it as
     * JSON, and stores the item URL as currentTag. These are two separate editor commits, each
     * applied asynchronously.
     */
    public final void saveSelection(MediaItem2 mediaItem2) {
        if (isEnabled()) {
            QualityConfig qualityConfig = defaultConfig;
            qualityConfig.update(mediaItem2);
            SharedPreferences preferences = QualitySelector.prefs;
            preferences.edit().putString(StringDecoder.decode(-463087117143672L), JsonUtils.toJson(qualityConfig)).apply();
            String url = mediaItem2.getUrl();
            currentTag = url;
            preferences.edit().putString(StringDecoder.decode(-463241735966328L), url).apply();
        }
    }

    /**
     * Reads the stored config JSON. When nothing is stored, defaultConfig's own JSON is the
     * fallback, so the defaults are merged with themselves.
     */
    public final QualityConfig loadConfig() {
        SharedPreferences preferences = QualitySelector.prefs;
        QualityConfig qualityConfig = defaultConfig;
        return qualityConfig.merge((QualityConfig) JsonUtils.fromJson(preferences.getString(StringDecoder.decode(-463366290017912L), JsonUtils.toJson(qualityConfig)), QualityConfig.class));
    }

    /**
     * Returns false and changes nothing when selected equals currentItem or has the same tag.
     * Otherwise it records and saves the selection; target is the override, or selected when none
     * is set. For listType 0, listItems entries are marked by mode match with target and copy
     * selected's data using target's tag. For listType 1, items entries are marked by URL tag
     * match and copy from target. Any other listType only updates the selection, and the method
     * returns true.
     */
    public final boolean select(int listType, MediaItem2 selected) {
        if (!Preconditions.equalsSafe(currentItem, selected)) {
            MediaItem2 previous = currentItem;
            if (!TextUtils.equals(previous != null ? previous.getTag() : null, selected.getTag())) {
                currentItem = selected;
                saveSelection(selected);
                MediaItem2 target = overrideItem;
                if (target == null) {
                    target = selected;
                }
                if (listType == 0) {
                    for (ValueHolder item : (List<ValueHolder>) listItems) {
                        if (item instanceof MediaItem2) {
                            MediaItem2 mediaItem2 = (MediaItem2) item;
                            if (mediaItem2.getMode() == target.getMode()) {
                                mediaItem2.setReady(true);
                                mediaItem2.copyFrom(selected, true, target.getTag());
                                continue;
                            }
                            mediaItem2.setReady(false);
                        }
                    }
                } else if (listType == 1) {
                    for (ValueHolder item : (List<ValueHolder>) items) {
                        if (item instanceof MediaItem2) {
                            MediaItem2 mediaItem2 = (MediaItem2) item;
                            if (instance.tagEquals(mediaItem2.getUrl(), target.getUrl())) {
                                mediaItem2.setReady(true);
                                MediaItem2.copyFromWithDefaults(mediaItem2, target, false, null, 4, null);
                                continue;
                            }
                            mediaItem2.setReady(false);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final boolean isQualityItem(ValueHolder item) {
        if (item instanceof MediaItem2) {
            QualityOption option = MediaInfoUtils.getInfoByKey(((MediaItem2) item).getUrl());
            if (option.getId() != 3) {
                option.getId();
            }
            return true;
        }
        return false;
    }

    /**
     * Display name of the codec resolved from the item URL; normalizeTag does the same for a raw
     * string.
     */
    public final String getItemTag(MediaItem2 mediaItem2) {
        return normalizeTag(mediaItem2.getUrl());
    }

    public final String normalizeTag(String str) {
        return VideoFormatUtils.getDisplayName(MediaInfoUtils.resolveCodec(str));
    }

    /**
     * Keys the task by its normalized format tag, falling back to the raw tag when normalization
     * gives null. An existing task under the same key is replaced.
     */
    public final void indexGroup(BaseDownloadTask task, Map base) {
        String strNormalizeKey = MediaInfoUtils.normalizeKey(task.getFormat().getTag());
        base.put(strNormalizeKey == null ? task.getFormat().getTag() : strNormalizeKey, task);
    }

    /**
     * Finds the item's URL in mediaInfo (entry is null without a mediaInfo) and lets bindSource
     * try to attach it. If binding fails, the item copies base data from the lookup value under
     * the entry's normalized tag, which may be null.
     */
    public final void linkItem(MediaInfo mediaInfo, MediaItem2 mediaItem2, Map lookup) {
        MediaItem2 mediaItem22 = null;
        app.model.MediaItem2 entry;
        if (mediaInfo != null) {
            entry = mediaInfo.findItem(mediaItem2.getUrl());
        } else {
            entry = null;
        }
        if (!mediaItem2.bindSource(mediaInfo, entry)) {
            ValueHolder found = (ValueHolder) lookup.get(MediaInfoUtils.normalizeKey(entry != null ? entry.getTag() : null));
            if (found instanceof MediaItem2) {
                mediaItem22 = (MediaItem2) found;
            }
            StringDecoder.decode(-464367017397880L);
            if (mediaItem22 != null) {
                mediaItem22.getUrl();
            }
            mediaItem2.copyBase(mediaItem22);
        }
    }

    /**
     * Builds a task for the preferred option. When its normalized tag is not yet in the lookup and
     * mediaInfo is present, it adds a copy keyed by the copy's normalized tag. Without a preferred
     * option or a mediaInfo, it adds nothing.
     */
    public final void addExtra(Map lookup, MediaInfo mediaInfo) {
        StreamOption streamOption = getPreferredItem();
        MediaItem2 copied = null;
        MediaItem2 preferredTask;
        if (streamOption != null) {
            preferredTask = MediaInfoUtils.buildTaskInfoFromMedia(streamOption, mediaInfo);
        } else {
            preferredTask = null;
        }
        if (preferredTask != null) {
            for (ValueHolder item : (List<ValueHolder>) items) {
                if (item instanceof MediaItem2) {
                    instance.tagEquals(((MediaItem2) item).getTag(), preferredTask.getTag());
                }
            }
            if (!lookup.containsKey(MediaInfoUtils.normalizeKey(preferredTask.getTag()))) {
                if (mediaInfo != null) {
                    copied = MediaItem2.copyWithDefaults(preferredTask, mediaInfo.getDefaultKey(), 0, null, null, preferredTask.getTag(), mediaInfo.findItem(preferredTask.getTag()), 0, false, mediaInfo, 206, null);
                }
                if (copied != null) {
                    String strNormalizeKey = MediaInfoUtils.normalizeKey(copied.getTag());
                    if (strNormalizeKey != null) {
                        lookup.put(strNormalizeKey, copied);
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Preference flag that defaults to true and gates saveSelection.
     */
    public final boolean isEnabled() {
        return prefs.getBoolean(StringDecoder.decode(-464229578444408L), true);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so two tags that both normalize to null match.
     */
    public final boolean tagEquals(String str, String str2) {
        return TextUtils.equals(MediaInfoUtils.normalizeKey(str), MediaInfoUtils.normalizeKey(str2));
    }

    static {
        // Order matters here. instance is assigned by its earlier field initializer, so calls on
        // it are valid. prefs must exist before currentTag is read, and currentTag must exist
        // before currentItem and before applyConfig runs. primaryItems must be built before
        // applyConfig mutates it into listItems.
        Codec defaultCodec = Codec.M4A_128K;
        defaultQuality = new QualityOption(1, VideoFormatUtils.getFormatKey(defaultCodec), R.drawable.ic_format_audio, null, Integer.valueOf(R.string.format_default_quality), null, null, 96, null);
        prefs = AppContext.get().getSharedPreferences(StringDecoder.decode(-464517341253240L), 0);
        String savedTag = prefs.getString(StringDecoder.decode(-464603240599160L), defaultCodec.getTag());
        // A null saved tag falls back to the M4A_128K tag.
        currentTag = savedTag == null ? defaultCodec.getTag() : savedTag;
        currentItem = MediaInfoUtils.buildMockTask(MediaInfoUtils.getInfoByKey(currentTag), currentTag);
        FormatLists.FormatListsCompanion companion = FormatLists.companion;
        primaryItems = instance.buildPlainList(companion.getAudioFormats(), companion.getMuxFormats());
        secondaryItems = instance.buildGroupedList(companion.getExtendedAudioFormats(), companion.getLowMuxFormats());
        items = new ArrayList<>(secondaryItems);
        instance.preloadItems(companion.getHighFormats());
        listItems = instance.applyConfig(primaryItems, instance.loadConfig());
    }
}
