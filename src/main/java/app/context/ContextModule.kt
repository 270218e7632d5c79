package app.context

import android.app.Application

/** Holds the application for the component's bindings. */
class ContextModule(val application: Application)
