/*
 * Contract for an observable, indexed group of item delegates with observer registration.
 */
package ui.section;

public interface Section {

	void addObserver(SectionObserver observer);

	void removeObserver(SectionObserver observer);

	int indexOf(ItemDelegate item);

	ItemDelegate getItem(int position);

	int getCount();
}
