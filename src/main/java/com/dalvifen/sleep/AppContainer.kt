package com.dalvifen.sleep

/** The app container as the navigation destinations name it. */
typealias AppContainer = app.container.AppDependencies
