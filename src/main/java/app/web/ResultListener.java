package app.web;

public interface ResultListener {
    void accept(Object value);
}
