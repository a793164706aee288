// Stands in for Realm's Java library (io.realm.RealmObject): the base of the stored models. An
// object made by Realm.createObject or read back from the file belongs to that Realm's store.
package io.realm;

public abstract class RealmObject {
    Realm.Store store;

    public final void deleteFromRealm() {
        store.remove(this);
    }

    public static void deleteFromRealm(RealmObject object) {
        object.deleteFromRealm();
    }
}
