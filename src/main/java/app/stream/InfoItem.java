package app.stream;

/**
 * An entry of a page or list, of one kind (InfoType). The info cache puts the kind in its keys,
 * and list adapters pick a row layout by it.
 */
public interface InfoItem {

    enum InfoType {
        STREAM,
        PLAYLIST,
        CHANNEL,
        COMMENT
    }

    InfoType getInfoType();
}
