// Stands in for Realm's Java library (io.realm.Realm): a small object store kept in memory for the
// process and written to its file in the app's files dir on each commitTransaction. The file is
// read back on the first open, so what was stored survives a restart of the app; a stored schema
// version below the configuration's runs the configuration's migration. As in the library, a thread
// gets one instance per file, counted: it closes on its last close(), and then it and the results
// it gave can't be used.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, Store> stores = new HashMap<>();
    private static final ThreadLocal<Map<File, Realm>> threadInstances = ThreadLocal.withInitial(HashMap::new);

    private final Store store;
    private boolean inTransaction;
    /** getInstance calls on this thread not yet matched by close(); 0 once the instance is closed. */
    private int references;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Makes the default configuration default.realm in this context's files dir. Stores with no
     * open instance are dropped, so a new start of the app reads its file again.
     */
    public static void init(Context context) {
        synchronized (stores) {
            filesDir = context.getFilesDir();
            stores.values().removeIf(store -> store.openCount <= 0);
        }
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = threadInstances.get().get(configuration.file);
        if (realm == null) {
            synchronized (stores) {
                Store store = stores.get(configuration.file);
                if (store == null) {
                    store = new Store(configuration.file);
                    stores.put(configuration.file, store);
                }
                store.migrate(configuration);
                store.openCount++;
                realm = new Realm(store);
            }
            threadInstances.get().put(configuration.file, realm);
        }
        realm.references++;
        return realm;
    }

    void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public long getVersion() {
        return store.version;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, store.objects(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkIfValid();
        store.clear(clazz);
    }

    /**
     * One write transaction at a time per file: another thread waits here until the open one is
     * committed or its Realm closed.
     */
    public void beginTransaction() {
        checkIfValid();
        if (!store.writeLock.isHeldByCurrentThread()) {
            store.writeLock.lock();
            inTransaction = true;
        }
    }

    public void commitTransaction() {
        checkIfValid();
        store.save();
        endTransaction();
    }

    public void close() {
        if (references > 0 && --references == 0) {
            endTransaction();
            threadInstances.get().remove(store.file, this);
            synchronized (stores) {
                store.openCount--;
            }
        }
    }

    private void endTransaction() {
        if (inTransaction) {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /** The objects of one Realm file, by class, in the order they were created. */
    static class Store {
        private final File file;
        private final Map<Class<?>, List<RealmObject>> classes = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        long version;
        int openCount;

        Store(File file) {
            this.file = file;
            version = -1;
            if (file.exists()) {
                load();
            }
        }

        /** A new file takes the configuration's version; an older stored version is migrated. */
        synchronized void migrate(RealmConfiguration configuration) {
            if (version < 0) {
                version = configuration.schemaVersion;
            } else if (version < configuration.schemaVersion) {
                if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(), version, configuration.schemaVersion);
                } else if (configuration.deleteRealmIfMigrationNeeded) {
                    classes.clear();
                }
                version = configuration.schemaVersion;
                save();
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> List<E> objects(Class<E> clazz) {
            List<RealmObject> list = classes.get(clazz);
            return list == null ? new ArrayList<E>() : new ArrayList<E>((List<E>) list);
        }

        synchronized void add(RealmObject object) {
            List<RealmObject> list = classes.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                classes.put(object.getClass(), list);
            }
            list.add(object);
            object.store = this;
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> list = classes.get(object.getClass());
            if (list != null) {
                list.remove(object);
            }
        }

        synchronized void clear(Class<?> clazz) {
            classes.remove(clazz);
        }

        /** Writes the version, then each object as its class name and a map of its fields. */
        synchronized void save() {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeLong(version);
                for (Map.Entry<Class<?>, List<RealmObject>> entry : classes.entrySet()) {
                    for (RealmObject object : entry.getValue()) {
                        HashMap<String, Object> values = new HashMap<>();
                        for (Field field : fields(entry.getKey())) {
                            values.put(field.getName(), field.get(object));
                        }
                        out.writeObject(entry.getKey().getName());
                        out.writeObject(values);
                    }
                }
                out.writeObject(null);
            } catch (IOException | IllegalAccessException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
        }

        /** Fields stored in the file but no longer in the class are skipped; new ones keep their default. */
        @SuppressWarnings("unchecked")
        private void load() {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                version = in.readLong();
                String className;
                while ((className = (String) in.readObject()) != null) {
                    Map<String, Object> values = (Map<String, Object>) in.readObject();
                    Class<?> clazz = Class.forName(className, true, Realm.class.getClassLoader());
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    for (Field field : fields(clazz)) {
                        if (values.containsKey(field.getName())) {
                            field.set(object, values.get(field.getName()));
                        }
                    }
                    add(object);
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }

        private static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }
    }
}
