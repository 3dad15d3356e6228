package com.common.json;

import O9.e_2;
import O9.g_2;
import O9.h_2;
import O9.i_2;
import O9.l_2;
import O9.m_2;

import android.text.TextUtils;

import app.feed.Article2;
import app.feed.Document2;
import app.feed.FeedContainer;
import app.feed.FeedHeader;
import app.feed.FeedMenuItem;
import app.feed.FeedPage;
import app.feed.FeedPayload;
import app.feed.Item;
import app.feed.NavigationEndpoint;
import app.net.Checks;
import parser.ElementPaths;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;

public abstract class CommentDeserializers {
    public static h_2 createCommentDeserializer() {
        return new h_2() {
            @Override
            public FeedHeader b(i_2 jsonElement, Type type, g_2 jsonContext) {
                // Only objects are accepted; anything else raises m_2.
                if (jsonElement.o()) {
                    l_2 asJsonObject = jsonElement.f();
                    if (asJsonObject.x(StringDecoder.decode(-807466184871544L))) {
                        asJsonObject = asJsonObject.v(StringDecoder.decode(-807534904348280L));
                    }
                    FeedHeader.Builder enabled = FeedHeader.builder()
                            .setTitle(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-807603623825016L))))
                            .setSubtitle(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-807646573497976L))))
                            .setItems(ParserUtils.parseItems(asJsonObject.t(StringDecoder.decode(-807698113105528L)), jsonContext))
                            .setEnabled(asJsonObject.t(StringDecoder.decode(-807809782255224L)).c())
                            .setTimestamp(CommentDeserializers.parseTimestamp(asJsonObject))
                            .setPinned(asJsonObject.t(StringDecoder.decode(-807899976568440L)).c())
                            .setAuthorName(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-807934336306808L))))
                            .setKind(FeedHeader.Kind.valueOf(asJsonObject.t(StringDecoder.decode(-808011645718136L)).i()));
                    enabled.setDocument(Document2.builder()
                            .setTitle(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-808058890358392L))))
                            .setItems(ParserUtils.parseItems(asJsonObject.t(StringDecoder.decode(-808106134998648L)), jsonContext))
                            .setItem((Item) jsonContext.a(asJsonObject.t(StringDecoder.decode(-808174854475384L)), Item.class))
                            .build());
                    // The nested object is looked up with v; author, parent and comment are all
                    // read from it.
                    l_2 object = asJsonObject.v(StringDecoder.decode(-808239278984824L));
                    enabled
                            .setAuthor((Article2) jsonContext.a(ElementPaths.getPath(object, StringDecoder.decode(-808299408526968L)), Article2.class))
                            .setParent((Article2) jsonContext.a(ElementPaths.getPath(object, StringDecoder.decode(-808359538069112L)), Article2.class))
                            .setComment(CommentDeserializers.parseCommentInfo(ElementPaths.getPathOrNull(object, StringDecoder.decode(-808406782709368L)), jsonContext));
                    return enabled.build();
                }
                throw new m_2(StringDecoder.decode(-808458322316920L));
            }
        };
    }

    public static h_2 createCommentListDeserializer() {
        return new h_2() {
            @Override
            public FeedContainer.FeedContent b(i_2 jsonElement, Type type, g_2 jsonContext) {
                l_2 asJsonObject = jsonElement.f();
                if (asJsonObject.x(StringDecoder.decode(-808569991466616L))) {
                    asJsonObject = asJsonObject.v(StringDecoder.decode(-808668775714424L));
                }
                // An empty title falls back to a nested three-step path.
                String textOrDefault = ParserUtils.getTextOrDefault(asJsonObject.t(StringDecoder.decode(-808767559962232L)));
                if (TextUtils.isEmpty(textOrDefault)) {
                    textOrDefault = ParserUtils.getTextOrDefault(ElementPaths.getPath(asJsonObject, StringDecoder.decode(-808806214667896L), StringDecoder.decode(-808857754275448L), StringDecoder.decode(-808922178784888L)));
                }
                i_2 jsonElement2 = asJsonObject.t(StringDecoder.decode(-808943653621368L));
                // The payload is read from a direct field first, then from a path when the field
                // is absent.
                if (jsonElement2 == null) {
                    jsonElement2 = ElementPaths.getPath(asJsonObject, StringDecoder.decode(-809003783163512L));
                }
                return FeedContainer.FeedContent.builder()
                        .setTitle(textOrDefault)
                        .setSubtitle(ParserUtils.getTextOrDefault(asJsonObject.t(StringDecoder.decode(-809111157345912L))))
                        .setPayload((FeedPayload) jsonContext.a(jsonElement2, FeedPayload.class))
                        .build();
            }
        };
    }

    public static h_2 createCommentsDeserializer() {
        return new h_2() {
            @Override
            public FeedContainer b(i_2 jsonElement, Type type, g_2 jsonContext) {
                l_2 asJsonObject = jsonElement.f();
                if (asJsonObject.x(StringDecoder.decode(-809149812051576L))) {
                    asJsonObject = asJsonObject.v(StringDecoder.decode(-809244301332088L));
                }
                return FeedContainer.builder()
                        .setHeader((FeedHeader) jsonContext.a(asJsonObject.t(StringDecoder.decode(-809338790612600L)), FeedHeader.class))
                        .setContent((FeedContainer.FeedContent) jsonContext.a(asJsonObject.t(StringDecoder.decode(-809373150350968L)), FeedContainer.FeedContent.class))
                        .build();
            }
        };
    }

    public static h_2 createReplyDeserializer() {
        return new h_2() {
            @Override
            public FeedPage b(i_2 jsonElement, Type type, g_2 jsonContext) {
                l_2 requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-809407510089336L));
                if (requireResult.x(StringDecoder.decode(-809562128911992L))) {
                    requireResult = requireResult.v(StringDecoder.decode(-809669503094392L));
                }
                return FeedPage.builder()
                        .setItems(ParserUtils.parseItems(requireResult.t(StringDecoder.decode(-809776877276792L)), jsonContext))
                        .setFooter(ParserUtils.getText(requireResult.t(StringDecoder.decode(-809845596753528L))))
                        .setArticle((Article2) jsonContext.a(requireResult.t(StringDecoder.decode(-809914316230264L)), Article2.class))
                        .build();
            }
        };
    }

    public static void registerCommentDeserializers(e_2 jsonRegistry) {
        jsonRegistry.c(FeedContainer.class, createCommentsDeserializer())
                .c(FeedContainer.FeedContent.class, createCommentListDeserializer())
                .c(FeedHeader.class, createCommentDeserializer())
                .c(FeedPage.class, createReplyDeserializer())
                .c(FeedMenuItem.class, createStatsDeserializer());
    }

    public static h_2 createStatsDeserializer() {
        return new h_2() {
            @Override
            public FeedMenuItem b(i_2 jsonElement, Type type, g_2 jsonContext) {
                l_2 requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-809970150805112L));
                return FeedMenuItem.builder()
                        .setLabel(ParserUtils.getText(requireResult.t(StringDecoder.decode(-810090409889400L))))
                        .setEnabled(requireResult.w(StringDecoder.decode(-810116179693176L)).c())
                        .setAction((FeedPayload) jsonContext.a(requireResult.t(StringDecoder.decode(-810154834398840L)), FeedPayload.class))
                        .build();
            }
        };
    }

    /**
     * A missing element gives null and no comment.
     */
    public static Article2 parseCommentInfo(l_2 element2, g_2 jsonContext) {
        if (element2 == null) {
            return null;
        }
        return Article2.builder()
                .setText(ParserUtils.getText(ElementPaths.getPath(element2, StringDecoder.decode(-810210668973688L))))
                .setItem((Item) jsonContext.a(element2.t(StringDecoder.decode(-810232143810168L)), Item.class))
                .setEndpoint((NavigationEndpoint) jsonContext.a(ElementPaths.getPath(element2, StringDecoder.decode(-810343812959864L), StringDecoder.decode(-810425417338488L), StringDecoder.decode(-810476956946040L)), NavigationEndpoint.class))
                .build();
    }

    /**
     * A numeric field wins; otherwise the text field is parsed, and any failure returns 0.
     */
    public static long parseTimestamp(l_2 element2) {
        long j = 0;
        try {
            i_2 jsonElement = element2.t(StringDecoder.decode(-810545676422776L));
            if (jsonElement != null) {
                return jsonElement.h();
            }
            jsonElement = element2.t(StringDecoder.decode(-810588626095736L));
            if (jsonElement == null) {
                return 0;
            }
            String text = ParserUtils.getText(jsonElement);
            // When the marker appears the text is cleaned and scaled by 1000, e.g. "1.5" becomes
            // 1500; otherwise the number is used as is, with the fraction dropped.
            if (text.contains(StringDecoder.decode(-810631575768696L))) {
                j = (long) (Double.parseDouble(text.replaceAll(StringDecoder.decode(-810640165703288L), StringDecoder.decode(-810648755637880L))) * 1000.0d);
            } else {
                j = (long) Double.parseDouble(text);
            }
            return j;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
