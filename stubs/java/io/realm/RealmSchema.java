// Stands in for Realm's Java library (io.realm.RealmSchema). The stand-in store takes its fields
// from the model classes, so the schema only hands out class schemas to edit.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
