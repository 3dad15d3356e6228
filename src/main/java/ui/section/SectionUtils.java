/*
 * Treats an ordered collection of sections as one flat list. getItemAt maps a flat position to its
 * section and local index, and totalCount sums every section's count.
 */
package ui.section;

import java.util.Collection;

public abstract class SectionUtils {

	public static ItemDelegate getItemAt(Collection<Section> sections, int position) {
		int total = 0;
		for (Section section : sections) {
			int start = total;
			total += section.getCount();
			// Example with counts 3 and 4 and position 5: first total 3 is not past 5, then start
			// 3, total 7, so the second section's item 2 is returned.
			if (total > position) {
				return section.getItem(position - start);
			}
		}
		throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + total + " items");
	}

	public static int totalCount(Collection<Section> sections) {
		int sum = 0;
		for (Section s : sections) {
			sum += s.getCount();
		}
		return sum;
	}
}
