package com.jallalio.openestate.tool.utils;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Looks up the providers of a service, that are registered in the
 * <code>META-INF/services</code> files of the class path.
 */
public final class Service {

    /**
     * Not instantiable; the class only offers a static lookup.
     */
    private Service() {
    }

    /**
     * Returns the registered providers of a service.
     *
     * @param service class of the service
     * @param <T> type of the service
     * @return providers of the service, found by the context class loader
     */
    public static <T> Iterator<T> providers(Class<T> service) {
        // ServiceLoader.load uses the context class loader of the current thread. The iterator
        // loads providers lazily, so a broken provider entry fails while iterating, not here.
        return ServiceLoader.load(service).iterator();
    }
}
