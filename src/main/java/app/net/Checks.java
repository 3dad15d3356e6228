package app.net;

public abstract class Checks {

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new O9.m_2(message);
        }
    }

    public static O9.l_2 requireResult(O9.i_2 jsonElement, String message) {
        // Throws through checkArgument when the element is null or its o() check is false;
        // otherwise returns f().
        checkArgument(jsonElement != null && jsonElement.o(), message);
        return jsonElement.f();
    }
}
