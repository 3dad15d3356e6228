/*
 * Turns source and target lists into a result list, reporting progress to a callback.
 */
package app.merge;

import java.util.List;

public interface Processor {
	public List process(List sources, List targets, ProgressCallback callback);
}
