/*
 * Combines several scope contributors into one by forwarding each call to every inner contributor
 * in list order. The collect methods pass the same result container to each contributor, so all of
 * them add to it. The get methods concatenate each contributor's list into a fresh list.
 * transformProperty chains the contributors, each one acting on the previous output. With an empty
 * list, the collect methods do nothing, the get methods return empty lists, and the property comes
 * back unchanged.
 */
package descriptors.composite

import collection.ResultCollection
import descriptor.ClassDescriptor
import names.Name
import property.PropertyDescriptorImpl
import resolve.LazyJavaResolverContext
import scope.ScopeClassDescriptor

/**
 * The list's order decides both the order of collected entries and the order of property
 * transforms.
 */
class CompositeScopeContributor(
    private val inner: List<ScopeContributor>
) : ScopeContributor {

    override fun collectClassNames(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any>?,
        context: LazyJavaResolverContext,
    ) {
        // A null result is passed on as is; this class neither checks nor replaces it.
        inner.forEach { it.collectClassNames(thisDescriptor, result, context) }
    }

    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>?,
        context: LazyJavaResolverContext,
    ) {
        inner.forEach { it.collectFunctions(thisDescriptor, name, result, context) }
    }

    override fun collectConstructors(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ResultCollection?,
        context: LazyJavaResolverContext,
    ) {
        inner.forEach { it.collectConstructors(thisDescriptor, name, result, context) }
    }

    override fun collectSupertypeFunctions(
        thisDescriptor: ScopeClassDescriptor,
        name: Name,
        result: ArrayList<Any>?,
        context: LazyJavaResolverContext,
    ) {
        inner.forEach { it.collectSupertypeFunctions(thisDescriptor, name, result, context) }
    }

    /**
     * The result is a new list on each call, with each contributor's constructors in list order;
     * duplicates are kept.
     */
    override fun getConstructors(
        thisDescriptor: ClassDescriptor,
        context: LazyJavaResolverContext,
    ): ArrayList<Any> = ArrayList<Any>().also { result ->
        inner.forEach { result.addAll(it.getConstructors(thisDescriptor, context)) }
    }

    override fun getNestedClassifiers(
        thisDescriptor: ClassDescriptor,
        context: LazyJavaResolverContext,
    ): ArrayList<Any> = ArrayList<Any>().also { result ->
        inner.forEach { result.addAll(it.getNestedClassifiers(thisDescriptor, context)) }
    }

    override fun getSupertypeFunctionNames(
        thisDescriptor: ScopeClassDescriptor,
        context: LazyJavaResolverContext,
    ): ArrayList<Any> = ArrayList<Any>().also { result ->
        inner.forEach { result.addAll(it.getSupertypeFunctionNames(thisDescriptor, context)) }
    }

    override fun transformProperty(
        thisDescriptor: ClassDescriptor?,
        propertyDescriptor: PropertyDescriptorImpl,
        context: LazyJavaResolverContext
    ): PropertyDescriptorImpl {
        // Each contributor receives the result of the previous one
        var currentDescriptor = propertyDescriptor
        // With contributors A then B, the result is B's transform of A's output, so swapping them
        // can change the result.
        for (delegate in inner) {
            currentDescriptor = delegate.transformProperty(thisDescriptor, currentDescriptor, context)
        }
        return currentDescriptor
    }
}
