package app.lottie.parse;

import reader.JsonReader;
import model.NamedHidden;

import java.io.IOException;

public abstract class NamedHiddenParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    public static NamedHidden parseNamedHidden(JsonReader reader)
            throws IOException {
        boolean hidden = false;
        String name = null;
        NamedHidden.Mode mode = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: {
                    name = reader.nextString();
                    break;
                }
                case 1: {
                    mode = NamedHidden.Mode.forId(reader.nextInt());
                    break;
                }
                case 2: {
                    hidden = reader.nextBoolean();
                    break;
                }
                default: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }

        return new NamedHidden(name, mode, hidden);
    }
}
