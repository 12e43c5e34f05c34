package com.welvitor.common.jrender.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Extension of the HashMap class that is optimized for caching objects.
 *  This class works similar to a Least Recently Used flash card cabinet.
 *  When an entry in the cache is retrieved (via get), the flash card
 *  is removed from the cabinet and put at the front, so the front should
 *  be full of the most commonly accessed objects.
 *  The last card in the cabinet will be discarded if the cache is at
 *  the maximum capacity and a request is made to put another object
 *  in the cache.
 *
 */
public class CacheHashMap extends HashMap {

    /**
     * Live view over the cache's values. Adding through the view always throws, while clear and
     * size act on the backing cache.
     */
    class CacheCollection implements Collection {

        private CacheHashMap cache;

        /**
         * Default constructor
         * @param map Map to wrap
         */
        public CacheCollection(CacheHashMap map) {
            cache = map;
        }

        public boolean add(Object obj) {
            throw new UnsupportedOperationException("add is unsupported");
        }

        public boolean addAll(Collection obj) {
            throw new UnsupportedOperationException("addAll is unsupported");
        }

        public void clear() {
            cache.clear();
        }

        public boolean contains(Object obj) {
            return cache.containsValue(obj);
        }

        /**
         * A null collection counts as fully contained. Otherwise every element must match through
         * containsValue, and the first miss returns false.
         */
        public boolean containsAll(Collection obj) {
            if(obj==null) {
                return true;
            }
            for(Iterator i = obj.iterator(); i.hasNext(); ) {
                if(!cache.containsValue(i.next())) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return cache.isEmpty();
        }

        /**
         * Looks for a node, starting from the most recently used, whose value equals obj, and
         * removes its key from the cache. An empty cache returns false at once.
         */
        public boolean remove(Object obj) {
            if(cache.mruNode==null) {
                return false;
            }

            LinkedValueNode currentNode = mruNode;

            do {
                if(currentNode.equals(obj)) {
                    cache.remove(currentNode.key);
                    return true;
                }

                currentNode = currentNode.next;

            } while(currentNode != mruNode && currentNode!=null);

            return false;
        }

        /**
         * A null collection returns false. Otherwise returns true if at least one element was
         * removed.
         */
        public boolean removeAll(Collection obj) {

            if(obj==null) {
                return false;
            }

            boolean result = false;
            for(Iterator i = ((Collection)obj).iterator(); i.hasNext(); ) {
                if(this.remove(i.next())) {
                    result = true;
                }
            }

            return result;
        }

        public boolean retainAll(Collection obj) {
            throw new UnsupportedOperationException("retainAll is not supported");
        }

        public int size() {
            return cache.size();
        }

        public Object[] toArray() {
            Object[] arrayObject = new Object[size()];
            int currentIndex = 0;
            for(Iterator i = iterator(); i.hasNext();) {
                arrayObject[currentIndex++] = i.next();
            }

            return arrayObject;
        }

        /**
         * Reuses the given array when it is large enough and otherwise allocates one of the same
         * component type sized to size(). Values that are not instances of that type are skipped,
         * but nulls are kept.
         */
        public Object[] toArray(Object[] arrayObject) {

            int currentIndex = 0;
            Class arrayType = arrayObject.getClass().getComponentType();

            if(arrayObject.length < size()) {
                arrayObject = (Object[]) Array.newInstance(arrayType, size());
            }

            for(Iterator i = iterator(); i.hasNext(); ) {
                Object currentObject = i.next();
                if(currentObject==null || arrayType.isInstance(currentObject)) {
                    arrayObject[currentIndex++] = currentObject;
                }
            }

            // As with Collection.toArray, the slot after the last copied value is set to null when
            // there is room.
            if(currentIndex < arrayObject.length) {
                arrayObject[currentIndex] = null;
            }

            return arrayObject;
        }

        public Iterator iterator() {
            return new CacheIterator(cache);
        }
    }

    /**
     * Walks values along next links starting at the head node. It stops on a null link or on
     * coming back around to mruNode.
     */
    class CacheIterator implements Iterator {

        private CacheHashMap cache;
        private LinkedValueNode nextNode;
        private boolean hasNext;

        public CacheIterator(CacheHashMap cache) {
            this.cache = cache;
            // Starts from a copy of the head node. The copy shares its next and previous links, so
            // every later step walks the live list.
            this.nextNode = (cache.mruNode == null) ? null : (LinkedValueNode) cache.mruNode.clone();
            this.hasNext = (nextNode != null);
        }

        public boolean hasNext() {
            return hasNext;
        }

        public Object next() {
            Object currentValue = nextNode.value;
            nextNode = nextNode.next;
            hasNext = (nextNode != null && nextNode != mruNode);
            return currentValue;
        }

        public void remove() {
            if(nextNode.previous!=null) {
                cache.remove(nextNode.previous.key);
                return;
            }
            throw new UnsupportedOperationException("remove is unsupported");
        }
    }

    /**
     * One entry of the recency list. This wrapper, not the raw value, is what the underlying
     * HashMap stores under the key.
     */
    private class LinkedValueNode {

        LinkedValueNode previous;
        LinkedValueNode next;
        Object key;
        Object value;

        LinkedValueNode(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Compares the wrapped value with obj, so a node equals a plain value rather than another
         * node. A null obj matches only a node whose value is null.
         */
        public boolean equals(Object obj) {
            return (value != null ? value.equals(obj) : (obj==null));
        }

        /**
         * Shallow copy: the clone keeps the original's next and previous neighbours.
         */
        public Object clone() {
            LinkedValueNode outNode = new LinkedValueNode(key, value);
            outNode.next = this.next;
            outNode.previous = this.previous;
            return outNode;
        }
    }

    /**
     * Head of the recency list, which is the most recently used entry. It is null while the cache
     * is empty.
     */
    private LinkedValueNode mruNode = null;
    /**
     * put evicts an entry when size() reaches this value. The default is 16 entries.
     */
    private int maxSize = 16;

    /**
     * Constructor for the CacheHashMap class
     *
     */
    public CacheHashMap() {}

    /**
     * Constructor for the CacheHashMap class
     * 
     * @param maxEntries The max number of objects this cache can contain
     */
    public CacheHashMap(int maxEntries) {
        maxSize = maxEntries;
    }

    /**
     * Constructor for the CacheHashMap class
     * 
     * @param maxEntries The max number of objects this cache can contain
     * @param initialCapacity The initial size of the array of objects
     */
    public CacheHashMap(int maxEntries, int initialCapacity) {
        super(initialCapacity);
        maxSize = maxEntries;
    }

    /**
     * Constructor for the CacheHashMap class
     * 
     * @param maxEntries The max number of objects this cache can contain
     * @param initialCapacity The initial size of the array of objects
     * @param loadFactor The rate at which the array grows.  Default is .75.
     */
    public CacheHashMap(int maxEntries, int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
        maxSize = maxEntries;

    }

    /* (non-Javadoc)
     * @see java.util.Map#get(java.lang.Object)
     */
    public Object get(Object key) {

        // Map values are LinkedValueNode wrappers, so the stored node is fetched and its value
        // unwrapped. A missing key and a null value both return null.
        LinkedValueNode currentNode = (LinkedValueNode) super.get(key);

        if (currentNode != null) {

            // Remove node and move to front
            removeNode(currentNode);
            // Re-linking the node at the head marks it as most recently used. Unlinking must come
            // first so the node is not linked twice.
            addNode(currentNode);

            // Return object to caller
            return currentNode.value;

        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see java.util.Map#put(java.lang.Object, java.lang.Object)
     */
    public Object put(Object key, Object value) {


        // Check for duplicates of a key value pair
        Object previousValue = remove(key);

        // Remove last node when full
        if (size() == maxSize) {
            remove(mruNode.previous.key);
        }

        // Put new node in cache
        LinkedValueNode newNode = (LinkedValueNode) super.put(key, addNode(new LinkedValueNode(key, value)));
        // super.put returns the node previously stored under the key, if any. The caller gets that
        // node's value, or else the value removed above.
        return (newNode == null ? previousValue : newNode.value);
    }

    /* (non-Javadoc)
     * @see java.util.Map#putAll(java.util.Map)
     */
    public void putAll(Map map) {

        // A null map is ignored. Each entry goes through put, so eviction and recency follow the
        // source map's iteration order.
        if(map==null) {
            return;
        }

        for (Iterator objects = map.entrySet().iterator(); objects.hasNext();) {
            Map.Entry objectEntry = (Map.Entry) objects.next();
            put(objectEntry.getKey(), objectEntry.getValue());
        }
    }

    /* (non-Javadoc)
     * @see java.util.Map#remove(java.lang.Object)
     */
    public Object remove(Object key) {

        // Unlinks the key's node from the recency list and returns its unwrapped value. An unknown
        // key returns null.
        LinkedValueNode currentNode = (LinkedValueNode) super.get(key);

        if (currentNode != null) {
            removeNode(currentNode);
            super.remove(key);
            return currentNode.value;
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see java.util.Map#containsValue(java.lang.Object)
     */
    public boolean containsValue(Object value) {
        for (Iterator i = super.values().iterator(); i.hasNext(); ) {
            if (i.next().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.util.Map#values()
     */
    public Collection values() {
        return new CacheCollection(this);
    }

    /* (non-Javadoc)
     * @see java.util.Map#clear()
     */
    public void clear() {
        // Dropping the head detaches the whole recency list before the map entries are cleared.
        mruNode = null;
        super.clear();
    }

    /**
     * Remove the node from the linked list, which is circular both ways: the head's previous node
     * is the least recently used one.
     */
    private LinkedValueNode removeNode(LinkedValueNode removeNode) {
        if (mruNode == removeNode) {
            mruNode = (removeNode.next == removeNode) ? null : removeNode.next;
        }
        LinkedValueNode neighborNode = removeNode.next;
        if (neighborNode != null) {
            neighborNode.previous = removeNode.previous;
        }

        neighborNode = removeNode.previous;
        if (neighborNode != null) {
            neighborNode.next = removeNode.next;
        }

        return removeNode;
    }

    /**
     * Add the node to the linked list
     */
    private LinkedValueNode addNode(LinkedValueNode newNode) {

        if (mruNode != null) {
            newNode.next = mruNode;
            newNode.previous = mruNode.previous;
            mruNode.previous.next = newNode;
            mruNode.previous = newNode;
        } else {
            newNode.next = newNode.previous = newNode;
        }

        mruNode = newNode;
        return mruNode;
    }
}
