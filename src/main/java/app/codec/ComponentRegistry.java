/*
 * Keeps ResourceDecoder registrations in named buckets and answers lookups in bucket priority
 * order. register adds an entry to the bucket for a name, and bucketFor creates that bucket on
 * first use. keys holds the bucket names in search order, and reorder can move chosen names to the
 * front. getEncoders returns every matching decoder, and getDecoders returns the distinct resource
 * classes they produce; both walk keys in order and each bucket in insertion order. Every public
 * method synchronizes on the registry, so keys and buckets are read and changed under one lock.
 */
package app.codec;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {
    public final List keys = new ArrayList();
    public final Map buckets = new HashMap();

    public static class ComponentEntry {
        public final Class dataType;
        public final Class resourceType;
        public final ResourceDecoder factory;

        public ComponentEntry(Class dataType, Class resourceType, ResourceDecoder loaderFactory) {
            this.dataType = dataType;
            this.resourceType = resourceType;
            this.factory = loaderFactory;
        }

        /**
         * The data side matches when the requested data class is the entry's type or a subclass of
         * it. The resource side is reversed and matches when the entry's resource type fits the
         * requested class. For example, an InputStream-to-Bitmap entry matches a request for
         * (FileInputStream, Object).
         */
        public boolean matches(Class dataClass, Class resourceClass) {
            return this.dataType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceType);
        }
    }

    public synchronized void register(String str, ResourceDecoder loaderFactory, Class dataClass, Class resourceClass) {
        bucketFor(str).add(new ComponentEntry(dataClass, resourceClass, loaderFactory));
    }

    public synchronized List getEncoders(Class dataClass, Class resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List list = (List) this.buckets.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ComponentEntry entry = (ComponentEntry) it2.next();
                    if (entry.matches(dataClass, resourceClass)) {
                        arrayList.add(entry.factory);
                    }
                }
            }
        }
        return arrayList;
    }

    public final synchronized List bucketFor(String id) {
        List list;
        if (!this.keys.contains(id)) {
            this.keys.add(id);
        }
        list = (List) this.buckets.get(id);
        if (list == null) {
            list = new ArrayList();
            this.buckets.put(id, list);
        }
        return list;
    }

    public synchronized List getDecoders(Class dataClass, Class resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List list = (List) this.buckets.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ComponentEntry entry = (ComponentEntry) it2.next();
                    // A resource class produced by several matching entries is listed once, at the
                    // position of its first match.
                    if (entry.matches(dataClass, resourceClass) && !arrayList.contains(entry.resourceType)) {
                        arrayList.add(entry.resourceType);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Names in order come first, in the given order, and every earlier key that order does not
     * name keeps its relative place after them. For example, keys [a,b,c] with order [c] gives
     * [c,a,b]. Names in order that were never registered are still added to keys.
     */
    public synchronized void reorder(List order) {
        List arrayList = new ArrayList(this.keys);
        this.keys.clear();
        Iterator it = order.iterator();
        while (it.hasNext()) {
            this.keys.add((String) it.next());
        }
        Iterator it2 = ((ArrayList) arrayList).iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            if (!order.contains(str)) {
                this.keys.add(str);
            }
        }
    }
}
