package app.di

/** Marks the application component as the app's injector. */
interface AppInjector
