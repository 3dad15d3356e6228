package app.web;

public interface StateCheckable {
    boolean isActive();

    boolean isReady();
}
