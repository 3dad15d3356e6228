package app.filepicker;

/**
 * Declares no members; everything comes from com.nononsenseapps.filepicker.AbstractFilePickerActivity.
 */
abstract public class FilePickerBase extends com.nononsenseapps.filepicker.AbstractFilePickerActivity<java.io.File> {
}
