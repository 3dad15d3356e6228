package app.lottie.parse;

import reader.JsonReader;
import core.ParserContext;
import animation.AnimatableShape;
import keyframe.AnimatableValue;
import utils.ValueFactories;

import java.io.IOException;

public abstract class AnimatableShapeParser {
    public static AnimatableShape parseAnimatableShape(JsonReader reader, ParserContext context) throws IOException {
        boolean inlinePoints = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        AnimatableValue points =
                KeyframeParser.parse(reader, context, ValueFactories.scale(), ShapeBuilders.INSTANCE, inlinePoints, false);
        return new AnimatableShape(context, points);
    }
}
