// Stands in for Realm's Java library (io.realm.Sort): the sort order findAllSorted takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
