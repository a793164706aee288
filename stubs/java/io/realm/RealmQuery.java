// Stands in for Realm's Java library (io.realm.RealmQuery): conditions on the model's fields,
// named as the fields are, over the objects stored for one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    /**
     * Unlike the library, the conditions here do not check that the Realm is still open, so a
     * query keeps filtering after close().
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value, 0, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keep(fieldName, value, 0, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keep(fieldName, value, 0, 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return keep(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return keep(fieldName, value, -1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return keep(fieldName, value, 0, 1);
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field field = field(fieldName);
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (read(field, objects.get(i)) != null) {
                objects.remove(i);
            }
        }
        return this;
    }

    public long count() {
        return objects.size();
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, objects);
    }

    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        final Field field = field(fieldName);
        Collections.sort(objects, (a, b) -> {
            int c = compare(read(field, a), read(field, b));
            return sortOrder == Sort.DESCENDING ? -c : c;
        });
        return new RealmResults<E>(realm, objects);
    }

    // Keeps the objects whose field compares to value within [low, high] (-1 less, 0 equal,
    // 1 greater). A null field matches only equalTo null.
    private RealmQuery<E> keep(String fieldName, Object value, int low, int high) {
        Field field = field(fieldName);
        for (int i = objects.size() - 1; i >= 0; i--) {
            Object fieldValue = read(field, objects.get(i));
            boolean match;
            if (fieldValue == null || value == null) {
                match = fieldValue == value && low == 0 && high == 0;
            } else {
                int c = Integer.signum(compare(fieldValue, value));
                match = c >= low && c <= high;
            }
            if (!match) {
                objects.remove(i);
            }
        }
        return this;
    }

    /**
     * Only a field declared on the model class itself is found; the library also takes dotted
     * names into linked objects, which here throw IllegalArgumentException.
     */
    private Field field(String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Nulls sort first. Numbers compare by value, whatever their boxed type.
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
