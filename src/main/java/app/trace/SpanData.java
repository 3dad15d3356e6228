/*
 * Parcelable record of a trace span: a session id without hyphens, a Timing built at creation, and
 * a sampled flag drawn at random from TraceConfig. toProto converts one span and tags sampled ones
 * with a category, and toProtoArray converts a list so that the first sampled span leads. The
 * Parcel constructor and writeToParcel must read and write fields in the same order.
 */
package app.trace;

import app.config.TraceConfig;

import app.proto.ProtoCategory;
import app.proto.SpanProto;

import app.timing.Timing;
import app.timing.TimingBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpanData implements Parcelable {
    public final String sessionId;
    public final Timing timing;
    public boolean sampled = false;

    public SpanData(String sessionId, TimingBuilder builder) {
        this.sessionId = sessionId;
        this.timing = builder.build();
    }

    public SpanData(Parcel in) {
        sessionId = in.readString();
        sampled = in.readByte() != 0;
        timing = in.readParcelable(Timing.class.getClassLoader());
    }

    public static boolean shouldSample() {
        TraceConfig config = TraceConfig.getInstance();
        // A span is sampled only when tracing is enabled and a uniform random draw falls below the
        // sample rate; a rate of 0.25 samples about one span in four.
        return config.isEnabled() && Math.random() < config.getSampleRate();
    }

    public static SpanData create(String sessionId) {
        // Hyphens are removed, so "ab-cd" becomes "abcd".
        String sessionId2 = sessionId.replace("-", "");
        SpanData spanData = new SpanData(sessionId2, new TimingBuilder());
        spanData.setSampled(shouldSample());
        return spanData;
    }

    public SpanProto toProto() {
        SpanProto.Builder builder = SpanProto.newBuilder().setSessionId(this.sessionId);
        if (this.sampled) {
            builder.setCategory(ProtoCategory.GAUGES_AND_SYSTEM_EVENTS);
        }
        return builder.build();
    }

    // Converts the spans, moving the first sampled one to the front.
    public static SpanProto[] toProtoArray(List<SpanData> spanList) {
        // An empty list returns null, not an empty array.
        if (spanList.isEmpty()) {
            return null;
        }
        SpanProto[] spans = new SpanProto[spanList.size()];
        // Example: [A, B sampled, C sampled] gives [B, A, C]. The first sampled span at index 1 or
        // later swaps places with A, and later sampled spans stay put. With no such span, or a
        // single-element list, A stays first.
        SpanProto defaultSpan = spanList.get(0).toProto();
        boolean found = false;
        for (int i = 1; i < spanList.size(); i++) {
            SpanProto proto = spanList.get(i).toProto();
            if (!found && spanList.get(i).isSampled()) {
                spans[0] = proto;
                spans[i] = defaultSpan;
                found = true;
            } else {
                spans[i] = proto;
            }
        }
        if (!found) {
            spans[0] = defaultSpan;
        }
        return spans;
    }

    public static final Creator<SpanData> CREATOR = new Creator<SpanData>() {
        @Override
        public SpanData createFromParcel(Parcel in) {
            return new SpanData(in);
        }

        @Override
        public SpanData[] newArray(int size) {
            return new SpanData[size];
        }
    };

    public Timing getTiming() {
        return timing;
    }

    public boolean isVerbose() {
        return sampled;
    }

    public boolean isSlow() {
        // The conversion truncates, so 179,999,999 microseconds counts as 2 minutes, and with a
        // threshold of 2 that span is not slow.
        return TimeUnit.MICROSECONDS.toMinutes(timing.getDurationMicros()) > TraceConfig.getInstance().getSlowThresholdMinutes();
    }

    public boolean isSampled() {
        return sampled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        // Fields are written in the order the Parcel constructor reads them: session id, sampled
        // byte, then timing.
        dest.writeByte((byte) (sampled ? 1 : 0));
        dest.writeParcelable(timing, 0);
    }
}
