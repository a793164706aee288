// Stands in for Realm's Java library (io.realm.RealmObjectSchema). Fields come from the model
// classes in the stand-in store, so an added field needs no work: stored objects lacking it read
// the field's default.
package io.realm;

public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }
}
