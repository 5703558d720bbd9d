/*
 * Reads the pull parser's events once while keeping a stack of open elements. A start tag makes a
 * node and attaches it to the top element, or makes it the root when the stack is empty. Text
 * joins the top element, and an end tag pops it.
 */
package com.belravel.common.android.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Parses XML into a {@link Node} tree.
 */
public class NodeFactory {

    /** The root element of the document, or null when the bytes are not well-formed XML. */
    public static Node nodeFromBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // A null encoding lets the parser detect it from the XML itself.
            parser.setInput(new ByteArrayInputStream(bytes), null);
            Deque<Node> open = new ArrayDeque<>();
            Node root = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Node node = new Node(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    if (open.isEmpty()) {
                        root = node;
                    } else {
                        open.peek().children.add(node);
                    }
                    open.push(node);
                } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                    // Text can come in several events around child elements, so it is appended:
                    // for <a>x<b/>y</a>, a gets xy. Text outside the root is dropped.
                    open.peek().text += parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    Node node = open.pop();
                    // Trimmed only on close, after every piece has been joined.
                    node.text = node.text.trim();
                }
            }
            // Elements left open give null, and any parse error reaches the catch and gives null
            // too.
            return open.isEmpty() ? root : null;
        } catch (Exception e) {
            return null;
        }
    }
}
