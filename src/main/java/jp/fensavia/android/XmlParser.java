/*
 * Turns an XML document into nested maps using a pull parser and a stack of dictionaries. Each
 * start tag pushes a sorted map of its trimmed attributes, and text goes under the key "value" in
 * the top map. Each end tag pops the top map and stores it in its parent under the element name,
 * collapsing text-only maps to strings and repeated names to lists. The root element's map is
 * built in the constructor and returned by getMap. Casts to T are unchecked, so the values are
 * really Strings, maps or ArrayLists.
 */
package jp.fensavia.android;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser<T> {
    private static final String TAG = "XmlParser";

    private Map<String, T> stringMap;

    /**
     * Returns null when the document had no start tag, because the root is set only on the first
     * push.
     */
    public Map<String, T> getMap() {
        return this.stringMap;
    }

    public XmlParser(Reader reader) throws IOException, XmlPullParserException {
        stringMap = parse(reader);
    }

    private Map<String, T> parse(Reader reader) throws XmlPullParserException, IOException {
        LogUtil.Logcatd(TAG,"parse(): START");
        XmlPullParser parser = Xml.newPullParser();
        try{
            parser.setInput(reader);
        }catch(XmlPullParserException xmlInputException){
            LogUtil.Logcate(TAG,"EXCEPTION at xmlParser() XmlPullParserException A");
            throw xmlInputException;
        }

        Map<String, T> keys = null;
        // Holds the maps of all currently open elements, outermost first, so the last entry
        // belongs to the innermost open element.
        List<Map<String, T>> processStack = new ArrayList<Map<String,T>>();
        try{
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch(eventType){

                    case XmlPullParser.START_TAG:
                        if(parser.getName() == null){
                            // unnamed element: nothing to push
                        }else{
                            // new dictionary holding this element's attributes
                            TreeMap<String, T > parsedPlistDictionary = new TreeMap<String,T>();
                            for (int i = 0; i < parser.getAttributeCount(); i++)
                            {
                                String attrName=parser.getAttributeName(i);
                                String attrValue=parser.getAttributeValue(i);
                                if(attrName!=null && attrValue != null){
                                    // Attributes share the map with child elements, so an
                                    // attribute and a child element with the same name merge into
                                    // a list at the child's end tag.
                                    parsedPlistDictionary.put(attrName, (T)attrValue.trim());
                                }
                            }
                            // push current dictionary
                            processStack.add(parsedPlistDictionary);
                            // set first dictionary as root
                            if(keys == null) keys = parsedPlistDictionary;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        String name = parser.getName();
                        if(name == null){
                            continue;
                        }
                        // For <a><b>x</b></a>, at </b> the top map is {value=x}. Because it holds
                        // only the "value" key, it collapses to "x", is popped and stored, and the
                        // root becomes {b=x}.
                        Map<String, T > parsedPlistDictionary = (Map<String,T>)processStack.get(processStack.size()-1);
                        // a dictionary holding only a text value collapses to that value
                        T finalValue = (T)parsedPlistDictionary;
                        if(parsedPlistDictionary.get("value") != null){
                            // An element with text plus attributes or children stays a map and
                            // keeps its text under "value". An element whose only attribute is
                            // named value also collapses to that string.
                            if(parsedPlistDictionary.size()==1){
                                finalValue = (T)parsedPlistDictionary.get("value");
                            }
                        }
                        // pop this dictionary from stack
                        processStack.remove(processStack.size()-1);

                        // The root's own end tag leaves the stack empty, so continue skips storing
                        // it and moves on to the next event; keys still refers to the root map.
                        if(processStack.size() == 0){ // Root tag is popped
                            continue;
                        }
                        Map<String, T> currentDictionary = (Map<String,T>)
                                processStack.get(processStack.size()-1);

                        T keyValue = currentDictionary.get(name);
                        // If the parent already has this key then make an array of it.
                        if(keyValue!=null){
                            // For <a><b>x</b><b>y</b></a>, the second </b> finds "x" under b and
                            // replaces it with the list [x, y]. A third b is appended to that
                            // list.
                            if(keyValue instanceof ArrayList){ //  Already array. Simply add value
                                ((ArrayList<T>)keyValue).add(finalValue);
                            }else{ // initialize and add stored and new values into it.
                                ArrayList<T> data = new ArrayList<T>();
                                data.add((T)keyValue); //store older value
                                data.add((T)finalValue); //store newer value
                                // replace older value with the newly created list
                                processStack.get(processStack.size()-1).put(name, (T)data);
                            }
                        }else{ // Simply add current key value to dictionary.
                            processStack.get(processStack.size()-1).put(parser.getName(), finalValue);
                        }


                        break;
                    case XmlPullParser.TEXT:
                        // Each non-blank segment overwrites "value", so text split around a child
                        // element keeps only the last segment. Whitespace-only text between tags
                        // is ignored.
                        String value = parser.getText();
                        // store non-blank text in the current dictionary
                        if(value!=null && value.trim().length()>0){
                            ((TreeMap<String,T>)processStack.get(processStack.size()-1)).put("value", (T)value.trim());
                        }

                        break;
                }
            }
        }catch (XmlPullParserException xmlInputException){
            // Parser and I/O failures are logged and rethrown unchanged, so callers receive the
            // original exception.
            LogUtil.Logcate(TAG,"EXCEPTION at xmlParser() XmlPullParserException B");
            throw xmlInputException;
        }catch(IOException xmlInputException){
            LogUtil.Logcate(TAG,"EXCEPTION at xmlParser() IOException A");
            throw xmlInputException;
        }
        return keys;
    }
}
