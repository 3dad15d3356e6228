package app.net;

import app.feed.Article;
import app.feed.FeedItem;
import app.feed.FeedPayload;
import app.feed.FeedSourceType;
import app.feed.Section;
import app.strings.StringDecoder;
import util.JsonPaths;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ParserUtils {
   public static final Pattern durationPattern = Pattern.compile(StringDecoder.decode(-966044967374456L));

   /**
    * Returns the value of the first key present in root, checked in argument order; null when none
    * is present.
    */
   public static JsonElement findFirstItem(JsonObject root, String... keys) {
      if (root == null) {
         return null;
      } else {
         for (String key : keys) {
            JsonElement key2val = root.get(key);
            if (key2val != null) {
               return key2val;
            }
         }

         return null;
      }
   }

   /**
    * For each entry, uses the first renderer found: the card itself, then one of its object-valued
    * children, then getRendererContainer. Entries with no renderer are skipped, so the result may
    * be shorter than the input.
    */
   public static List<JsonElement> collectItems(JsonArray items) {
      List<JsonElement> result = new ArrayList<>();

      for (int i = 0; i < items.size(); i++) {
         JsonObject cardMap = items.get(i).getAsJsonObject();
         JsonElement render = null;
         if (cardMap.has(StringDecoder.decode(-963949023334008L))) {
            render = cardMap;
         } else {
            for (Map.Entry<String, JsonElement> entry : cardMap.entrySet()) {
               if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has(StringDecoder.decode(-963983383072376L))) {
                  render = entry.getValue();
                  break;
               }
            }
         }

         if (render == null) {
            render = getRendererContainer(cardMap);
         }

         if (render != null) {
            result.add(render);
         }
      }

      return result;
   }

   public static JsonArray getArray(JsonObject node, String key) {
      JsonElement value = node.get(key);
      return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
   }

   /**
    * Primitives return their own text. Objects are read through the first key present, with runs
    * as the last choice. A JSON null or array throws.
    */
   public static String getText(JsonElement element) {
      if (element == null) {
         return null;
      } else if (element.isJsonPrimitive()) {
         return element.getAsString();
      } else if (element.isJsonObject()) {
         JsonObject obj = element.getAsJsonObject();
         return obj.has(StringDecoder.decode(-964017742810744L))
            ? obj.get(StringDecoder.decode(-964064987451000L)).getAsString()
            : (
               obj.has(StringDecoder.decode(-964112232091256L)) ? getText(obj.get(StringDecoder.decode(-964133706927736L))) : (
                  !obj.has(StringDecoder.decode(-964155181764216L)) ? StringDecoder.decode(-964176656600696L) : parseTextRuns(obj)
               )
            );
      } else {
         throw new IllegalArgumentException(StringDecoder.decode(-964245376077432L));
      }
   }

   private static String parseTextRuns(JsonObject obj) {
      JsonArray items = obj.getAsJsonArray(StringDecoder.decode(-964180951567992L));
      StringBuilder sb = new StringBuilder();

      // Runs without the text key are skipped; the rest are joined with single spaces.
      for (int i = 0; i < items.size(); i++) {
         JsonObject run = items.get(i).getAsJsonObject();
         if (run.has(StringDecoder.decode(-964202426404472L))) {
            if (sb.length() > 0) {
               sb.append(' ');
            }

            sb.append(run.get(StringDecoder.decode(-964223901240952L)).getAsString());
         }
      }

      return sb.toString();
   }

   public static List removeNulls(List currentItems) {
      if (currentItems == null) {
         return null;
      } else {
         List cleaned = new ArrayList();

         for (Object item : currentItems) {
            if (item != null) {
               cleaned.add(item);
            }
         }

         return cleaned;
      }
   }

   public static String getTextOrDefault(JsonElement element) {
      String obj = getText(element);
      return obj == null ? StringDecoder.decode(-964378520063608L) : obj;
   }

   /**
    * Folds the split parts as base-60 digits, for example 1, 02 and 03 give (1*60+2)*60+3 = 3723.
    * Parts that are not numbers are skipped without shifting the total. Null input gives 0.
    */
   public static Long parseDuration(String in) {
      long duration = 0L;
      if (in != null) {
         for (String element : in.split(StringDecoder.decode(-964490189213304L))) {
            try {
               duration = duration * 60L + (long) Integer.parseInt(element);
            } catch (NumberFormatException e) {
            }
         }
      }

      return duration;
   }

   public static FeedSourceType parsePlaylistType(JsonElement event) {
      if (event == null) {
         return FeedSourceType.NONE;
      } else {
         if (event.isJsonObject()) {
            JsonObject eventAsMap = event.getAsJsonObject();
            String ing = getText(eventAsMap.get(StringDecoder.decode(-964498779147896L)));
            if (ing == null) {
               ing = getText(eventAsMap.get(StringDecoder.decode(-964550318755448L)));
            }

            // ing stays null when neither key holds text, which gives UNKNOWN.
            if (ing == null) {
               return FeedSourceType.UNKNOWN;
            }
            String upper = ing.toUpperCase();
            if (upper.equals(StringDecoder.decode(-964588973461112L))) {
               return FeedSourceType.DISLIKE;
            } else if (upper.equals(StringDecoder.decode(-964623333199480L))) {
               return FeedSourceType.DISMISSAL;
            } else if (upper.equals(StringDecoder.decode(-964666282872440L))) {
               return FeedSourceType.WATCH_LATER;
            } else if (upper.equals(StringDecoder.decode(-964717822479992L))) {
               return FeedSourceType.LIKE;
            } else if (upper.equals(StringDecoder.decode(-964739297316472L))) {
               return FeedSourceType.UPLOADS;
            } else if (upper.equals(StringDecoder.decode(-964773657054840L))) {
               return FeedSourceType.WATCH_HISTORY;
            }
         }

         return FeedSourceType.UNKNOWN;
      }
   }

   /**
    * Deserializes each entry, optionally via its childKey child. Null results are kept, so indexes
    * line up with the input. Null items give an empty list.
    */
   public static List mapItems(JsonDeserializationContext deserializationContext, JsonArray items, String childKey, Class itemType) {
      List result = new ArrayList();
      if (items == null) {
         return result;
      } else {
         for (int i = 0; i < items.size(); i++) {
            JsonElement resultItem = items.get(i);
            if (childKey != null) {
               resultItem = JsonPaths.find(resultItem, childKey);
            }

            Object parsedResult = deserializationContext.deserialize(resultItem, itemType);
            result.add(parsedResult);
         }

         return result;
      }
   }

   /**
    * Takes the first regex group and removes the matched characters before parsing. No match or
    * null input gives 0.
    */
   public static Long parseCount(String resultCount) {
      Long results = 0L;
      if (resultCount == null) {
         return results;
      } else {
         Matcher regexProcessor = durationPattern.matcher(resultCount);
         return regexProcessor.find()
            ? Long.parseLong(regexProcessor.group(1).replaceAll(StringDecoder.decode(-964833786596984L), StringDecoder.decode(-964859556400760L)))
            : results;
      }
   }

   /**
    * Null or JSON-null input gives null. A lone object without the list key becomes a single item.
    * Any other shape without an array throws. Null entries are kept.
    */
   public static List<FeedItem> parseItems(JsonElement entriesNode, JsonDeserializationContext context) {
      if (entriesNode != null && !entriesNode.isJsonNull()) {
         List result = new ArrayList();
         JsonArray entries = null;
         if (entriesNode.isJsonArray()) {
            entries = entriesNode.getAsJsonArray();
         } else if (entriesNode.isJsonObject()) {
            JsonObject node = entriesNode.getAsJsonObject();
            if (!node.has(StringDecoder.decode(-964863851368056L))) {
               FeedItem item = (FeedItem) context.deserialize(node, FeedItem.class);
               return item == null ? Collections.emptyList() : Collections.singletonList(item);
            }

            entries = node.getAsJsonArray(StringDecoder.decode(-964911096008312L));
         }

         if (entries == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-964958340648568L) + entriesNode.getClass().getSimpleName());
         } else {
            for (int i = 0; i < entries.size(); i++) {
               FeedItem entry = (FeedItem) context.deserialize(entries.get(i), FeedItem.class);
               result.add(entry);
            }

            return result;
         }
      } else {
         return null;
      }
   }

   public static Section parseSectionList(JsonObject node, JsonDeserializationContext context) {
      if (node == null) {
         return Section.empty();
      } else {
         FeedPayload header = (FeedPayload) context.deserialize(node.get(StringDecoder.decode(-965074304765560L)), FeedPayload.class);
         if (!node.has(StringDecoder.decode(-965134434307704L))) {
            return Section.empty();
         } else {
            JsonArray contents = node.getAsJsonArray(StringDecoder.decode(-965173089013368L));
            List<JsonElement> elements = collectItems(contents);
            List<Article> result = new ArrayList<>(elements.size());

            for (JsonElement element : elements) {
               result.add((Article) context.deserialize(element, Article.class));
            }

            if (header == null) {
               // When the node has no header, it is looked up inside the contents instead.
               header = (FeedPayload) context.deserialize(JsonPaths.findObject(contents, StringDecoder.decode(-965211743719032L)), FeedPayload.class);
            }

            return new Section(result, header);
         }
      }
   }

   /**
    * Falls back to building a synthetic entry. Note that this mutates verticalMap, the input tree,
    * by inserting entryMap into it.
    */
   public static JsonObject getRendererContainer(JsonElement obj) {
      JsonObject renderer = JsonPaths.findObject(obj, StringDecoder.decode(-965319117901432L), StringDecoder.decode(-965405017247352L));
      if (renderer != null) {
         return renderer;
      } else {
         JsonObject itemMap = JsonPaths.findObject(obj, StringDecoder.decode(-965512391429752L));
         JsonObject verticalMap = JsonPaths.findObject(itemMap, StringDecoder.decode(-965572520971896L));
         if (verticalMap != null && itemMap != null) {
            JsonObject entryMap = new JsonObject();
            JsonArray items = JsonPaths.findArray(verticalMap, StringDecoder.decode(-965632650514040L), StringDecoder.decode(-965675600187000L));
            // Takes the first array element; an empty array would throw.
            JsonObject cardMap = items == null ? (JsonObject) itemMap.get(StringDecoder.decode(-965697075023480L)) : items.get(0).getAsJsonObject();
            entryMap.add(StringDecoder.decode(-965722844827256L), JsonPaths.find(verticalMap, StringDecoder.decode(-965765794500216L)));
            entryMap.add(StringDecoder.decode(-965838808944248L), cardMap);
            verticalMap.add(StringDecoder.decode(-965864578748024L), entryMap);
         }

         return verticalMap;
      }
   }
}
