/*
 * Inflates views with two extra lookups. When built on an AppCompatActivity, it installs the
 * activity's delegate as Factory2, and the inflater asks that factory before it falls back to
 * onCreateView. A bare tag name that reaches onCreateView is tried against android.widget,
 * android.webkit and android.app, in that order, before the base class handles it. cloneInContext
 * builds a fresh instance, so clones get the same setup for their own context.
 */
package app.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

public class AppLayoutInflater : LayoutInflater {
    public constructor(context: Context) : super(context) {
        if (context is AppCompatActivity) {

            // The cast throws ClassCastException if the delegate does not implement Factory2.
            val delegate = (context as AppCompatActivity).delegate as LayoutInflater.Factory2
            factory2 = delegate
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        return AppLayoutInflater(newContext)
    }

    @Throws(ClassNotFoundException::class)
    override fun onCreateView(name: String, attrs: AttributeSet): View {
        // For a tag such as "WebView", the first try is "android.widget.WebView". The
        // ClassNotFoundException from that try moves the loop to "android.webkit.", where the
        // class is found.
        for (prefix in widgetPackages) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) {
                    return view
                }
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack at it.
            }
        }
        return super.onCreateView(name, attrs)
    }

    companion object {
        val widgetPackages: Array<String> = arrayOf(
            "android.widget.",
            "android.webkit.",
            "android.app."
        )
    }
}
