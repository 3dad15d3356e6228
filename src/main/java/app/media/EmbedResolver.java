/*
 * Resolves an embed page into a MediaInfo. handle pulls an id out of the details type with a
 * regex, prefixes it into a page URL and calls parseDetail. parseDetail fetches that page, reads
 * an HTML-escaped JSON attribute, and parses a second JSON document nested inside it as a string.
 * From that inner JSON it takes the items (built by parseItems from an embedded XML manifest), the
 * mime type, the height and a signature. Checked exceptions from any step are rethrown unchanged
 * through sneakyThrow, so neither public entry point declares them.
 */
package app.media;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.html.HtmlFacade;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.script.ScriptSource;
import app.strings.StringDecoder;
import app.web.AppException;

public class EmbedResolver extends BaseParser {
  public static final Pattern pattern = Pattern.compile(StringDecoder.decode(-1768997693296248L));

  @Override
  public ApiResponse handle(Details details, ResponseListener listener) {
    try {
      ApiResponse ApiResponse = new ApiResponse();
      // find() rather than matches(), so the pattern may match anywhere in the type string; with
      // no match the AppException raised here passes through the catch below unchanged.
      Matcher matcher = pattern.matcher(details.getType());
      if (!matcher.find()) {
        throw new AppException(StringDecoder.decode(-1766931814026872L));
      }

      // Group 1 of the pattern is the only piece of the type that reaches the request URL.
      String s = matcher.group(1);
      ApiResponse.setInfo(parseDetail(StringDecoder.decode(-1766820144877176L) + s));
      return ApiResponse;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public EmbedResolver() {
    super(ScriptSource.EMBED, new String[]{StringDecoder.decode(-1766613986446968L)}, new String[]{StringDecoder.decode(-1766682705923704L), StringDecoder.decode(-1766729950563960L)});
  }

  public final MediaInfo parseDetail(String str) throws UnsupportedEncodingException {
    try {
      String requestUrl = str;
      // The headers are derived from the same URL that is then fetched.
      List headers = HttpUtils.buildDefaultHeaders(str, StringDecoder.decode(-1767017713372792L));
      String response = HttpUtils.fetchTextWithHeaders(str, headers);
      org.jsoup.nodes.Document page = HtmlFacade.parseHtml(response);
      String dataConfig = NodeUtils.getResponseAttribute(page, StringDecoder.decode(-1767657663499896L), StringDecoder.decode(-1767765037682296L));
      // The attribute value arrives HTML-escaped and must be unescaped before it can be parsed as
      // JSON.
      dataConfig = HtmlUnescaper.unescapeHtml(dataConfig);

      // Two JSON parses: the outer object's child object holds a string field whose value is
      // itself a JSON document. Any missing key throws JSONException.
      JSONObject jsonResponse = new JSONObject(new JSONObject(dataConfig).getJSONObject(StringDecoder.decode(-1767820872257144L)).getString(StringDecoder.decode(-1767863821930104L)));
      MediaInfo mediaInfo = new MediaInfo();
      // The items are parsed before the other fields, so a manifest failure aborts before mime
      // type, height or signature are read.
      mediaInfo.setItems(parseItems(requestUrl, jsonResponse));

      JSONObject detailJson = jsonResponse.getJSONObject(StringDecoder.decode(-1767902476635768L));
      String mimeType = detailJson.getString(StringDecoder.decode(-1767928246439544L));
      int height = detailJson.getInt(StringDecoder.decode(-1767954016243320L));
      mediaInfo.setMimeType(mimeType);
      mediaInfo.setHeight(height);

      String tokenParam = detailJson.getString(StringDecoder.decode(-1767992670948984L));
      // Only the first part with the prefix is used. Its URL-decoded form loses its first four
      // characters, so a nine-character decoded part yields its last five. If no part matches, the
      // signature stays unset.
      String[] tokenParts = tokenParam.split(StringDecoder.decode(-1768022735720056L));
      for (String part : tokenParts) {
        if (part.startsWith(StringDecoder.decode(-1768031325654648L))) {
          mediaInfo.setSignature(URLDecoder.decode(part, StringDecoder.decode(-1768052800491128L)).substring(4));
          break;
        }
      }
      return mediaInfo;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public final List parseItems(String str1, JSONObject response) throws IOException, ParserConfigurationException, JSONException, SAXException {
    String originUrl = str1;
    // The manifest is an XML document stored as a string field of the inner JSON.
    String xmlData = response.getString(StringDecoder.decode(-1768078570294904L));

    InputSource src = new InputSource();
    src.setCharacterStream(new StringReader(xmlData));

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try {
      // Keep external entities of the fetched manifest unresolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException ignored) {
      // parser does not support these features
    }
    Document doc = factory.newDocumentBuilder().parse(src);
    Element adaptationSetElem;
    List list = new LinkedList<>();

    // One MediaItem2 is built per element of this tag, in document order.
    NodeList adaptationSets = doc.getElementsByTagName(StringDecoder.decode(-1768151584738936L));
    for (int index = 0; index < adaptationSets.getLength(); index++) {
      adaptationSetElem = (Element) adaptationSets.item(index);
      // The mime type is the attribute value with a fixed suffix appended. An absent attribute
      // gives an empty string, so only the suffix remains.
      String mimeType = adaptationSetElem.getAttribute(StringDecoder.decode(-1768216009248376L)) + StringDecoder.decode(-1768246074019448L);
      String label = adaptationSetElem.getAttribute(StringDecoder.decode(-1768258958921336L));
      // A blank label becomes a fixed default. Otherwise it is split after trimming and replaced
      // by the second piece only when there are exactly two pieces. With no separator or with
      // several, the original untrimmed label is kept.
      if (!StringUtils.isNotBlank(label)) {
        label = StringDecoder.decode(-1768297613627000L);
      } else {
        String[] parts = label.trim().split(StringDecoder.decode(-1768314793496184L));
        if (parts.length == 2) {
          label = parts[1];
        }
      }

      NodeList baseUrlNodes = adaptationSetElem.getElementsByTagName(StringDecoder.decode(-1768323383430776L));
      // Only the first matching child supplies the item URL. Elements without one are skipped, so
      // the list can be shorter than the element count, or empty.
      if (baseUrlNodes.getLength() != 0) {
        Node baseUrlNode = baseUrlNodes.item(0);
        // The mime type fills two arguments, and the numeric argument is always 0.
        list.add(MediaItem2.createWithDetails(baseUrlNode.getTextContent(), originUrl, mimeType, label, StringDecoder.decode(-1768357743169144L), mimeType, 0L));
      }
    }
    return list;
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is. The declared return
    // type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
