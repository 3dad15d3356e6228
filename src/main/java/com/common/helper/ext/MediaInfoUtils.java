/*
 * Maps stream tags and StreamOptions to QualityOption descriptions and builds task entries and
 * format-dialog data from them. Two static maps, shared by every caller and keyed by stream format
 * key, form a cache: getCachedInfo records the latest StreamOption and keeps the first
 * QualityOption per key. getMediaItem reads the StreamOption back, or builds a default one from a
 * resolved codec. Codec resolution tries three lookups before a fixed fallback. mapList filters a
 * MediaInfo's tracks and converts each one through a callback.
 */
package com.common.helper.ext;

import app.signature.Codec;
import app.media.OnTextConfirmed;
import app.media2.BitrateUtils;
import app.media2.QualityOption;
import app.media2.SizedUtils;
import app.media2.StreamOption;
import app.media2.TrackPrefs;
import app.media2.VideoFormatUtils;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.strings.StringDecoder;
import app.web.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MediaInfoUtils {
	/**
	 * Holds the latest StreamOption passed to getCachedInfo for each format key; getMediaItem
	 * reads it back.
	 */
	public static final Map inputCache = new LinkedHashMap();
	/**
	 * Keeps the first QualityOption made for each format key; later calls with that key get the
	 * same object back.
	 */
	public static final Map infoCache = new LinkedHashMap();

	public static final boolean isPlayable(MediaItem2 mediaItem2) {
		return QualitySelector.instance.isCurrentTag(mediaItem2.getTag());
	}

	/**
	 * Returns the stored value when the key maps to non-null. When the key maps to null, it
	 * returns value without storing it; when the key is absent, it stores and returns value. With
	 * {k: null}, the call returns value and k still maps to null.
	 */
	public static final Object getOrPut(Map map, Object key, Object value) {
		if (map.containsKey(key)) {
			Object obj = map.get(key);
			if (obj != null) {
				return obj;
			}
			return value;
		}
		map.put(key, value);
		return value;
	}

	/**
	 * The key comes from mediaInfo, or from a decoded default string when mediaInfo or its key is
	 * null. Playability is whether the item's tag is the selector's current tag.
	 */
	public static final app.media2.MediaItem2 buildTaskInfo(MediaItem2 mediaItem2, MediaInfo mediaInfo) {
		QualityOption infoByKey = getInfoByKey(mediaItem2.getTag());
		String copy;
		if (mediaInfo != null) {
			copy = mediaInfo.getKey();
		} else {
			copy = null;
		}
		if (copy == null) {
			copy = StringDecoder.decode(-486902710799992L);
		}
		return new app.media2.MediaItem2(copy, infoByKey.getIcon(), infoByKey.getWidth(), infoByKey.getHeight(), mediaItem2, infoByKey.getId(), isPlayable(mediaItem2), mediaInfo);
	}

	/**
	 * On a cache miss this builds a default StreamOption from the resolved codec; the codec is
	 * resolved even on a hit.
	 */
	public static final StreamOption getMediaItem(String str) {
		StreamOption streamOption = (StreamOption) inputCache.get(normalizeKey(str));
		Codec codec = resolveCodec(str);
		return streamOption == null ? new StreamOption(buildFormatInfo(codec), codec, null, null, Constants.DEFAULT_VALUE) : streamOption;
	}

	public static final String normalizeKey(String str) {
		if (str != null) {
			return VideoFormatUtils.getFormatKey(resolveCodec(str));
		}
		return null;
	}

	/**
	 * Tries queryCodec, then getMockCodec, then getOriginCodec, and falls back to MP3_70K, so it
	 * never returns null.
	 */
	public static final Codec resolveCodec(String str) {
		Codec resolveCodec = Codec.queryCodec(str);
		if (resolveCodec == null) {
			resolveCodec = Codec.getMockCodec(str);
			if (resolveCodec == null) {
				resolveCodec = Codec.getOriginCodec(str);
			}
		}
		return resolveCodec == null ? Codec.MP3_70K : resolveCodec;
	}

	public static final MediaItem2 buildFormatInfo(Codec codec) {
		return new MediaItem2.MediaItemBuilder(codec).setTag(codec.getTag()).build();
	}

	public static final MediaInfo validateTask(MediaInfo mediaInfo) {
		BitrateUtils.adjustBitrates(mediaInfo);
		return mediaInfo;
	}

	/**
	 * inputCache is overwritten on every call, while infoCache keeps its first entry. A new
	 * QualityOption is built on every call even when the cached one is returned.
	 */
	public static final QualityOption getCachedInfo(StreamOption streamOption) {
		String streamFormatKey = VideoFormatUtils.getStreamFormatKey(streamOption);
		inputCache.put(streamFormatKey, streamOption);
		return (QualityOption) getOrPut(infoCache, streamFormatKey, new QualityOption(VideoFormatUtils.getQualityRankOf(streamOption), VideoFormatUtils.getStreamFormatKey(streamOption), VideoFormatUtils.getIconResource(streamOption), streamOption.getWidth(), streamOption.getHeight(), streamOption.getStream(), streamOption.getFormat()));
	}

	public static final QualityOption getInfoByKey(String str) {
		return getCachedInfo(getMediaItem(str));
	}

	/**
	 * Unlike buildTaskInfo, the playable flag comes from the stream's URL validity, not from the
	 * current tag.
	 */
	public static final app.media2.MediaItem2 buildTaskInfoFromMedia(StreamOption streamOption, MediaInfo mediaInfo) {
		QualityOption cachedInfo = getCachedInfo(streamOption);
		String key = mediaInfo != null ? mediaInfo.getKey() : null;
		if (key == null) {
			key = StringDecoder.decode(-486907005767288L);
		}
		return new app.media2.MediaItem2(key, cachedInfo.getIcon(), cachedInfo.getWidth(), cachedInfo.getHeight(), streamOption.getStream(), cachedInfo.getId(), VideoFormatUtils.isUrlValid(streamOption), mediaInfo);
	}

	/**
	 * Only queryCodec is tried, so a tag it cannot resolve gives null. The result is always marked
	 * playable and carries no media info.
	 */
	public static final app.media2.MediaItem2 buildMockTask(QualityOption qualityOption, String str) {
		Codec queryCodec = Codec.queryCodec(str);
		if (queryCodec == null) {
			return null;
		}
		return new app.media2.MediaItem2(StringDecoder.decode(-486911300734584L), qualityOption.getIcon(), qualityOption.getWidth(), qualityOption.getHeight(), new MediaItem2.MediaItemBuilder(queryCodec).build(), qualityOption.getId(), true, (MediaInfo) null);
	}

	public static final MediaFormatDialog.ConfirmFormatDialog buildTrackInfo(StreamOption streamOption, List list, List list2, List list3, float f) {
		QualityOption cachedInfo = getCachedInfo(streamOption);
		int rank = cachedInfo.getIcon();
		Integer width = cachedInfo.getWidth();
		Integer height = cachedInfo.getHeight();
		MediaItem2 mediaItem2 = streamOption.getStream();
		// Sets the stream item's duration to aspect ratio times f, truncated, so 1.5 and 1000 give
		// 1500; this changes the item held by streamOption itself.
		mediaItem2.setDuration((long) (streamOption.getAspectRatio() * f));
		return new MediaFormatDialog.ConfirmFormatDialog(list3, list, list2, StringDecoder.decode(-486898415832696L), rank, width, height, mediaItem2, cachedInfo.getId(), VideoFormatUtils.isUrlValid(streamOption));
	}

	// Bit 0 of the mask replaces the media info with its default (null)
	public static app.media2.MediaItem2 buildTaskInfoFromMediaDefault(StreamOption streamOption, MediaInfo mediaInfo, int i, Object handler) {
		if ((i & 1) != 0) {
			mediaInfo = null;
		}
		// Other bits are not checked, so i = 2 keeps mediaInfo.
		return buildTaskInfoFromMedia(streamOption, mediaInfo);
	}

	/**
	 * Concatenates the duration, source and visible filters in that order without removing
	 * duplicates, so a track passing several filters may appear more than once.
	 */
	public static final List mergeLists(List list, long j, String str) {
		ArrayList arrayList = new ArrayList();
		arrayList.addAll(TrackPrefs.filterForDuration(list, j));
		arrayList.addAll(TrackPrefs.filterForSource(list, str));
		arrayList.addAll(TrackPrefs.getVisibleTracks(list));
		return arrayList;
	}

	public static final List mapList(MediaInfo mediaInfo, String str, OnTextConfirmed onTextConfirmed) {
		List emptyList;
		List<?> mergeLists;
		// A MediaInfo without tracks gives an empty immutable list. Otherwise each merged track
		// goes through onTextConfirmed, and the results keep the merged order.
		if (mediaInfo.getTracks() == null) {
			emptyList = Collections.emptyList();
		} else {
			mergeLists = mergeLists(mediaInfo.getTracks(), mediaInfo.getDuration(), str);
			emptyList = new ArrayList(SizedUtils.sizeOrDefault(mergeLists, 10));
			for (Object result : mergeLists) {
				emptyList.add(onTextConfirmed.invoke(result));
			}
		}
		return emptyList;
	}
}
