package cpdt.artifact.util;

import org.w3c.dom.Element;

public final class XmlBuilderUtil {

    private XmlBuilderUtil() {
    }

    /**
     * Appends an empty child element to the parent and returns it.
     */
    public static Element addElement(Element parent, String name) {
        Element child = parent.getOwnerDocument().createElement(name);
        parent.appendChild(child);
        return child;
    }

    /**
     * Appends a child element holding String.valueOf(value) and returns it. A null value gives a
     * child with no text.
     */
    public static Element addElement(Element parent, String name, Object value) {
        Element child = addElement(parent, name);
        if (value != null) {
            child.setTextContent(String.valueOf(value));
        }
        return child;
    }
}
