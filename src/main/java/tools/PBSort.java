package tools;

public class PBSort {
    /**
     * Bubble Sort für einen Feld vom Typ double mit Index->0 (d.h. das
     * Feld beginnt bei 0), dass von Index->0 bis Index->anz-1 sortiert wird.
     * Falls das Feld noch weitere Elemente besitzt, die nicht sortiert werden sollen,
     * so müssen diese bei Index-> anz stehen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void BubbleSort(double[][] feld, int anz, int num) {
        // Starts true so the first pass always runs. A later pass with no swap leaves the loop
        // early, because the range is then already sorted.
        boolean swapPerformed = true;
        // After each pass the largest key of the first i entries sits at index i-1, so the bound
        // shrinks by one. With anz <= 1 no comparison is ever made.
        for (int i = anz; swapPerformed && i > 0; i--) {
            swapPerformed = false;
            // Example: keys {3,1,2}, anz=3. The pass with i=3 gives {1,3,2}, then {1,2,3}. The
            // pass with i=2 swaps nothing, so the loop stops.
            for (int j = 1; j < i; j++)
                if (feld[0][j - 1] > feld[0][j]) {
                    swap(feld, j - 1, j, num);
                    swapPerformed = true;
                }
        }
    }
    /**
     * Same as the double version, for float data laid out as feld[component][index].
     */
    public void BubbleSort(float[][] feld, int anz, int num) {
        boolean swapPerformed = true;
        for (int i = anz; swapPerformed && i > 0; i--) {
            swapPerformed = false;
            for (int j = 1; j < i; j++)
                if (feld[0][j - 1] > feld[0][j]) {
                    swap(feld, j - 1, j, num);
                    swapPerformed = true;
                }
        }
    }
    /**
     * One-row variant: sorts feld[0..anz-1] directly, with no companion rows.
     */
    public void BubbleSort(float[] feld, int anz) {
        boolean swapPerformed = true;
        for (int i = anz; swapPerformed && i > 0; i--) {
            swapPerformed = false;
            for (int j = 1; j < i; j++)
                if (feld[j - 1] > feld[j]) {
                    swap(feld, j - 1, j);
                    swapPerformed = true;
                }
        }
    }

    /**
     * Selection Sort für einen Feld vom Typ double mit Index->0 (d.h. das
     * Feld beginnt bei 0), dass von Index->0 bis Index->anz-1 sortiert wird.
     * Falls das Feld noch weitere Elemente besitzt, die nicht sortiert werden sollen,
     * so müssen diese bei Index-> anz stehen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void SelectionSort(double[][] feld, int anz, int num) {
        for (int i = 0; i < anz; i++) {
            int minIndex = i;
            // The strict < keeps the first of several equal minima.
            for (int j = i + 1; j < anz; j++)
                if (feld[0][j] < feld[0][minIndex])
                    minIndex = j;
            // Runs even when minIndex == i, which swaps a column with itself and changes nothing.
            swap(feld, i, minIndex, num);
        }
    }

    /**
     * Insertion Sort für einen Feld vom Typ double mit Index->0 (d.h. das
     * Feld beginnt bei 0), dass von Index->0 bis Index->anz-1 sortiert wird.
     * Falls das Feld noch weitere Elemente besitzt, die nicht sortiert werden sollen,
     * so müssen diese bei Index-> anz stehen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void InsertionSort(double[][] feld, int anz, int num) {
        double[] v;
        int j;
        for (int i = 1; i < anz; i++) {
            v = feld[i];
            for (j = i; j > 0 && feld[j-1][0] > v[0]; j--) {
                feld[j] = feld[j-1];
            }
            feld[j] = v;
        }
    }

    /**
     * ShellSort für einen Feld vom Typ double mit Index->0 (d.h. das
     * Feld beginnt bei 0), dass von Index->0 bis Index->anz-1 sortiert wird.
     * Falls das Feld noch weitere Elemente besitzt, die nicht sortiert werden sollen,
     * so müssen diese bei Index-> anz stehen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void ShellSort(double[][] feld, int anz, int num) {
        int i, j, h;
        double[] v = new double[num];
        // Picks the start gap from 1, 4, 13, 40, ... For anz=100, anz/9 = 11, so h goes 1 -> 4 ->
        // 13 and stops at 13. Then the passes use gaps 13, 4, 1. With anz < 18, h stays 1.
        for (h = 1; h < anz / 9; h = 3 * h + 1) ;
        // The last pass has h=1, which is a plain insertion sort, so the result is fully sorted
        // whatever gaps came before.
        for (; h > 0; h /= 3) {
            for (i = h; i < anz; i++) {
                // The whole column i is copied out first, because the shifts below overwrite
                // feld[t][i].
                for (int t = 0; t < num; t++) {
                    v[t] = feld[t][i];
                }
                j = i;
                // The strict > leaves equal keys in their order within one gap pass.
                while (j >= h && feld[0][j - h] > v[0]) {
                    for (int t = 0; t < num; t++) {
                        feld[t][j] = feld[t][j - h];
                    }
                    j -= h;
                }
                for (int t = 0; t < num; t++) {
                    feld[t][j] = v[t];
                }
            }
        }
    }
    public void ShellSort(float[][] feld, int anz, int num) {
        int i, j, h;
        float[] v = new float[num];
        // Same gap sequence as the double version.
        for (h = 1; h < anz / 9; h = 3 * h + 1) ;
        for (; h > 0; h /= 3) {
            for (i = h; i < anz; i++) {
                for (int t = 0; t < num; t++) {
                    v[t] = feld[t][i];
                }
                j = i;
                while (j >= h && feld[0][j - h] > v[0]) {
                    for (int t = 0; t < num; t++) {
                        feld[t][j] = feld[t][j - h];
                    }
                    j -= h;
                }
                for (int t = 0; t < num; t++) {
                    feld[t][j] = v[t];
                }
            }
        }
    }

    /**
     * QuckSort für einen Feld vom Typ double,
     * der von Index->l bis Index->r sortiert wird.
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void QuickSort(double[][] feld, int l, int r, int num) {
        int i, j;
        if (r > l) {
            double pivot = feld[0][r];
            // The scans stop on keys equal to the pivot and always move on, and j never reaches r,
            // so the pivot stays at r until the final swap.
            i = l - 1;
            j = r;
            while (i < j) {
                while (feld[0][++i] < pivot) ;
                while (j > l && feld[0][--j] > pivot) ;
                if (i < j) {
                    swap(feld, i, j, num);
                }
            }
            swap(feld, i, r, num);
            QuickSort(feld, l, i - 1, num);
            QuickSort(feld, i + 1, r, num);
        }
    }

    /**
     * HeapSort für einen Feld vom Typ double mit
     * Index wie bei MATLAB (d.h. das Feld reeller Zahelen beginnt bei 1),
     * der von Index->anz sortiert wird.
     * Falls das Feld noch weitere Elemente besitzt, die nicht sortiert werden sollen,
     * so müssen diese bei Index-> anz+1 stehen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void HeapSort(double[][] feld, int anz, int num) {
        int k;
        int n = anz;
        for (k = n / 2; k >= 0; k--) {
            downheap(feld, k, n, num);
        }
        while (n > 0) {
            swap(feld, n, 1, num);
            n--;
            downheap(feld, 1, n, num);
        }
    }

    /**
     * Lets entry k sink in the heap 1..n until it is not smaller than its children 2k and 2k+1.
     * Index 0 is not part of the heap, so k = 0 changes nothing.
     */
    void downheap(double[][] feld, int k, int n, int num) {
        while (k >= 1 && 2 * k <= n) {
            int j = 2 * k;
            if (j < n && feld[0][j] < feld[0][j + 1])
                j++;
            if (feld[0][k] >= feld[0][j])
                break;
            swap(feld, k, j, num);
            k = j;
        }
    }

    /**
     * MergeSort für einen Feld vom Typ double,
     * der von Index->l bis Index->r sortiert wird.
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void MergeSort(double[][] feld, int l, int r, int num) {
        int i, j, k, t;
        int m;
        double b[][] = new double[num][r + 1];
        if (r > l) {
            m = (l + r) / 2;
            MergeSort(feld, l, m, num);
            MergeSort(feld, m + 1, r, num);
            for (t = 0; t < num; t++) {
                for (i = m + 1; i > l; i--) {
                    b[t][i - 1] = feld[t][i - 1];
                }
                for (j = m; j < r; j++) {
                    b[t][r + m - j] = feld[t][j + 1];
                }
                for (k = l; k <= r; k++) {
                    feld[t][k] = (b[0][i] < b[0][j]) ? b[t][i++] : b[t][j--];
                }
            }
        }
    }


    /**
     * Vertauscht zwei Elemente in einem Feld vom Typ double
     * a, b = Indizes der  Elemente, die getauscht werden sollen
     * num ist die Anzahl der Elemente im Feld (z.B. 2, falls das Feld Zahlen bzw. Punkte
     * im x-y-Plan beinhaltet)
     */
    public void swap(double[][] feld, int a, int b, int num) {
        // Exchanges every one of the num rows at a and b, so num must not exceed feld.length.
        for (int i = 0; i < num; i++) {
            double tmp = feld[i][a];
            feld[i][a] = feld[i][b];
            feld[i][b] = tmp;
        }
    }

    public void swap(float[][] feld, int a, int b, int num) {
        for (int i = 0; i < num; i++) {
            float tmp = feld[i][a];
            feld[i][a] = feld[i][b];
            feld[i][b] = tmp;
        }
    }

    public void swap(float[] feld, int a, int b) {
        float tmp = feld[a];
        feld[a] = feld[b];
        feld[b] = tmp;
    }

    public double min(double a, double b) {
        // On equal values, a is returned.
        return (a <= b) ? a : b;
    }
}
