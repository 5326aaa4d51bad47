// Stands in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2 is not served
// here); written from the callers in this project.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SOAP 1.1 envelope whose body is a SoapObject tree.
 *
 * Request: the body element is written as {@code <Op xmlns="NS">}, each property as an unprefixed
 * {@code <name>text</name>} in that default namespace, with no type attributes (the form the
 * callers ask for with dotNet and implicitTypes set); a null value as {@code <name xsi:nil="true"/>},
 * a nested SoapObject as its own element.
 *
 * Response: the Body's first element becomes bodyIn, a SoapObject whose children are a SoapObject
 * (element with child elements, or an empty element), a SoapPrimitive (text only) or null
 * (xsi:nil); a soap Fault becomes a SoapFault instead.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Leave type attributes off the request values (the only form written here). */
    public boolean implicitTypes;

    /** Qualify the request values with the body's namespace (the only form written here). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public byte[] createRequestData() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI).append("\">");
        // No Header element is written here, while ksoap2's envelope always writes an empty Header
        // before the Body.
        xml.append("<soap:Body>");
        if (bodyOut != null) {
            writeObject(xml, (SoapObject) bodyOut, null);
        }
        xml.append("</soap:Body>");
        xml.append("</soap:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    // Writes one element; xmlns is written only where the namespace differs from the parent's.
    private static void writeObject(StringBuilder xml, SoapObject object, String parentNamespace) {
        String namespace = object.getNamespace();
        xml.append('<').append(object.getName());
        if (namespace != null && !namespace.equals(parentNamespace)) {
            xml.append(" xmlns=\"").append(escape(namespace)).append('"');
        }
        xml.append('>');
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value, namespace);
            } else if (value == null) {
                // A null is marked with xsi:nil here, while ksoap2 marks it with the xsi null
                // attribute for SOAP 1.1 and uses nil only from SOAP 1.2 on.
                xml.append('<').append(name).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(name).append('>').append(escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        xml.append("</").append(object.getName()).append('>');
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public void parseResponse(InputStream in) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Reports a malformed reply through the exception only, not on stderr as well.
            builder.setErrorHandler(new DefaultHandler());
            document = builder.parse(in);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element envelope = document.getDocumentElement();
        Element body = envelope == null ? null : firstChildElement(envelope, "Body");
        if (body == null) {
            throw new IOException("No SOAP Body in the response");
        }
        Element content = firstChildElement(body, null);
        if (content == null) {
            bodyIn = null;
        } else if ("Fault".equals(localName(content))) {
            Element string = firstChildElement(content, "faultstring");
            // Only faultstring is read here, while ksoap2 also fills faultcode, faultactor and
            // detail.
            bodyIn = new SoapFault(string == null ? null : string.getTextContent());
        } else {
            bodyIn = readObject(content);
        }
    }

    private static SoapObject readObject(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;
                object.addProperty(localName(child), readValue(child));
            }
        }
        return object;
    }

    private static Object readValue(Element element) {
        if (isNil(element)) {
            return null;
        }
        if (firstChildElement(element, null) != null) {
            return readObject(element);
        }
        String text = element.getTextContent();
        // Whitespace only counts as empty, so an indented empty container stays a SoapObject.
        if (text.trim().isEmpty()) {
            return new SoapObject(element.getNamespaceURI(), localName(element));
        }
        return new SoapPrimitive(text);
    }

    private static boolean isNil(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            String name = localName(attribute);
            // Only the xsi nil attribute counts here, while ksoap2 also treats an xsi null
            // attribute as nil.
            if (XSI.equals(attribute.getNamespaceURI()) && "nil".equals(name)) {
                String value = attribute.getValue().trim();
                return "true".equals(value) || "1".equals(value);
            }
        }
        return false;
    }

    // First child element, optionally with the given local name, whatever its namespace.
    private static Element firstChildElement(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(localName(node)))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }
}
