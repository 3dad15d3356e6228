package app.lottie.parse;

import reader.JsonReader;
import core.ParserContext;
import model.Mask;
import animatable.AnimatableIntegerValue;
import animatable.AnimatableShapeValue;
import utils.Logger;

import java.io.IOException;

public abstract class MaskParser {
  public static Mask parseMask(JsonReader reader, ParserContext context) throws IOException {
    reader.beginObject();
    Mask.MaskMode mode = null;
    AnimatableShapeValue shapeValue = null;
    AnimatableIntegerValue opacity = null;
    boolean inverted = false;

    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              context.addWarning("Animation contains intersect masks. They are not supported but will be " +
                  "treated like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          shapeValue = PropertyParsers.parseShapeData(reader, context);
          break;
        case "o":
          opacity = PropertyParsers.parseInteger(reader, context);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    reader.endObject();
    return new Mask(mode, shapeValue, opacity, inverted);
  }
}
