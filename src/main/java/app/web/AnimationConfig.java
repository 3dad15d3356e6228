package app.web;

import app.strings.StringDecoder;

public abstract class AnimationConfig {
    public static String propertyName = StringDecoder.decode(-689779785993848L);
}
