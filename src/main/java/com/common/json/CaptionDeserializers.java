package com.common.json;

import O9.e_2;
import O9.g_2;
import O9.h_2;
import O9.i_2;
import O9.l_2;

import app.feed.Notice;
import app.net.Checks;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;

public abstract class CaptionDeserializers {
    /**
     * The element must pass requireResult; the code, flag and text fields are read directly, so a
     * missing one fails, while the detail goes through getText.
     */
    public static h_2 createCaptionDeserializer() {
        return new h_2() {
            @Override
            public Notice b(i_2 jsonElement, Type type, g_2 jsonContext) {
                l_2 requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-807152652258936L));
                return Notice.builder()
                        .setCode(requireResult.t(StringDecoder.decode(-807290091212408L)).i())
                        .setActive(requireResult.t(StringDecoder.decode(-807324450950776L)).c())
                        .setText(requireResult.t(StringDecoder.decode(-807388875460216L)).i())
                        .setDetail(ParserUtils.getText(requireResult.t(StringDecoder.decode(-807444710035064L))))
                        .build();
            }
        };
    }

    public static void registerCaptionDeserializers(e_2 jsonRegistry) {
        jsonRegistry.c(Notice.class, createCaptionDeserializer());
    }
}
