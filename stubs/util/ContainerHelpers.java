/*
 * Replacement for the support library's array helpers that util/SortedIntMap calls under this name
 * (the library's own class is package-private).
 */
package util;

import java.util.Arrays;

final class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    /** A capacity of at least n: the next power of two, so that growing doubles the arrays. */
    static int idealIntArraySize(int n) {
        return n <= 4 ? 4 : Integer.highestOneBit(n - 1) << 1;
    }

    /** The index of key among the first size entries, else ~(the index it would go in). */
    static int binarySearch(int[] array, int size, int key) {
        return Arrays.binarySearch(array, 0, size, key);
    }
}
