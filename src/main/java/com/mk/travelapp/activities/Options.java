/*
 * Package-private enum whose eight constants are visible only within this package.
 */
package com.mk.travelapp.activities;

enum Options {
    HOME, PROFILE, POSTAL, SCHEDULE, DESTINATIONS, CONTACTS, ALERTS, SETTINGS;
}
