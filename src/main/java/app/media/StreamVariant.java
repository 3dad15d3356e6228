package app.media;

import java.io.Serializable;

/**
 * Serializable holder for one stream variant. Codecs and frame rate can be set but have no getter
 * in this class.
 */
public class StreamVariant implements Serializable {

    /**
     * The bandwidth of the stream.
     */
    private int bandwidth;

    /**
     * The frame rate of the stream.
     */
    private float frame_rate;

    /**
     * The name of the stream.
     */
    private String name;

    /**
     * The resolution of the stream.
     */
    private String resolution;

    /**
     * The URI of the stream.
     */
    private String uri;
    /**
     * Stored as given, with no parsing or validation.
     */
    private String codecs;

    public int getBandwidth() {
        return this.bandwidth;
    }

    public String getName() {
        return this.name;
    }

    public String getResolution() {
        return this.resolution;
    }

    public String getUri() {
        return this.uri;
    }

    public void setBandwidth(int number) {
        this.bandwidth = number;
    }

    public void setCodecs(String codecs2) {
        this.codecs = codecs2;
    }

    public void setFrameRate(float f) {
        this.frame_rate = f;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setResolution(String str) {
        this.resolution = str;
    }

    public void setUri(String uri2) {
        this.uri = uri2;
    }
}
