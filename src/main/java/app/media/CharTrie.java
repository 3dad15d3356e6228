/*
 * Holds a sorted table of character-array keys, each mapped to one int code or to a pair of codes,
 * and searches it over a slice of a string. The constructor sorts the builder's keys with
 * compareSuffixBytes, stores each key's code in values at its sorted position, and builds a
 * reverse index from code to key position: charTable for codes 1 to 12286 and overflowMap for
 * larger ones. binarySearch walks the sorted keys with compareSuffix, which skips the first
 * character of both sides and ranks ';' below every other character.
 */
package app.media;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CharTrie {
    /**
     * Two shared instances, built once at class load by their factory methods.
     */
    public static final CharTrie defaultTrie = DefaultCharTrie.create();
    public static final CharTrie legacyTrie = LegacyCharTrie.create();
    /**
     * Slot value 0 is treated as empty when the constructor fills the table.
     */
    public final short[] charTable = new short[12287];
    /**
     * Copied from the constructor's flag bytes; exactly 129 entries are taken.
     */
    public final byte[] flags = new byte[129];
    public final char[][] keys;
    public final Map overflowMap;
    public final int[] values;
    public final int[][] extraValues;

    /**
     * Orders keys for the constructor's sort by comparing from the second character on; as an
     * inner class it needs a CharTrie instance.
     */
    public class CharArrayComparator implements Comparator {

        @Override
        public int compare(Object first, Object second) {
            return compareChars((char[]) first, (char[]) second);
        }

        public int compareChars(char[] first, char[] second) {
            return CharTrie.compareSuffixBytes(first, second, 0, second.length);
        }
    }

    public static final class TrieEntry {
        public final char[] chars;
        public final int[] codes;

        public TrieEntry(String text, int[] codes) {
            this.chars = text.toCharArray();
            this.codes = codes;
        }
    }

    /**
     * Collects entries in insertion order, and that order decides which key a shared code points
     * to in charTable.
     */
    public static final class TrieBuilder {
        public final List entries = new ArrayList(200);

        public void addSingle(int code, String text) {
            entries.add(new TrieEntry(text, new int[]{code}));
        }

        public void addPair(int code, int secondCode, String text) {
            entries.add(new TrieEntry(text, new int[]{code, secondCode}));
        }
    }

    /**
     * flagBytes must hold at least 129 bytes or System.arraycopy throws. An entry with zero or
     * more than two codes makes the constructor throw a RuntimeException naming the count and the
     * key.
     */
    public CharTrie(TrieBuilder trieBuilder, byte[] flagBytes) {
        System.arraycopy(flagBytes, 0, flags, 0, 129);
        ArrayList keyList = new ArrayList(trieBuilder.entries.size() + 5);
        ArrayList valueList = new ArrayList(trieBuilder.entries.size() + 5);
        ArrayList pairList = new ArrayList(100);
        HashMap hashMap = new HashMap(20);
        for (TrieEntry trieEntry : (List<TrieEntry>) trieBuilder.entries) {
            char[] chars = trieEntry.chars;
            int[] codes = trieEntry.codes;
            keyList.add(chars);
            if (codes.length == 1) {
                valueList.add(Integer.valueOf(codes[0]));
            } else if (codes.length == 2) {
                // Example: the first pair added is stored as -1 and read from extraValues[0], and
                // the third is stored as -3 and read from extraValues[2].
                pairList.add(codes);
                // Pair entries are referenced by a negative, one-based index into extraValues.
                valueList.add(Integer.valueOf(pairList.size() * -1));
            } else {
                throw new RuntimeException(StringDecoder.decode(-1738185597914744L) + codes.length + StringDecoder.decode(-1738301562031736L) + new String(chars));
            }
        }
        Arrays.fill(charTable, (short) 0);
        keys = new char[keyList.size()][];
        values = new int[valueList.size()];
        List sortedKeys = new ArrayList(keyList);
        Collections.sort(sortedKeys, new CharArrayComparator());
        short index = 0;
        for (char[] key : (List<char[]>) sortedKeys) {
            keys[index] = key;
            // A linear search back through builder order finds the first entry with equal
            // contents, so a duplicated key takes the code of its first occurrence.
            for (int i = 0; i < keys.length; i++) {
                if (Arrays.equals(key, (char[]) keyList.get(i))) {
                    int intValue = ((Integer) valueList.get(i)).intValue();
                    values[index] = intValue;
                    // Pair references, which are negative, and code 0 get no reverse-index entry.
                    if (intValue > 0) {
                        if (intValue < 12287) {
                            short[] table = charTable;
                            if (table[intValue] == 0) {
                                table[intValue] = index;
                            } else if (indexOfArray(keyList, key) < indexOfArray(keyList, keys[charTable[intValue]])) {
                                charTable[intValue] = (short) index;
                            }
                        } else {
                            // Codes of 12287 and up go to the map, where a later put replaces an
                            // earlier one, so the last key in sorted order wins.
                            hashMap.put(Integer.valueOf(intValue), Short.valueOf(index));
                        }
                    }
                    break;
                }
            }
            // Positions are stored as short.
            index = (short) (index + 1);
        }
        // overflowMap and extraValues are left null rather than empty when unused, so readers must
        // check for null.
        if (hashMap.size() > 0) {
            overflowMap = hashMap;
        } else {
            overflowMap = null;
        }
        if (pairList.size() > 0) {
            extraValues = new int[pairList.size()][];
            for (int i = 0; i < extraValues.length; i++) {
                extraValues[i] = (int[]) pairList.get(i);
            }
            return;
        }
        extraValues = null;
    }

    /**
     * Returns the position of the first element with equal contents, or -1, at the cost of a full
     * list scan per call.
     */
    public static int indexOfArray(List list, char[] chars) {
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Arrays.equals((char[]) it.next(), chars)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Compares key against other[start, end), treating index 0 of both as already matched. Returns
     * -1 or 1 for order and 0 when the whole range equals the key. When the key is a proper prefix
     * of the range and the next char is not ';', it returns -(remaining chars) - 10. Example: a
     * key of length 3 matching the first 3 chars of a 5-char range gives -(5 - 3) - 10 = -12.
     */
    public static int compareSuffixBytes(char[] key, char[] other, int start, int end) {
        int length = end - start;
        int min = Math.min(key.length, length);
        int i;
        for (i = 1; i < min; i++) {
            char otherChar = other[start + i];
            char keyChar = key[i];
            if (keyChar < otherChar) {
                // A ';' on either side sorts before every other character, so the side holding it
                // is the smaller one.
                return otherChar == ';' ? 1 : -1;
            }
            if (keyChar > otherChar) {
                return keyChar != ';' ? 1 : -1;
            }
        }
        // A key longer than the range sorts after it, unless its next character is ';'.
        if (key.length > i) {
            return key[i] != ';' ? 1 : -1;
        } else if (length <= i) {
            return 0;
        } else {
            return other[start + i] == ';' ? 1 : (-(length - i)) - 10;
        }
    }

    /**
     * Same ordering as compareSuffixBytes, read from a String instead of a char array, so keys
     * sorted by one can be searched with the other.
     */
    public static int compareSuffix(char[] key, String text, int start, int end) {
        int length = end - start;
        int min = Math.min(key.length, length);
        int i;
        for (i = 1; i < min; i++) {
            char charAt = text.charAt(start + i);
            char keyChar = key[i];
            if (keyChar < charAt) {
                return charAt == ';' ? 1 : -1;
            }
            if (keyChar > charAt) {
                return keyChar != ';' ? 1 : -1;
            }
        }
        if (key.length > i) {
            return key[i] != ';' ? 1 : -1;
        } else if (length <= i) {
            return 0;
        } else {
            return text.charAt(start + i) == ';' ? 1 : (-(length - i)) - 10;
        }
    }

    // Returns the matching index, or a negative encoded index of a partial match, or Integer.MIN_VALUE.
    public static int binarySearch(char[][] sortedKeys, String text, int start, int end) {
        int high = sortedKeys.length - 1;
        int best = Integer.MIN_VALUE;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int compareSuffix = compareSuffix(sortedKeys[mid], text, start, end);
            if (compareSuffix == -1) {
                low = mid + 1;
            } else if (compareSuffix == 1) {
                high = mid - 1;
            } else if (compareSuffix >= -10) {
                return mid;
            } else {
                // A prefix match keeps the search moving right in case a longer key fits, and best
                // moves to each later prefix match found.
                low = mid + 1;
                if (best == Integer.MIN_VALUE || Integer.MIN_VALUE < compareSuffix) {
                    best = mid;
                }
            }
        }
        if (best != Integer.MIN_VALUE) {
            // Decode with -(result) - 10; for example, best 3 returns -13 and best 0 returns -10.
            return (best + 10) * -1;
        }
        return Integer.MIN_VALUE;
    }
}
