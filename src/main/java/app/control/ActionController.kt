package app.control

/** The ads controller: loads and shows the app's ads. */
interface ActionController
