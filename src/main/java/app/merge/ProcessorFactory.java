/*
 * Supplies Processor instances, so callers need not name a concrete class.
 */
package app.merge;

public interface ProcessorFactory {
	public Processor create();
}
