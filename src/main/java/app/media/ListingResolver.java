/*
 * Extracts a VideoInfo from a fetched page. parse first rejects restricted pages, then fills
 * general metadata and a duration, trying a second selector when the first finds no text. It tries
 * JsonPageSource.fillFromPage and, only if that throws, falls back to applyMetadata, which scrapes
 * the HTML with two regexes. The location and HTML are kept in a ParamsHolder so that any failure
 * carries them.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.web.AppException;
import app.web.ExtractionException;
import app.web.RestrictedContentException;
import app.video.VideoInfo;

public class ListingResolver extends BaseExtractor2 {
  public static final Pattern itemPattern = Pattern.compile(StringDecoder.decode(-1556869258546808L));
  /**
   * Flag 32 is Pattern.DOTALL, letting the captured page block span line breaks.
   */
  public static final Pattern pagePattern = Pattern.compile(StringDecoder.decode(-1556903618285176L), 32);

  @Override
  public VideoInfo parse(Document response2, Map map) throws AppException {
    Document response = response2;
    if (JsonPageSource.isRestricted(response2)) {
      // This exception is raised outside the try, so it reaches the caller without being wrapped.
      throw new RestrictedContentException(StringDecoder.decode(-1556611560509048L) + response.location());
    }

    HashMap map2 = new HashMap<>();
    map2.put(StringDecoder.decode(-1555851351297656L), response.location());
    map2.put(StringDecoder.decode(-1555868531166840L), response.html());
    ParamsHolder paramsHolder = new ParamsHolder(map2);

    VideoInfo video = new VideoInfo();
    try {
      // Metadata and duration are set before either fill strategy runs, so they are present
      // whichever strategy succeeds.
      MetadataReader.fillMetadata(response, video);

      String durationText = NodeUtils.getResponseText(response, StringDecoder.decode(-1555890006003320L));
      if (durationText == null) {
        durationText = NodeUtils.getResponseText(response, StringDecoder.decode(-1556053214760568L));
      }
      video.setDuration(DurationParser.parseDuration(durationText));

      Exception fillEx = null;
      try {
        JsonPageSource.fillFromPage(video, response);
      } catch (Exception e) {
        fillEx = e;
      }

      if (fillEx == null) {
        return video;
      }

      try {
        applyMetadata(video, response);
        return video;
      } catch (Exception fallbackEx) {
        // When both strategies fail, the message carries both exceptions. Because this throw sits
        // inside the outer try, it is wrapped again by the catch below as the cause.
        throw new AppException(StringDecoder.decode(-1556237898354296L) + fillEx.toString() + StringDecoder.decode(-1556431171882616L) + fallbackEx.toString(), paramsHolder, 6);
      }

    } catch (Throwable e) {
      throw new AppException(StringDecoder.decode(-1556508481293944L), e, paramsHolder, 6);
    }
  }

  public ListingResolver() {
    super(StringDecoder.decode(-1555705322409592L), StringDecoder.decode(-1555743977115256L));
    setAliases(new String[]{StringDecoder.decode(-1555812696591992L)});
  }

  public void applyMetadata(VideoInfo video, Document response2) throws ExtractionException {
    ArrayList<String> entries;
    VideoInfo vid = video;

    Matcher pageMatcher = pagePattern.matcher(response2.html());
    if (!pageMatcher.find()) {
      throw new ExtractionException(StringDecoder.decode(-1556864963579512L));
    }

    try {
      // Item matches are searched only within group 1 of the page match, not in the whole HTML.
      Matcher itemMatcher = itemPattern.matcher(pageMatcher.group(1));
      entries = new ArrayList<>();

      while (itemMatcher.find()) {
        entries.add(itemMatcher.group(1));
      }

      // Fewer than five captured entries leave feeds and thumbnail unset. Entries 2, 3 and 4 are
      // the stream URL, the download URL and the thumbnail, and entries 0 and 1 are ignored.
      if (entries.size() >= 5) {
        String streamUrl = entries.get(2);
        String downloadUrl = entries.get(3);
        String thumbnail = entries.get(4);

        ArrayList feeds = new ArrayList<>();
        // An empty URL contributes no feed, so the list can hold zero, one or two feeds.
        if (StringUtils.isNotEmpty(streamUrl)) {
          feeds.add(FeedFactory.createFeedFromList(StringDecoder.decode(-1556645920247416L), StringDecoder.decode(-1556714639724152L), response2.location(), Collections.singletonList(streamUrl), 0L));
        }
        if (StringUtils.isNotEmpty(downloadUrl)) {
          feeds.add(FeedFactory.createFeedFromList(StringDecoder.decode(-1556731819593336L), StringDecoder.decode(-1556804834037368L), response2.location(), Collections.singletonList(downloadUrl), 0L));
        }

        vid.setDownloadInfoList(feeds);
        // The thumbnail is resolved against the page location, so a relative value becomes
        // absolute.
        vid.setThumbnail(UrlUtils.resolve(response2.location(), thumbnail));
      }
      // Expiry is set even when no feeds were found: 15 minutes gives 900 seconds.
      vid.setExpires((int) TimeUnit.MINUTES.toSeconds(15L));
    } catch (Throwable ex) {
      throw new ExtractionException(StringDecoder.decode(-1556822013906552L) + response2.location(), ex);
    }
  }
}
