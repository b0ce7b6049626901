// Replacement for org.melririo.core.io.read.boundary.EpubFile (epub library), written from its callers in
// this tree.
package org.melririo.core.io.read.boundary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.commons.lang3.StringUtils;
import org.melririo.core.archive.boundary.ArchiveContent;
import org.melririo.core.spec.navigation.control.Contents;
import org.melririo.core.spec.navigation.entity.Content;
import org.melririo.core.spec.rendition.boundary.Rendition;
import org.melririo.core.spec.rendition.boundary.Spine;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * An epub file (a zip archive). Its renditions are read from the package documents that
 * META-INF/container.xml names; the table of contents of each comes from its EPUB 3 navigation
 * document or, failing that, from its EPUB 2 NCX.
 */
public class EpubFile {

    private static final String OPS_NS = "http://www.idpf.org/2007/ops";

    private final File file;
    private final List<Rendition> renditions = new ArrayList<>();

    public EpubFile(File file) throws IOException {
        this.file = file;
        Document container = parse("META-INF/container.xml");
        for (Element rootFile : elements(container.getDocumentElement(), "rootfile", true)) {
            String path = rootFile.getAttribute("full-path");
            if (StringUtils.isNotBlank(path)) {
                renditions.add(new Rendition(new Spine(readToc(path))));
            }
        }
    }

    public List<Rendition> renditions() {
        return renditions;
    }

    private Optional<Contents> readToc(String packagePath) throws IOException {
        Element pkg = parse(packagePath).getDocumentElement();
        String packageDir = StringUtils.substringBeforeLast(packagePath, "/");
        packageDir = packagePath.contains("/") ? packageDir + "/" : "";

        // EPUB 3: the manifest item with the "nav" property
        Map<String, String> hrefs = new HashMap<>();
        String ncxHref = null;
        for (Element item : elements(pkg, "item", true)) {
            String href = item.getAttribute("href");
            hrefs.put(item.getAttribute("id"), href);
            if (Arrays.asList(StringUtils.split(item.getAttribute("properties"))).contains("nav")) {
                String navPath = resolve(packagePath, href);
                List<Element> navs = elements(parse(navPath).getDocumentElement(), "nav", true);
                Element toc = navs.stream()
                        .filter(nav -> "toc".equals(nav.getAttributeNS(OPS_NS, "type")))
                        .findFirst().orElse(navs.isEmpty() ? null : navs.get(0));
                Element list = (toc != null) ? first(toc, "ol") : null;
                if (list != null) {
                    return Optional.of(new Contents(readNavList(list, navPath, packageDir)));
                }
            }
            if ("application/x-dtbncx+xml".equals(item.getAttribute("media-type"))) {
                ncxHref = href;
            }
        }

        // EPUB 2: the NCX that the spine names, else any NCX of the manifest
        Element spine = first(pkg, "spine");
        if (spine != null && hrefs.containsKey(spine.getAttribute("toc"))) {
            ncxHref = hrefs.get(spine.getAttribute("toc"));
        }
        if (ncxHref == null) {
            return Optional.empty();
        }
        String ncxPath = resolve(packagePath, ncxHref);
        Element navMap = first(parse(ncxPath).getDocumentElement(), "navMap");
        return (navMap == null)
                ? Optional.empty()
                : Optional.of(new Contents(readNavPoints(navMap, ncxPath, packageDir)));
    }

    /**
     * Reads the entries of an "ol" list of a navigation document.
     */
    private List<Content> readNavList(Element list, String navPath, String packageDir) {
        List<Content> result = new ArrayList<>();
        for (Element li : elements(list, "li", false)) {
            Element label = first(li, "a");
            if (label == null) {
                label = first(li, "span");
            }
            String href = (label != null) ? label.getAttribute("href") : "";
            Element subList = first(li, "ol");
            List<Content> children = (subList != null) ? readNavList(subList, navPath, packageDir) : List.of();
            result.add(new Content(
                    href.isEmpty() ? "" : relativize(resolve(navPath, href), packageDir),
                    (label != null) ? StringUtils.normalizeSpace(label.getTextContent()) : "",
                    children.isEmpty() ? Optional.empty() : Optional.of(children)));
        }
        return result;
    }

    /**
     * Reads the "navPoint" entries below an element of an NCX document.
     */
    private List<Content> readNavPoints(Element parent, String ncxPath, String packageDir) {
        List<Content> result = new ArrayList<>();
        for (Element point : elements(parent, "navPoint", false)) {
            Element label = first(point, "navLabel");
            Element content = first(point, "content");
            String src = (content != null) ? content.getAttribute("src") : "";
            List<Content> children = readNavPoints(point, ncxPath, packageDir);
            result.add(new Content(
                    src.isEmpty() ? "" : relativize(resolve(ncxPath, src), packageDir),
                    (label != null) ? StringUtils.normalizeSpace(label.getTextContent()) : "",
                    children.isEmpty() ? Optional.empty() : Optional.of(children)));
        }
        return result;
    }

    private Document parse(String path) throws IOException {
        try (InputStream in = new ArchiveContent(file, path).load()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // XHTML documents name their DTD by URL; it is not needed to read them
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException | SAXException ex) {
            throw new IOException("Can't read '" + path + "' from " + file + "!", ex);
        }
    }

    /**
     * Resolves a link against the archive path of the document holding it, giving an archive path
     * (with the fragment, if any).
     */
    private static String resolve(String documentPath, String href) {
        URI uri = URI.create(documentPath).resolve(URI.create(href));
        return (uri.getFragment() != null) ? uri.getPath() + "#" + uri.getFragment() : uri.getPath();
    }

    private static String relativize(String path, String packageDir) {
        return StringUtils.removeStart(path, packageDir);
    }

    /**
     * The child elements (or, deep, all descendant elements) with the given local name.
     */
    private static List<Element> elements(Element parent, String localName, boolean deep) {
        List<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                if (localName.equals(node.getLocalName())) {
                    result.add((Element) node);
                }
                if (deep) {
                    result.addAll(elements((Element) node, localName, true));
                }
            }
        }
        return result;
    }

    private static Element first(Element parent, String localName) {
        List<Element> found = elements(parent, localName, false);
        return found.isEmpty() ? null : found.get(0);
    }
}
