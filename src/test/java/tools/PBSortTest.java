/*
 * Runs every sorting method of PBSort on keys that include a duplicate. A companion row rides
 * along, so a sort that moves keys without their partners fails. tabelle rebuilds the unsorted
 * table before each method and pruefe checks keys and partners, while HeapSort and InsertionSort
 * get layouts of their own.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PBSortTest {

	static final double[] SCHLUESSEL = {5, 3, 9, 3, 1, 7};
	static final double[] SORTIERT = {1, 3, 3, 5, 7, 9};

	/** Keys in row 0, companion row 1 holds ten times the key. */
	static double[][] tabelle() {
		double[][] feld = new double[2][SCHLUESSEL.length];
		for (int i = 0; i < SCHLUESSEL.length; i++) {
			feld[0][i] = SCHLUESSEL[i];
			feld[1][i] = 10 * SCHLUESSEL[i];
		}
		return feld;
	}

	/**
	 * Besides the key order, each partner has to stay ten times the key at the same index.
	 */
	static void pruefe(double[][] feld) {
		assertArrayEquals(SORTIERT, feld[0]);
		for (int i = 0; i < SORTIERT.length; i++)
			assertEquals(10 * feld[0][i], feld[1][i]);
	}

	@Test
	void alleVerfahrenSortierenMitBegleitzeile() {
		PBSort sort = new PBSort();
		int anz = SCHLUESSEL.length;
		double[][] feld = tabelle();
		sort.BubbleSort(feld, anz, 2);
		pruefe(feld);
		feld = tabelle();
		sort.SelectionSort(feld, anz, 2);
		pruefe(feld);
		feld = tabelle();
		sort.ShellSort(feld, anz, 2);
		pruefe(feld);
		feld = tabelle();
		// QuickSort and MergeSort take the first and last index, both inclusive, rather than a
		// count.
		sort.QuickSort(feld, 0, anz - 1, 2);
		pruefe(feld);
		feld = tabelle();
		sort.MergeSort(feld, 0, anz - 1, 2);
		pruefe(feld);

		// HeapSort counts from 1; index 0 is no data and stays.
		double[][] heap = new double[2][anz + 1];
		// The -99 in the unused place 0 must come through untouched.
		heap[0][0] = -99;
		for (int i = 0; i < anz; i++) {
			heap[0][i + 1] = SCHLUESSEL[i];
			heap[1][i + 1] = 10 * SCHLUESSEL[i];
		}
		sort.HeapSort(heap, anz, 2);
		assertEquals(-99, heap[0][0]);
		for (int i = 0; i < anz; i++) {
			assertEquals(SORTIERT[i], heap[0][i + 1]);
			assertEquals(10 * SORTIERT[i], heap[1][i + 1]);
		}

		// InsertionSort takes one row per entry, the key first.
		double[][] zeilen = new double[anz][];
		for (int i = 0; i < anz; i++)
			zeilen[i] = new double[] {SCHLUESSEL[i], 10 * SCHLUESSEL[i]};
		sort.InsertionSort(zeilen, anz, 2);
		for (int i = 0; i < anz; i++)
			assertArrayEquals(new double[] {SORTIERT[i], 10 * SORTIERT[i]}, zeilen[i]);
	}

	@Test
	void quickUndMergeSortierenTeilbereich() {
		PBSort sort = new PBSort();
		double[][] quick = {{4, 4, 4, 2, 8}, {0, 1, 2, 3, 4}};
		// Only indices 1 to 3 are sorted: {4, 4, 2} becomes {2, 4, 4}, and the 4 at index 0 and
		// the 8 at index 4 stay in place.
		sort.QuickSort(quick, 1, 3, 2);
		assertArrayEquals(new double[] {4, 2, 4, 4, 8}, quick[0]);
		double[][] merge = {{9, 6, 5, 8, 0}, {0, 1, 2, 3, 4}};
		sort.MergeSort(merge, 1, 3, 2);
		// {6, 5, 8} becomes {5, 6, 8}, and the partners 1 and 2 swap with their keys, while both
		// ends stay unchanged.
		assertArrayEquals(new double[] {9, 5, 6, 8, 0}, merge[0]);
		assertArrayEquals(new double[] {0, 2, 1, 3, 4}, merge[1]);
	}
}
