package util;

/**
 * Maps integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices. Keys are kept in a sorted array
 * without auto-boxing and without a separate entry object for each mapping.
 *
 * <p>When removing keys, the container does not compact its array immediately;
 * it leaves the removed entry marked as deleted. The entry can then be re-used
 * for the same key, or compacted later in a single step together with all other
 * removed entries. This compaction is performed when the array needs to be grown
 * or when the map size, keys or values by index are retrieved.</p>
 */
public class SortedIntMap<E> implements Cloneable {
    /**
     * Sentinel marking a removed slot. It is compared by identity, so a stored null stays a real
     * value and is never taken for a removed entry.
     */
    private static final Object TOMBSTONE = new Object();

    /**
     * True while at least one slot holds TOMBSTONE. Index-based reads compact first when this is
     * set.
     */
    private boolean gcPending = false;
    private int[] keys;
    private Object[] values;
    /**
     * Number of used slots, live or removed. Entries from count to keys.length are spare.
     */
    private int count;

    /**
     * Creates a new map containing no mappings.
     */
    public SortedIntMap() {
        this(10);
    }

    /**
     * Creates a new map containing no mappings, sized for the specified
     * number of mappings. If you supply an initial capacity of 0, the
     * map will be initialized with shared empty arrays.
     */
    public SortedIntMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_INTS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            int n = ContainerHelpers.idealIntArraySize(initialCapacity);
            keys = new int[n];
            values = new Object[n];
        }
        count = 0;
    }

    /**
     * Removes any entries that have been marked as deleted, freeing up
     * their memory so they can be re-used.
     */
    private void compact() {
        // Slides live entries left in order, so keys stay sorted. Example: keys {1,3,5} with 3
        // removed become {1,5} and count becomes 2.
        int N = count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int d = 0;
        for (int s = 0; s < N; s++) {
            Object obj = values[s];
            if (obj != TOMBSTONE) {
                if (s != d) {
                    keys[d] = keys[s];
                    values[d] = obj;
                    // Clears the vacated slot so the moved value is not also held there.
                    values[s] = null;
                }
                d++;
            }
        }
        gcPending = false;
        count = d;
    }

    public void put(int key, E value) {
        // A key at or below the last used key needs a sorted insert. Anything larger takes the
        // append path below.
        if (count != 0 && key <= keys[count - 1]) {
            insert(key, value);
        } else {
            // The key is larger than every existing key, so it is appended at the end.
            if (gcPending && count >= keys.length) {
                compact();
            }

            if (count >= keys.length) {
                int n = ContainerHelpers.idealIntArraySize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            keys[count] = key;
            values[count] = value;
            count++;
        }
    }

    public void clear() {
        final int N = count;
        final Object[] values = this.values;
        // Nulls only the used slots so their values can be collected. Keys are left alone because
        // count alone decides what is live.
        for (int i = 0; i < N; i++) {
            values[i] = null;
        }
        count = 0;
        gcPending = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SortedIntMap<E> clone() {
        SortedIntMap<E> clone = null;
        try {
            clone = (SortedIntMap<E>) super.clone();
            // Copies the arrays so the two maps do not share storage. The values themselves are
            // still shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            /* ignore */
        }
        return clone;
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(int key) {
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i >= 0) {
            // Marks the slot instead of shifting entries. A missing or already removed key leaves
            // gcPending unchanged.
            if (values[i] != TOMBSTONE) {
                values[i] = TOMBSTONE;
                gcPending = true;
            }
        }
    }

    /**
     * Gets the E mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the E mapped from the specified key, or the specified value
     * if no such mapping has been made.
     */
    public E get(int key, E valueIfKeyNotFound) {
        // Does not compact, so a lookup never moves entries. A removed slot counts as not found.
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(int key) {
        // Compacts first so the returned index matches keyAt and valueAt.
        if (gcPending) {
            compact();
        }
        return ContainerHelpers.binarySearch(keys, count, key);
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * map stores.
     */
    public int keyAt(int index) {
        if (gcPending) {
            compact();
        }

        // The index must be below size(). Indices from size() up to the array length read spare
        // slots without an error.
        return keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one. New keys are inserted at their sorted position, shifting
     * the following entries.
     */
    public void insert(int key, E value) {
        int pos = ContainerHelpers.binarySearch(keys, count, key);
        if (pos >= 0) {
            // Key already exists: just replace the value.
            values[pos] = value;
        } else {
            // ~pos turns the search result into the insertion point.
            pos = ~pos;
            // Reuse keeps the order: the new key falls between keys[pos-1] and the removed key it
            // replaces.
            if (pos < count && values[pos] == TOMBSTONE) {
                // Value at this position is unused. Replace it and return.
                keys[pos] = key;
                values[pos] = value;
                return;
            }

            if (gcPending && count >= keys.length) {
                // Garbage collect and recalculated pos if needed.
                compact();
                // Compaction moved entries, so the insertion point is looked up again.
                pos = ~ContainerHelpers.binarySearch(keys, count, key);
            }
            if (count >= keys.length) {
                final int n = ContainerHelpers.idealIntArraySize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            if (count - pos != 0) {
                // Shifts the tail right by one to open slot pos.
                System.arraycopy(keys, pos, keys, pos + 1, count - pos);
                System.arraycopy(values, pos, values, pos + 1, count - pos);
            }
            keys[pos] = key;
            values[pos] = value;
            count++;
        }
    }

    /**
     * Same as {@link #remove(int)}.
     */
    public void delete(int key) {
        remove(key);
    }

    /**
     * Composes a string by iterating over the mappings. If this map
     * contains itself as a value, the string "(this Map)" will appear
     * in its place.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop below sees only live entries.
        if (size() <= 0) {
            return "{}";
        }

        // Initial capacity is only a sizing hint; the builder grows as needed.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // Checking for this map as a value stops toString from recursing into itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Returns the number of key-value mappings that this map currently stores.
     */
    public int size() {
        if (gcPending) {
            compact();
        }
        return count;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * map stores.
     */
    public E valueAt(int location) {
        if (gcPending) {
            compact();
        }
        return (E) values[location];
    }
}
