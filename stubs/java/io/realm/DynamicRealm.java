// Stands in for Realm's Java library (io.realm.DynamicRealm): the Realm a migration receives.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
