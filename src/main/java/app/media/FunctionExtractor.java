/*
 * Scans JavaScript source for braces that lie outside string literals, and uses that scan to cut
 * out a brace-balanced block following a marker. extractBlock calls findJsBoundary first to find
 * the opening brace, then again and again to count nesting until the depth returns to zero.
 */
package app.media;

public abstract class FunctionExtractor {

    /**
     * Quote state holds the opening quote character, so a ' inside "..." does not end the literal.
     * A backslash skips the next character, both inside and outside literals. With findOpening
     * true only '{' is returned; with false either brace is returned. The result is -1 if no brace
     * is found before the end.
     */
    public static int findJsBoundary(String jsCode, int startingPos, boolean findOpening) {
        char boundaryType = ' ';
        for (int curPos = startingPos; curPos < jsCode.length(); curPos++) {
            char curChar = jsCode.charAt(curPos);
            if (curChar == '"' || curChar == '\'') {
                if (boundaryType == ' ') {
                    boundaryType = curChar;
                } else if (boundaryType == curChar) {
                    boundaryType = ' ';
                }
            } else if (curChar == '\\') {
                curPos++;
            } else if (curChar == '{' && boundaryType == ' ') {
                return curPos;
            } else if (curChar == '}' && !findOpening && boundaryType == ' ') {
                return curPos;
            }
        }

        return -1;
    }

    /**
     * Returns the text from just after subStr up to and including the matching closing brace. For
     * "f(a){return {x:1};}" with subStr "f(a)", the depth goes 1, 2, 1, 0 and the result is
     * "{return {x:1};}". A missing subStr throws IndexOutOfBoundsException. Unbalanced braces end
     * in charAt(-1), which throws StringIndexOutOfBoundsException.
     */
    public static String extractBlock(String jsFunctionCode, String subStr) {
        int bodyStart;
        int curPos;
        int bodyStartIdx = jsFunctionCode.indexOf(subStr);
        if (bodyStartIdx >= 0) {
            bodyStart = subStr.length() + bodyStartIdx;
            // The +1 steps past the opening brace, so the loop below starts at depth 1 inside the
            // body.
            curPos = findJsBoundary(jsFunctionCode, bodyStart, true) + 1;
        } else {
            throw new IndexOutOfBoundsException();
        }

        int numOfOpenBraces = 1;
        while (numOfOpenBraces > 0) {
            curPos = findJsBoundary(jsFunctionCode, curPos, false);
            char anchar = jsFunctionCode.charAt(curPos);
            if (anchar == '{')
                numOfOpenBraces++;
            else if (anchar == '}')
                numOfOpenBraces--;
            // The position moves past each brace so the next scan does not return the same one,
            // and after the last '}' the substring end includes it.
            curPos++;
        }

        return jsFunctionCode.substring(bodyStart, curPos);
    }
}
