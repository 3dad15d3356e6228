/*
 * Callback telling observers which section changed, at which position, with a payload.
 */
package ui.section;

public interface SectionObserver {

	void onSectionChanged(Section section, int position, Object payload);
}
