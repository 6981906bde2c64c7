/*
 * Maps ids to two shared, process-wide slots; -100 marks a free slot and is also the "no slot"
 * return value.
 */
package com.ant.xic.component.modulewebrtc.p2p;

public class SlotAllocator {
    public static int[] slots = {-100, -100};

    /**
     * An id already held gets its existing slot back, and otherwise takes the first free slot;
     * acquire(5) gives 0, acquire(7) gives 1, then acquire(9) gives -100 and acquire(7) gives 1
     * again.
     */
    public static int acquireSlot(int id) {
        if (slots[0] == id) {
            return 0;
        }

        if (slots[1] == id) {
            return 1;
        }

        // An id of -100 matches any free slot in the checks above, so it returns an index without
        // claiming anything.
        if (slots[0] == -100) {
            slots[0] = id;
            return 0;
        } else if (slots[1] == -100) {
            slots[1] = id;
            return 1;
        }

        return -100;
    }

    /**
     * Frees the slot held by id and returns its index, or -100 if the id holds no slot.
     */
    public static int releaseSlot(int id) {
        if (slots[0] == id) {
            slots[0] = -100;
            return 0;
        } else if (slots[1] == id) {
            slots[1] = -100;
            return 1;
        }

        return -100;
    }
}
