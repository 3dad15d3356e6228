package app.filepicker;

/**
 * Declares no members; everything comes from com.nononsenseapps.filepicker.a_2.
 */
abstract public class FilePickerBase extends com.nononsenseapps.filepicker.a_2 {
}
