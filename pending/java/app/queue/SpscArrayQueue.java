/*
 * Stores elements in a ring of slots whose length is a power of two. One producer index and one
 * consumer index only grow, and masking maps them to slots. A null slot means the slot is free:
 * offer writes a slot and then advances the producer index, while poll reads a slot, advances the
 * consumer index and nulls the slot. Instead of checking every slot, the producer probes one slot
 * a step ahead and records in producerLookAhead the index up to which offers need no check.
 */
package app.queue;

import app.util.MathUtil;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.contract.PlainQueue;

/**
 * A Single-Producer-Single-Consumer queue backed by a pre-allocated buffer.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements PlainQueue<E> {

    /**
     * Read once from a system property, with 4096 as the default, and used as the upper bound for
     * lookAheadStep.
     */
    private final static Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    long producerLookAhead;

    final int mask;

    final AtomicLong producerIndex;

    final AtomicLong consumerIndex;

    final int lookAheadStep;

    /**
     * @param requestedCapacity the capacity of the buffer to use.
     */
    public SpscArrayQueue(final int requestedCapacity) {
        super(MathUtil.roundToPowerOfTwo(requestedCapacity));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // For a requested capacity of 100 the step is min(25, 4096) = 25, and with a ring length
        // of 128 the mask is 127.
        this.lookAheadStep = Math.min(requestedCapacity / 4, MAX_LOOKAHEAD_STEP);
    }

    int toSlotIndex(long index) {
        // The cast keeps the low 32 bits, and the mask keeps only bits below the ring length, so
        // index 130 with mask 127 gives slot 2.
        return ((int) index) & mask;
    }

    int toSlotIndexWithMask(long index, int mask) {
        return ((int) index) & mask;
    }

    E getElement(int slotIndex) {
        return get(slotIndex);
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) {
            // Loop until empty.
        }

    }

    void setConsumerIndex(long v) {
        this.consumerIndex.lazySet(v);
    }

    void setElement(int index, E v) {
        lazySet(index, v);
    }

    void setProducerIndex(long v) {
        this.producerIndex.lazySet(v);
    }

    @Override
    public boolean isEmpty() {

        long _producerIndex = producerIndex.get();
        long _consumerIndex = consumerIndex.get();

        return _producerIndex == _consumerIndex;
    }

    @Override
    public boolean offer(final E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        final int offset = toSlotIndexWithMask(producerIndex, mask);

        if (producerIndex >= producerLookAhead) {
            // look ahead so the full check runs only once per lookAheadStep offers
            final long lookAheadElementOffset = producerIndex + lookAheadStep;
            // The consumer frees slots in order, so an empty slot one step ahead means the slots
            // before it are free too. With step 25 and index 0, an empty slot 25 lets the offers
            // at indices up to 24 skip this check.
            if (null == getElement(toSlotIndexWithMask(lookAheadElementOffset, mask))) {
                producerLookAhead = lookAheadElementOffset;
            } else {
                // The far slot is taken, so only the current slot is checked, and a filled slot
                // means the ring is full.
                if (null != getElement(offset)) {
                    return false;
                }
            }
        }

        setElement(offset, e);
        // The index moves only after the element is written, so isEmpty sees the new count only
        // once the slot holds the element.
        setProducerIndex(producerIndex + 1);
        return true;
    }

    @Override
    public E poll() {
        final long consumerIndex = this.consumerIndex.get();
        final int offset = toSlotIndex(consumerIndex);

        // If we can't see the next available element we can't poll
        final E e = getElement(offset);
        if (null == e) {
            return null;
        }

        setConsumerIndex(consumerIndex + 1);
        // The producer's checks read this null as free space.
        setElement(offset, null);

        return e;
    }

}
