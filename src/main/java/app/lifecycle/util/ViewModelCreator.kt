/*
 * Builds a ViewModel by reflection through the class's no-argument declared constructor, and turns
 * the three caught reflection failures into a RuntimeException that names the class.
 */
package app.lifecycle.util

import androidx.lifecycle.ViewModel

object ViewModelCreator {
    fun create(modelClass: Class<*>): ViewModel {
        try {
            val constructor = modelClass.getDeclaredConstructor()
            // A class that is not a ViewModel is still instantiated, then fails this cast with
            // ClassCastException.
            return constructor.newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
