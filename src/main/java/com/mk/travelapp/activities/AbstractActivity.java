package com.mk.travelapp.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class of the app's list screens.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
