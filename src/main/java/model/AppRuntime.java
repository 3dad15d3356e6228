package model;

/**
 * A badge shown on a video entry: its label and its style name; Gson fills the fields.
 */
public class AppRuntime {
    public String label;
    public String style;

    public String getLabel() {
        return label;
    }

    public String getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return "AppRuntime(label=" + label + ", style=" + style + ")";
    }
}
