package com.jallalio.openestate.tool;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.exist.xmldb.EXistResource;
import org.xmldb.api.modules.XQueryService;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.CompiledExpression;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.BinaryResource;
import org.xmldb.api.modules.XMLResource;

/**
 * Utility-methods for database-access.
 */
public class ImmoToolDbUtils {
    private final static Logger LOGGER = Logger.getLogger(ImmoToolDbUtils.class);
    private final static boolean LOG_XQUERIES = false;

    /**
     * Closes a database collection.
     *
     * @param collection the collection to close
     */
    public static void close(Collection collection) {
        // Null is accepted and close errors are only logged, so finally blocks can call this
        // without checks and without hiding an earlier exception.
        try {
            if (collection != null) {
                collection.close();
            }
        } catch (Exception ex) {
            LOGGER.error("could not close collection!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Copies all resources from the source-collection into the
     * target-collection.
     *
     * @param source the source-collection to copy resources from
     * @param target the target-collection to copy resources to
     * @param database the database-instance used to open the collections
     * @throws XMLDBException if the copy failed
     */
    public static void copyCollection(Collection source, Collection target, ImmoToolDb database) throws XMLDBException, ImmoToolDbException {
        // A null source is a silent no-op, which lets callers pass a collection that failed to
        // open.
        if (source == null) {
            return;
        }

        // copy all resources from source to target
        String[] resources = source.listResources();
        // Resources at this level are copied before recursing into child collections. The
        // recursion depth follows the nesting of the source.
        for (String resource : resources) {
            copyResource(resource, source, target);
        }

        // copy all child-collections from source to target
        String[] children = source.listChildCollections();
        for (String child : children) {
            Collection childSource = null;
            Collection childTarget = null;
            try {
                childSource = source.getChildCollection(child);
                // The target child is looked up by a path built from the target's name and created
                // when missing. Existing content in it is overwritten per resource, not cleared.
                childTarget = database.openCollection(target.getName() + "/" + child);
                if (childTarget == null) {
                    childTarget = database.createCollection(target.getName() + "/" + child);
                }
                copyCollection(childSource, childTarget, database);
            } finally {
                // Both handles are closed even when the recursive copy throws.
                ImmoToolDbUtils.close(childSource);
                ImmoToolDbUtils.close(childTarget);
            }
        }
    }

    /**
     * Copy a specific resource from a source-collection into a
     * destination-collection.
     *
     * @param name the name of the resource to copy
     * @param source the source-collection containing the resource to copy
     * @param destination the destination-collection to copy into
     */
    public static void copyResource(String name, Collection source, Collection destination) throws XMLDBException, ImmoToolDbException {
        // A missing source or destination is only logged, and nothing is copied or thrown.
        if (source == null) {
            LOGGER.warn("Unknown source-collection!");
            return;
        } else if (destination == null) {
            LOGGER.warn("Unknown destination-collection!");
            return;
        }

        // read source-resource
        Resource sourceResource = source.getResource(name);
        if (sourceResource == null) {
            LOGGER.warn("Can't read resource: " + name + " from " + source.getName());
            return;
        }

        try {
            // The branch depends on the source type. An existing target resource of that name is
            // reused, and otherwise a new one of the same kind is created. The cast to
            // EXistResource ties the mime-type copy to the eXist driver.
            if (sourceResource instanceof BinaryResource) {
                BinaryResource targetResource = (BinaryResource) destination.getResource(name);
                if (targetResource == null) {
                    targetResource = createBinaryResource(destination, name);
                }
                targetResource.setContent(sourceResource.getContent());
                ((EXistResource)targetResource).setMimeType(((EXistResource)sourceResource).getMimeType());
                destination.storeResource(targetResource);
            } else if (sourceResource instanceof XMLResource) {
                XMLResource targetResource = (XMLResource) destination.getResource(name);
                if (targetResource == null) {
                    targetResource = ImmoToolDbUtils.createXmlResource(destination, name);
                }
                targetResource.setContent(sourceResource.getContent());
                ((EXistResource)targetResource).setMimeType(((EXistResource)sourceResource).getMimeType());
                destination.storeResource(targetResource);
            } else {
                // Resources of any other type are skipped with a warning, and the copy goes on.
                LOGGER.warn("Unknown resource-type of " + name + ": " + sourceResource.getResourceType());
            }
        } catch (XMLDBException ex) {
            // The name is logged before rethrowing. The copy stops here, and resources copied
            // earlier stay in the destination.
            LOGGER.warn("Can't copy resource: " + name);
            throw ex;
        }
    }

    /**
     * Creates an empty {@link BinaryResource}-instance.
     *
     * @param collection the collection where the resource should be created
     * @param resourceName the name of the resource
     * @return the created resource-instance
     * @throws ImmoToolDbException if the resource could not be created
     */
    public static BinaryResource createBinaryResource(Collection collection, String resourceName) throws ImmoToolDbException {
        // The type string must match the XML:DB type name, because the result is cast to
        // BinaryResource.
        return (BinaryResource)createResource(collection, resourceName, "BinaryResource");
    }

    /**
     * Creates an arbitrary {@link Resource}.
     *
     * @param collection the collection where the resource should be created
     * @param resourceName the name of the resource
     * @param resourceType the resource-type to create
     * @return the created {@link Resource}-instance
     * @throws ImmoToolDbException if the resource could not be created
     */
    public static Resource createResource(Collection collection, String resourceName, String resourceType) throws ImmoToolDbException {
        // A null collection throws NullPointerException instead of being wrapped into
        // ImmoToolDbException.
        if (collection == null) {
            throw new NullPointerException("Provided collection is empty!");
        }
        try {
            return collection.createResource(resourceName, resourceType);
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not create resource (" + resourceName + "): " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Creates an empty {@link XMLResource}-instance.
     *
     * @param collection the collection where the resource should be created
     * @param resourceName the name of the resource
     * @return the created resource-instance
     * @throws ImmoToolDbException if the resource could not be created
     */
    public static XMLResource createXmlResource(Collection collection, String resourceName) throws ImmoToolDbException {
        // The type string must match the XML:DB type name, because the result is cast to
        // XMLResource.
        return (XMLResource) createResource(collection, resourceName, "XMLResource");
    }

    /**
     * Executes an XQuery.
     *
     * @param collection the collection to use
     * @param query the query to execute
     * @return a {@link ResourceSet}-instance containing the query-result
     * @throws ImmoToolDbException on xquery-execution-error or if the collection is already closed
     * @throws IOException on error while reading the query
     */
    public static ResourceSet executeXQuery(Collection collection, Reader query)
            throws ImmoToolDbException, IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(query);
            StringWriter sw = new StringWriter();
            String line;
            while ((line = reader.readLine()) != null) {
                sw.write(line);
                sw.write('\n');
            }
            return executeXQuery(collection, sw.toString());
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Executes an XQuery.
     *
     * @param collection the collection to use
     * @param query the query to execute
     * @return a {@link ResourceSet}-instance containing the query-result
     * @throws ImmoToolDbException on xquery-execution-error or if the collection is already closed
     */
    public static ResourceSet executeXQuery(Collection collection, String query)
            throws ImmoToolDbException {
        try {
            // A closed collection is refused up front. That refusal, like every other failure,
            // reaches the caller as ImmoToolDbException with the query logged.
            if (!collection.isOpen()) {
                throw new ImmoToolDbException("db-collection is closed!");
            }
            XQueryService service = (XQueryService) collection.getService("XQueryService", "1.0");
            // Sets UTF-8 as the encoding property of the query service.
            service.setProperty("encoding", "UTF-8");
            CompiledExpression compiled = service.compile(query);
            return service.execute(compiled);
        } catch (Exception ex) {
            LOGGER.error("Can't execute XQuery!");
            LOGGER.error("> " + ex.getLocalizedMessage());
            LOGGER.error("> query: " + query);
            throw new ImmoToolDbException("xquery-error: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Checks whether the designated collection contains the
     * provided resource.
     *
     * @param collection the collection to check
     * @param resource the resource to check
     * @return a flag indicating whether the resource was found
     * @throws NullPointerException if the provided collection is empty
     */
    public static boolean hasResource(Collection collection, String resource) {
        // Only a null collection throws. Any other failure, including a closed collection, is
        // logged and reported as false, so "missing" and "error" look the same to callers.
        if (collection == null) {
            throw new NullPointerException("empty collection!");
        }
        String name = null;
        try {
            name = collection.getName();
            if (!collection.isOpen()) {
                throw new Exception("collection is closed!");
            }
            String[] resources = collection.listResources();
            for (String resourceName : resources) {
                // Exact, case-sensitive comparison with the listed resource names.
                if (resourceName.equals(resource)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            LOGGER.warn("Can't lookup resource!");
            LOGGER.warn("> collection : " + name);
            LOGGER.warn("> resource   : " + resource);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return false;
        }
    }

    /**
     * Loads a {@link BinaryResource} from the provided path.
     *
     * @param collection the collection to load the resource from
     * @param path the path of the resource to load
     * @return the found resource or <tt>null</tt> if the resource could not be found
     * @throws ImmoToolDbException if a database-error occurred
     */
    public static BinaryResource loadBinaryResource(Collection collection, String path)
            throws ImmoToolDbException {
        try {
            // The existence check runs first, so a missing resource gives null.
            return (BinaryResource) (hasResource(collection, path) ? collection.getResource(path) : null);
        } catch (XMLDBException ex) {
            throw new ImmoToolDbException("could not load xml-resource: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads database stored properties.
     *
     * @param collection the collection the properties are stored in
     * @param path the xmldb-path of the properties
     * @return the found properties
     * @throws ImmoToolDbException in case the properties could not be found
     *                             or in case they could not be read
     */
    public static Properties loadProperties(Collection collection, String path)
            throws ImmoToolDbException {
        try {
            XMLResource resource = loadXMLResource(collection, path);
            // Unlike loadXMLResource, a missing resource is an error here and not a null result.
            if (resource == null) {
                throw new Exception(path + " not found!");
            }
            return loadProperties(resource);
        } catch (ImmoToolDbException ex) {
            // Rethrown unchanged so the message is not wrapped a second time.
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not load properties at " + path + ": " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads database stored properties.
     *
     * @param resource the resource the properties are stored in
     * @return the found properties
     * @throws ImmoToolDbException in case the properties could not be read
     */
    public static Properties loadProperties(XMLResource resource)
            throws ImmoToolDbException {
        try {
            Properties props = new Properties();
            // The stored content is read as a String and preceded by an XML declaration and the
            // properties DOCTYPE, which Properties.loadFromXML requires.
            String xml =
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + SystemUtils.LINE_SEPARATOR
                    + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">"
                    + SystemUtils.LINE_SEPARATOR
                    + (String) resource.getContent();
            try {
                // The text is encoded as UTF-8 to match the encoding named in the added
                // declaration.
                props.loadFromXML(new ByteArrayInputStream(xml.getBytes("UTF-8")));
                return props;
            } catch (Exception ex) {
                LOGGER.error("xml-property-error!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                if (ex instanceof ImmoToolDbException) {
                    throw (ImmoToolDbException) ex;
                } else {
                    throw new ImmoToolDbException("xml-property-error: " + ex.getLocalizedMessage(), ex);
                }
            }
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not load properties: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads a {@link ResourceSet} depending on the provided XQuery.
     *
     * @param collection the collection to use
     * @param query the query to execute
     * @return the represented {@link ResourceSet}
     * @throws ImmoToolDbException if the query failed
     */
    public static ResourceSet loadResourceSet(Collection collection, String query) throws ImmoToolDbException {
        try {
            return executeXQuery(collection, query);
        } catch (ImmoToolDbException ex) {
            LOGGER.error("could not load resource-set!");
            LOGGER.error("> " + query);
            LOGGER.error("> " + ex.getLocalizedMessage());
            throw ex;
        } catch (Exception ex) {
            LOGGER.error("could not load resource-set!");
            LOGGER.error("> " + query);
            LOGGER.error("> " + ex.getLocalizedMessage());
            throw new ImmoToolDbException("could not load resource-set: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads a {@link XMLResource} from the provided path.
     *
     * @param collection the collection to load the resource from
     * @param path the path of the resource to load
     * @return the found resource or <tt>null</tt> if the resource could not be found
     * @throws ImmoToolDbException if a database-error occurred
     */
    public static XMLResource loadXMLResource(Collection collection, String path)
            throws ImmoToolDbException {
        try {
            return (XMLResource) (hasResource(collection, path) ? collection.getResource(path) : null);
        } catch (XMLDBException ex) {
            throw new ImmoToolDbException("could not load xml-resource: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads a {@link XMLResource} from a XQuery.
     * This method is usually used for retrieving XML-documents from the database,
     * which are stored in collections without their own <code>collection.xconf</code>.
     *
     * @param collection the collection to load the resource from
     * @param query the query to return the resource
     * @return the found resource or <tt>null</tt> if the resource could not be found
     * @throws ImmoToolDbException if a database-error occurred
     */
    public static XMLResource loadXMLResourceByXQuery(Collection collection, String query)
            throws ImmoToolDbException {
        try {
            ResourceSet resources = loadResourceSet(collection, query);
            // A null result set is an error, while an empty one gives null. Only the first
            // resource is returned, cast to XMLResource.
            if (resources == null) {
                throw new ImmoToolDbException("no resource-set found for '" + query + "'");
            }
            if (resources.getSize() <= 0l) {
                return null;
            }
            return (XMLResource) resources.getResource(0l);
        } catch (XMLDBException ex) {
            throw new ImmoToolDbException("could not load resource: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Remove a resource from a collection.
     *
     * @param resource the resource to remove
     * @param collection the collection containing the resource
     * @throws ImmoToolDbException if the resource could not be removed
     */
    public static void removeResource(Collection collection, Resource resource)
            throws ImmoToolDbException {
        try {
            collection.removeResource(resource);
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not remove resource!", ex);
        }
    }

    /**
     * Stores the content of a {@link Properties}-instance as XML-resource at
     * the provided xmldb-path within a collection.
     * If a resource at the provided path already exists, this resource will be replaced.
     * The resource is encoded using {@link java.nio.charset.Charset UTF-8}.
     *
     * @param collection the collection to store the properties in
     * @param props the properties to store
     * @param path the xmldb-path of the properties
     * @throws ImmoToolDbException in case the properties could not be stored
     */
    public static void storeProperties(Collection collection, Properties props, String path)
            throws ImmoToolDbException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The comment carries the current time, so the stored text changes on every call even
            // for equal properties.
            props.storeToXML(out, "last update " + new Date().toString(), "UTF-8");
            // The bytes are decoded with the same charset they were written in, so setContent gets
            // a String.
            String content = Charset.forName("UTF-8").decode(ByteBuffer.wrap(out.toByteArray())).toString();

            XMLResource resource = null;
            // Chooses between creating the resource and reusing it. In both cases the content is
            // replaced completely, and nothing is merged.
            if (!hasResource(collection, path)) {
                resource = ImmoToolDbUtils.createXmlResource(collection, path);
            } else {
                resource = ImmoToolDbUtils.loadXMLResource(collection, path);
            }
            resource.setContent(content);
            ImmoToolDbUtils.storeResource(collection, resource);
        } catch (ImmoToolDbException ex) {
            // Rethrown unchanged so the message is not wrapped a second time.
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not store properties at " + path + ": " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Stores a {@link Resource} within a {@link Collection}.
     *
     * @param collection the collection to store the resource to
     * @param resource the resource to store
     * @throws ImmoToolDbException if the operation failed
     */
    public static void storeResource(Collection collection, Resource resource)
            throws ImmoToolDbException {
        try {
            // Any failure is logged and wrapped, so callers only have to handle
            // ImmoToolDbException.
            collection.storeResource(resource);
        } catch (Exception ex) {
            LOGGER.error("could not store resource!");
            LOGGER.error("> " + ex.getLocalizedMessage());
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

}
