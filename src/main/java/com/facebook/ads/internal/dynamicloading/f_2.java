/*
 * Builds dynamic proxies: a(Class) returns an instance of the given interface whose every call
 * goes to the handler b, which is created once per factory.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import proxies.ProxyInvocationHandler;

/**
 * A factory class that creates dynamic proxy objects.
 */
public final class f_2 {

    public Method a;
    public final ProxyInvocationHandler b = new ProxyInvocationHandler(this, 1);

    private f_2() {

    }

    public final Object a(Class iface) {
        // The proxy class is defined in DynamicLoaderFallback's class loader, so iface must be
        // visible from that loader or newProxyInstance throws.
        return iface.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{iface}, b));
    }

    public f_2(int i) {
        this();
    }
}
