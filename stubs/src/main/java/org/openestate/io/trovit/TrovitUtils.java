// Replacement for org.openestate.io.trovit.TrovitUtils, written from the callers in this project.
package org.openestate.io.trovit;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import org.openestate.io.trovit.xml.ObjectFactory;

/**
 * JAXB context and factory of the Trovit format.
 */
public final class TrovitUtils {

    public static final String PACKAGE = "org.openestate.io.trovit.xml";
    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private TrovitUtils() {
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(TrovitUtils.class.getClassLoader());
        return context;
    }

    public static synchronized void initContext(ClassLoader classLoader) throws JAXBException {
        context = JAXBContext.newInstance(PACKAGE, classLoader);
    }

    public static ObjectFactory getFactory() {
        return FACTORY;
    }
}
