/*
 * Holds eleven public static strings, each produced once by StringDecoder.decode when the class is
 * first initialized. The fields are not final, so any caller can replace a value at run time, and
 * later readers then see the replacement.
 */
package app.web;

import app.strings.StringDecoder;

public abstract class Constants2 {

    public static String keyA = StringDecoder.decode(-776928967396984L);
    public static String keyB = StringDecoder.decode(-776989096939128L);
    public static String keyC = StringDecoder.decode(-777066406350456L);
    public static String keyD = StringDecoder.decode(-777139420794488L);
    public static String keyE = StringDecoder.decode(-777255384911480L);
    public static String keyF = StringDecoder.decode(-777328399355512L);
    public static String keyG = StringDecoder.decode(-777392823864952L);
    public static String keyH = StringDecoder.decode(-777448658439800L);
    public static String keyI = StringDecoder.decode(-777500198047352L);
    public static String keyJ = StringDecoder.decode(-777551737654904L);
    public static String keyK = StringDecoder.decode(-777581802425976L);


}
