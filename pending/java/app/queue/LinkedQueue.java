/*
 * Keeps elements in a singly linked chain that starts at a value-less sentinel node. Offer swaps a
 * new node into the tail atomically and then links the old tail to it. Poll reads the node after
 * the head, takes its value and makes that node the new sentinel. Head and tail are the only
 * shared state, and the queue is empty when both point to the same node. Only the tail is updated
 * atomically, so several threads may offer. Head moves with plain ordered writes, so it suits one
 * polling thread at a time.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReference;

import app.contract.PlainQueue;

/**
 * A non-blocking unbounded linked queue: producers swap the tail atomically,
 * a single consumer advances the head.
 */
public final class LinkedQueue<T> implements PlainQueue<T> {

    private final AtomicReference<LinkedNode<T>> tail;

    private final AtomicReference<LinkedNode<T>> head;

    /**
     * Head and tail both start at one empty sentinel, so isEmpty is true and poll returns null
     * until the first offer.
     */
    public LinkedQueue() {
        tail = new AtomicReference<>();
        head = new AtomicReference<>();
        setHead(new LinkedNode<T>());
        swapTail(getHead());
    }

    @SuppressWarnings("unchecked")
    LinkedNode<T> getHead() {
        return (LinkedNode<T>) head.get();
    }

    @SuppressWarnings("unchecked")
    LinkedNode<T> getHeadNode() {
        return (LinkedNode<T>) head.get();
    }

    @SuppressWarnings("unchecked")
    LinkedNode<T> getTail() {
        return (LinkedNode<T>) tail.get();
    }

    @Override
    public void clear() {
        // Repeats while a poll returned an element and the queue still holds more, and stops at
        // the first null poll.
        while (poll() != null && !isEmpty()) {
            // Loop until the queue is empty
        }
    }

    void setHead(LinkedNode<T> head) {
        this.head.lazySet(head);
    }


    LinkedNode<T> swapTail(LinkedNode<T> nextNode) {
        return tail.getAndSet(nextNode);
    }

    @Override
    public boolean isEmpty() {
        return getHeadNode() == getTail();
    }

    @Override
    public boolean offer(T v) {
        if (v == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        LinkedNode<T> nextNode = new LinkedNode<T>(v);
        // The tail swap orders the producers. The link from the previous tail is written after the
        // swap, so for a moment the new node is the tail but cannot yet be reached from the head.
        swapTail(nextNode).setNext(nextNode);
        return true;
    }

    @Override
    public T poll() {
        LinkedNode<T> currentHead = getHead();
        LinkedNode<T> headNext = currentHead.getNext();
        if (headNext != null) {
            final T value = headNext.pollValue();
            // The drained node becomes the sentinel, so the old head drops out of the chain and
            // the new head's value slot is already null.
            setHead(headNext);
            return value;
        } else if (currentHead != getTail()) {
            // A producer has swapped the tail but not linked it yet; spin until the link appears.
            do {
                headNext = currentHead.getNext();
            } while (headNext == null);
            final T value = headNext.pollValue();
            setHead(headNext);
            return value;
        }
        return null;
    }

    @SuppressWarnings("serial")
    static final class LinkedNode<E> extends AtomicReference<LinkedNode<E>> {

        private E value;

        LinkedNode() {
            // An empty node.
        }

        /**
         * @return currently referenced value.
         */
        public E pollValue() {
            E temp = getValue();
            setValue(null);
            return temp;
        }

        public E getValue() {
            return value;
        }

        public LinkedNode<E> getNext() {
            return get();
        }

        public void setNext(LinkedNode<E> node) {
            lazySet(node);
        }

        public void setValue(E value) {
            this.value = value;
        }

        LinkedNode(E value) {
            setValue(value);
        }
    }
}
