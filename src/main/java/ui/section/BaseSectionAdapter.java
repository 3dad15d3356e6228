/*
 * Abstract subtype of AbstractSectionAdapter that adds no members of its own.
 */
package ui.section;

public abstract class BaseSectionAdapter extends AbstractSectionAdapter {
}
