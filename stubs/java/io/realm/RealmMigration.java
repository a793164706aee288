// Stands in for Realm's Java library (io.realm.RealmMigration): run when the stored schema version
// is below the configuration's.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
