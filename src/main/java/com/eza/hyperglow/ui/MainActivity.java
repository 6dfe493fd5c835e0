/*
 * Runs a DispatchRunnable of kind 8 against this activity synchronously, before setMainContent
 * sets the Compose main screen as content, so the theme is applied before any content exists.
 */
package com.eza.hyperglow.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.DispatchRunnable;

/** The settings app's launcher activity: applies the theme and shows the main screen. */
public class MainActivity extends ComponentActivity {
    /** Ordinal of the theme mode the app starts in (ThemeMode.SYSTEM). */
    public static final int DEFAULT_MODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DispatchRunnable applyTheme = new DispatchRunnable(8);
        applyTheme.target = this;
        applyTheme.run();
        MainScreenKt.setMainContent(this);
    }
}
