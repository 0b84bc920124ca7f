/*
 * Builds the dependency graph once when the application is created. It hands the graph to the
 * playback service through a static provider field and keeps it in component.
 */
package com.dalvifen.sleep;

import android.app.Application;

import com.dalvifen.sleep.player.NocturnePlaybackService;

import app.container.AppDependencies;
import app.container.DependencyProvider;

/// Application entry point.
public final class NocturneApp extends Application {

    public AppDependencies component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppDependencies deps = new AppDependencies(this);
        // Expose the dependency graph to the playback service.
        NocturnePlaybackService.dependenciesProvider = new DependencyProvider(deps, 0);
        component = deps;
    }
}
