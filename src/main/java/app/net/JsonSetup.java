/*
 * Registers the deserializers from six groups onto one GsonBuilder and returns the same builder,
 * so the call can sit in a builder chain.
 */
package app.net;

import com.google.gson.GsonBuilder;
import com.common.json.AuthorDeserializers;
import com.common.json.CaptionDeserializers;
import com.common.json.CommentDeserializers;
import com.common.json.CommonDeserializers;
import com.common.json.SettingsDeserializers;
import com.common.json.VideoDeserializers;

public abstract class JsonSetup {

    /**
     * Mutates the builder passed in. Only a Gson created from it afterwards gets these
     * deserializers.
     */
    public static GsonBuilder registerDeserializers(GsonBuilder registry) {

        // Helps register all extended deserializers
        AuthorDeserializers.registerAuthorDeserializers(registry);
        CommonDeserializers.registerDeserializers(registry);
        SettingsDeserializers.registerDeserializers(registry);
        VideoDeserializers.registerDeserializers(registry);
        CommentDeserializers.registerCommentDeserializers(registry);
        CaptionDeserializers.registerCaptionDeserializers(registry);

        return registry;
    }

}
