/*
 * Builds ViewModel instances along one of two paths chosen by a. With a of 0, the components held
 * by b and a SavedStateHandle from the extras form a fresh ViewModelComponentImpl. The requested
 * class is then built either by a provider keyed by its class name or by a creation callback from
 * the extras. Otherwise the application component reached through the activity in b seeds a new
 * ActivityRetainedComponentImpl, which is returned.
 */
package D6

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import component.ComponentHolder
import app.di.ActivityRetainedComponentImpl
import app.di.ApplicationComponentImpl
import app.di.ViewModelComponentImpl
import javax.inject.Provider

/**
 * Mode 0 creates view models from a view model component; any other mode
 * creates the retained component holder of an activity.
 */
class g_2(
    val b: Any?,
    val a: Int
) : ViewModelProvider.Factory {
    /**
     * The casts to T and to the callback's function type are unchecked because of erasure, so a
     * wrong type fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val viewModel: ViewModel
        when (this.a) {
            0 -> {
                val lifecycle = j_2()
                val componentHolder = this.b as ComponentHolder
                val savedStateHandle: SavedStateHandle = extras.createSavedStateHandle()
                // A new component is built on every call, so each view model gets its own
                // SavedStateHandle.
                val componentHolder2 = ViewModelComponentImpl(
                    componentHolder.applicationComponent as ApplicationComponentImpl,
                    componentHolder.activityRetainedComponent as ActivityRetainedComponentImpl,
                    savedStateHandle
                )
                val entryPoint = y6.a_2.a(h_2::class.java, componentHolder2) as ViewModelComponentImpl
                u3.a_2.b(16, "expectedSize")
                val lazyClassKeyMap = u3.l_2(16)
                // Keys are matched against modelClass.name below, so each must equal a view
                // model's runtime class name exactly; only the provider picked there is ever
                // invoked.
                lazyClassKeyMap.b("j6.m", entryPoint.mSettingsViewModelProvider)
                lazyClassKeyMap.b("j6.s", entryPoint.mSpinWheelViewModelProvider)
                lazyClassKeyMap.b("W5.m", entryPoint.mDetailViewModelProvider)
                lazyClassKeyMap.b("Z5.C", entryPoint.mLibraryViewModelProvider)
                lazyClassKeyMap.b("Y5.x", entryPoint.mIntroViewModelProvider)
                lazyClassKeyMap.b("i6.y", entryPoint.mSettingThemeViewModelProvider)
                lazyClassKeyMap.b("g6.q", entryPoint.mOnboardingViewModelProvider)
                lazyClassKeyMap.b("o6.D", entryPoint.mSubscriptionViewModelProvider)
                lazyClassKeyMap.b("n6.w", entryPoint.mSplashViewModelProvider)
                lazyClassKeyMap.b("a6.J", entryPoint.mVideoProcessViewModelProvider)
                lazyClassKeyMap.b("q6.o", entryPoint.mRestoreViewModelProvider)
                lazyClassKeyMap.b("p6.m", entryPoint.mPrivacyPolicyViewModelProvider)
                lazyClassKeyMap.b("s6.r", entryPoint.mSelectEnhanceModelProvider)
                lazyClassKeyMap.b("t6.z", entryPoint.mSelectRemoveObjectTypeModelProvider)
                lazyClassKeyMap.b("r6.d", entryPoint.mRemoveObjectModelProvider)
                lazyClassKeyMap.b("b6.n", entryPoint.mRemoveObjectCategoryModelProvider)
                val provider: Provider<*>? = lazyClassKeyMap.a().get(modelClass.name) as Provider<*>?
                val creationCallback: ((Any?) -> Any?)? = extras.get(i_2.d) as ((Any?) -> Any?)?
                y6.a_2.a(h_2::class.java, componentHolder2) as ViewModelComponentImpl
                val viewModelAssistedMap: Any? = u3.y_2.M.get(modelClass)
                // Exactly one source may apply. With no entry in u3.y_2.M, the provider is used
                // only if no callback was passed; with an entry, the callback must be present and
                // the provider absent. Every other pairing throws, and the both-present case
                // throws an AssertionError, which catch blocks for Exception miss.
                if (viewModelAssistedMap == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name + " does not have an assisted factory specified in @HiltViewModel.")
                    } else if (provider != null) {
                        viewModel = provider.get() as ViewModel
                    } else {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                } else if (provider !== null) {
                    throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                } else if (creationCallback != null) {
                    viewModel = creationCallback(viewModelAssistedMap) as ViewModel
                } else {
                    throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                }
                // This is reached only after a successful build; the closeable is closed when the
                // view model is cleared.
                val closeable = f_2(lifecycle)
                viewModel.addCloseable(closeable)
                return viewModel as T
            }

            else -> {
                val holder = B7.c_2(5)
                holder.H = extras
                z6.b_2.a
                // In this mode b must be a ComponentActivity, or the cast throws; only its
                // application context is used.
                val context: Context = this.b as ComponentActivity
                val applicationComponent = (y6.a_2.a(
                    E6.c_2::class.java,
                    B6.a_2.a(context.applicationContext)
                ) as ApplicationComponentImpl).applicationComponent
                val activityRetainedComponent = ActivityRetainedComponentImpl(applicationComponent)
                // modelClass is ignored here, so whatever class was requested receives this
                // object; the ViewModelStore keeps it, so this path runs only while no instance is
                // stored.
                return E6.d_2(activityRetainedComponent, holder) as T
            }
        }
    }

}
