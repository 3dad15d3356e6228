package app.signature;

import app.strings.StringDecoder;

import android.text.TextUtils;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlFeedParser {

	public static class FeedEntry {
		public final String id;
		public final String type;
		public final String value;

		public FeedEntry(String id, String type, String value) {
			this.id = id;
			this.type = type;
			this.value = value;
		}
	}

	public static final String NO_NAMESPACE = null;

	public final void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}

		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.START_TAG:
					depth++;
					break;
			}
		}
	}

	public List parseStream(InputStream stream) throws IOException, XmlPullParserException {

		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(StringDecoder.decode(-2632084256329336L), true);
			parser.setInput(stream, StringDecoder.decode(-2632337659399800L));
			parser.nextTag();

			return readFeed(parser);
		} finally {
			stream.close();
		}
	}

	public List parseString(String str) throws IOException, XmlPullParserException {
		return this.parseStream(new ByteArrayInputStream(str.getBytes()));
	}


	@SuppressWarnings("unchecked")
	public final List readFeed(XmlPullParser parser) throws IOException, XmlPullParserException {

		String rootElem = StringDecoder.decode(-2632363429203576L);
		parser.require(XmlPullParser.START_TAG, null, rootElem);

		List entries = new LinkedList();

		while (parser.next() != XmlPullParser.END_DOCUMENT) {

			// if the next element is Start Tag - it's a start of XML tag in document.
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String tagName = parser.getName();
				if (tagName.equals(StringDecoder.decode(-2632380609072760L))) {
					// descend into the element only when its attribute matches, otherwise skip it
					String kind = parser.getAttributeValue(NO_NAMESPACE, StringDecoder.decode(-2632440738614904L));
					if (!TextUtils.isEmpty(kind)) {
						if (kind.equals(StringDecoder.decode(-2632479393320568L)) || kind.equals(StringDecoder.decode(-2632522342993528L))) {
							continue;
						}
					}

					skipElement(parser);
				} else if (tagName.equals(StringDecoder.decode(-2632565292666488L))) {
					FeedEntry entry = readEntry(parser);

					// Add the entry into our list if it's not null
					if (entry != null) {
						entries.add(entry);
					}
				}
			}
		}
		return entries;
	}

	public final FeedEntry readEntry(XmlPullParser parser) throws IOException, XmlPullParserException {

		String entryTag = StringDecoder.decode(-2632629717175928L);
		parser.require(XmlPullParser.START_TAG, null, entryTag);

		String signature = null;
		String id = parser.getAttributeValue(NO_NAMESPACE, StringDecoder.decode(-2632694141685368L));
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}

			String valueTag = parser.getName();

			if (valueTag.equals(StringDecoder.decode(-2632707026587256L))) {
				String kind = parser.getAttributeValue(NO_NAMESPACE, StringDecoder.decode(-2632741386325624L));
				if (kind != null && !TextUtils.isDigitsOnly(kind)) {
					kind = null;
				}

				signature = readText(parser);
				if (!TextUtils.isEmpty(signature)) {
					return new FeedEntry(id, kind, signature);
				}
			} else {
				skipElement(parser);
			}
		}

		return null;
	}


	public final String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = StringDecoder.decode(-2632801515867768L);
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

}
