package app.media2;

import app.signature.Codec;
import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * The four remembered quality choices, one per quality rank: low and high audio, low and high
 * video. Each slot holds the chosen format's tag and the two label ids of its row.
 */
public final class QualityConfig {
    public Triple firstAudio;
    public Triple secondAudio;
    public Triple firstVideo;
    public Triple secondVideo;

    public QualityConfig(Triple firstAudio, Triple secondAudio, Triple firstVideo, Triple secondVideo) {
        this.firstAudio = firstAudio;
        this.secondAudio = secondAudio;
        this.firstVideo = firstVideo;
        this.secondVideo = secondVideo;
    }

    /**
     * Bits 1, 2, 4 and 8 of the mask put the default format in the first audio, second audio,
     * first video and second video slot.
     */
    public QualityConfig(Triple firstAudio, Triple secondAudio, Triple firstVideo, Triple secondVideo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? slot(Codec.M4A_128K) : firstAudio,
                (mask & 2) != 0 ? slot(Codec.MP3_160K) : secondAudio,
                (mask & 4) != 0 ? slot(Codec.MP4_360P_MUX) : firstVideo,
                (mask & 8) != 0 ? slot(Codec.MP4_720P_MUX) : secondVideo);
    }

    public static Triple slot(Codec codec) {
        return new Triple(codec.getTag(), null, null);
    }

    public final Triple getFirstAudio() {
        return this.firstAudio;
    }

    public final Triple getSecondAudio() {
        return this.secondAudio;
    }

    public final Triple getFirstVideo() {
        return this.firstVideo;
    }

    public final Triple getSecondVideo() {
        return this.secondVideo;
    }

    public final boolean hasSecondVideo() {
        return this.secondVideo != null;
    }

    /** The filled slots in slot order. */
    public final List getAll() {
        List all = new ArrayList();
        for (Triple triple : new Triple[]{this.firstAudio, this.secondAudio, this.firstVideo, this.secondVideo}) {
            if (triple != null) {
                all.add(triple);
            }
        }
        return all;
    }

    /** Puts the item in the slot of its mode; a mode outside 1 to 4 changes nothing. */
    public final void update(MediaItem2 item) {
        Triple triple = new Triple(item.getUrl(), item.startSec, item.endSec);
        switch (item.getMode()) {
            case 1:
                this.firstAudio = triple;
                break;
            case 2:
                this.secondAudio = triple;
                break;
            case 3:
                this.firstVideo = triple;
                break;
            case 4:
                this.secondVideo = triple;
                break;
            default:
                break;
        }
    }

    /** Takes each filled slot of the stored config into this one and returns this one. */
    public final QualityConfig merge(QualityConfig stored) {
        if (stored != null) {
            if (stored.firstAudio != null) {
                this.firstAudio = stored.firstAudio;
            }
            if (stored.secondAudio != null) {
                this.secondAudio = stored.secondAudio;
            }
            if (stored.firstVideo != null) {
                this.firstVideo = stored.firstVideo;
            }
            if (stored.secondVideo != null) {
                this.secondVideo = stored.secondVideo;
            }
        }
        return this;
    }
}
