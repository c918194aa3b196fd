/*
 * Turns a mascot settings XML document, given as UTF-8 bytes, into a MascotContent tree, and
 * decodes PNG or GIF image bytes into Bitmap lists. getXmlData walks the top level with a pull
 * parser and hands each header, event and data element to a helper. Each helper takes over the
 * same shared parser while it sits on its start tag, reads children until its own end tag, and
 * returns, so the caller resumes right after that element. Deeper helpers nest the same way, down
 * to leaf elements read with nextText. getBitmap stands apart and does not touch the parser.
 */
package com.ixvano.android.mascot.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.MascotLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
*
* マスコット設定データxmlパーサー<br>
* [機 能] マスコット設定データを取得する。<br>
*
*/
public class MascotSettingDataXmlParser {

    /**
     * マスコット設定データを取得する。
     *
     * @param xmlString     byte[]  XMLデータ
     * @return マスコット設定データ
     *
     */
	public final MascotContent getXmlData(byte[] xmlString) throws XmlPullParserException, IOException {
    	// Returns null when no parser instance is obtained, or when the result lacks a header
    	// list, any event entry, or any mascot entry under data; otherwise returns the filled
    	// MascotContent. Malformed XML and read failures surface as the declared exceptions.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlData");
    	
    	// Stays true unless the completeness check after the loop fails.
    	boolean isChkFlg = true;
		XmlPullParser xmlPullParser = null;
    	MascotContent contentData = new MascotContent();

		// Namespace awareness is switched on before the parser is created, so getName returns
		// local names and the tag comparisons below ignore prefixes.
		XmlPullParserFactory xmlPullParserFactory      = XmlPullParserFactory.newInstance();
	    xmlPullParserFactory.setNamespaceAware(true);
		// The parser is read back from the SoftReference immediately, and the null check that
		// follows covers the case where get yields nothing.
		SoftReference<XmlPullParser> moreParser = new SoftReference<XmlPullParser>(xmlPullParserFactory.newPullParser());
		xmlPullParser		  = moreParser.get();
		if( xmlPullParser != null ) {
	    	// The bytes are always decoded as UTF-8 into a String and fed through a StringReader,
	    	// so any encoding named in the XML prolog has no effect.
	    	xmlPullParser.setInput( new StringReader( new String(xmlString,"utf-8")) );
	
	    	int eventType 		 = xmlPullParser.getEventType();
	    	// Only header, event and data start tags are acted on. Their helpers advance the
	    	// parser to the matching end tag, so next() here continues after the whole element.
	    	// Other tags, including the root, are only logged.
	    	while( eventType != XmlPullParser.END_DOCUMENT){
	            if(eventType == XmlPullParser.START_DOCUMENT){
	            	MascotLog.debug("XML-GetStartDocument");
	            }else if(eventType == XmlPullParser.START_TAG){
	            	MascotLog.debug("XML-GetStartTag："+xmlPullParser.getName());
	            	// Attributes are only logged here; the helpers read the ones they need
	            	// themselves.
	            	int attrCount = xmlPullParser.getAttributeCount();
	    			for(int i = 0; i < attrCount; i++){
	    				MascotLog.debug("XML-AttributeName:"+xmlPullParser.getAttributeName(i));
	    				MascotLog.debug("XML-AttributeValue:"+xmlPullParser.getAttributeValue(i));
	    				MascotLog.debug("XML-AttributeType:"+xmlPullParser.getAttributeType(i));
	    			}
		            // header and data are stored with set, so a later element of either name
		            // replaces an earlier one; each event element is appended with add instead.
		            if("header".equals(xmlPullParser.getName())){
		                contentData.setHeaderList(getXmlHeadData(xmlPullParser));
		            }else if("event".equals(xmlPullParser.getName())){
		                contentData.addEventList(getXmlEventData(xmlPullParser));
		            }else if("data".equals(xmlPullParser.getName())){
		                contentData.setData(getXmlConditionData(xmlPullParser));
		            }
	            }
	            eventType = xmlPullParser.next();
	        }
	        
	        // For example, a data element holding popups and conditions but no mascot element
	        // yields an empty mascot list, and the method then returns null.
	        if(contentData.getHeaderList(false) == null
	        	|| contentData.getEventList() == null
	        	|| contentData.getEventList().size() == 0
	        	|| contentData.getData().getMascotDataList() == null
	        	|| contentData.getData().getMascotDataList().size() == 0){
	        	isChkFlg = false;
	        }
	    	MascotLog.exit("MascotSettingDataXmlParser.getXmlData");
	    	
	    	if(isChkFlg==false){
	    		return null;
	    	}
	    	return contentData;
		}
       	// Reached only when the parser instance could not be obtained.
       	return null;
    }
    /**
     * マスコットヘッダーデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return マスコットヘッダーデータ
     *
     */
    public static final MascotHeaderData getXmlHeadData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Expects the parser on the header start tag. Each known child is read with nextText,
    	// which leaves the parser on that child's end tag. Unknown children are stepped through
    	// while their nested tags are still examined, so a version element inside an unknown
    	// wrapper is picked up too. Public and static, unlike the other helpers, so it can be
    	// called without an instance.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlHeadData");

    	boolean endflg = false;
        parser.getEventType();
        
        MascotHeaderData headData = new MascotHeaderData();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	// Leaf values are kept as raw strings; if a child repeats, the later value
            	// overwrites the earlier one.
            	if("version".equals(parser.getName())){
            		headData.setHeaderVersion(parser.nextText());
            	}else if("contents".equals(parser.getName())){
            		headData.setHeaderContents(parser.nextText());
            	}else if("file".equals(parser.getName())){
            		headData.setHeaderFile(parser.nextText());
	            }else if("title".equals(parser.getName())){
	            	headData.setHeaderTitle(parser.nextText());
	            }else if("thumbnail_image".equals(parser.getName())){
	            	headData.setHeaderThumbnailImage(parser.nextText());
	            }else if("background_image".equals(parser.getName())){
	            	headData.setHeaderBackgroundImage(parser.nextText());
	            }else if("format".equals(parser.getName())){
	            	headData.setHeaderFormat(parser.nextText());
	            }else if("url".equals(parser.getName())){
	            	headData.setHeaderUrl(parser.nextText());
	            }

            }else if(eventType == XmlPullParser.END_TAG) {
                // Only the header end tag stops the loop; end tags of unknown children pass
                // through.
                if("header".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlHeadData");
		return headData;
    }

    /**
     * イベントデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return マスコットイベントデータ
     *
     */
    private final MascotVariousEventData getXmlEventData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Expects the parser on the event start tag and dispatches each event kind to its own
    	// reader. default, alarm, today, missed_call and receive_mail use set, so the last of each
    	// kind wins; information and unread_mail use add, so repeats accumulate in order. alarm,
    	// today, missed_call and receive_mail share one reader because their bodies have the same
    	// base and replace shape.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlEventData");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        MascotVariousEventData eventData = new MascotVariousEventData();
        while(endflg==false){
        	int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("default".equals(parser.getName())){
            		eventData.setDefaultEventList(getXmlDefaultEventData(parser));
            	}else if("alarm".equals(parser.getName())){
            		eventData.setAlarmEventList(getXmlAllEventData(parser));
            	}else if("information".equals(parser.getName())){
            		eventData.addInformationEventList(getXmlInfomationEventData(parser));
	            }else if("today".equals(parser.getName())){
	            	eventData.setTodayEventList(getXmlAllEventData(parser));
	            }else if("missed_call".equals(parser.getName())){
	            	eventData.setMissedCallEventList(getXmlAllEventData(parser));
            	}else if("unread_mail".equals(parser.getName())){
            		eventData.addUnreadMailEventList(getUnReadXmlEventData(parser));
	            }else if("receive_mail".equals(parser.getName())){
	            	eventData.setReceiveMailEventList(getXmlAllEventData(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                // Child readers consume their own end tags, so only the event end tag reaches this
                // check and stops the loop.
                if("event".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
           	// The current event's text is logged after every step; in the pull API getText gives
           	// null for start and end tags.
           	MascotLog.debug("XML-GetEndText:"+parser.getText());
        }
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlEventData");
		return eventData;
    }
    
    /**
     * マスコットコンディションデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return マスコットコンディションデータ
     *
     */
    private final MascotCorrespondData getXmlConditionData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Expects the parser on the data start tag. It collects mascot, popup and condition
    	// definitions, each appended, so any number of each is kept in document order. The loop
    	// stops at the data end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlConditionData");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        MascotCorrespondData correspndData = new MascotCorrespondData();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
	            if("mascot".equals(parser.getName())){
	            	correspndData.addMascotDataList(getXmlDataMascot(parser));
	            }else if("popup".equals(parser.getName())){
	            	correspndData.addPopupDataList(getXmlDataPopup(parser));
	            }else if("condition".equals(parser.getName())){
	            	correspndData.addDataConditionList(getXmlDataCondition(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("data".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
           	MascotLog.debug("XML-GetEndText:"+parser.getText());
            
        }
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlConditionData");
		return correspndData;
    }

    /**
     * 全イベントを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return 全イベントデータ
     *
     */
    private final AllEvent getXmlAllEventData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Shared reader for alarm, today, missed_call and receive_mail. It adds each base and
    	// replace child in order. It stops at the first end tag carrying any of those four names,
    	// not only the one it started on, so none of these names may appear nested inside the
    	// element being read.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlAllEventData");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        AllEvent allEventData = new AllEvent();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("base".equals(parser.getName())){
            		// base here is the mascot_id and popup_id form read by getXmlAllBase, not the
            		// slide, fix and random form used under default.
            		allEventData.addBasicData(getXmlAllBase(parser));
            	}else if("replace".equals(parser.getName())){
            		allEventData.addChangeData(getXmlAllChange(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("alarm".equals(parser.getName()) ||
                    	"today".equals(parser.getName()) ||
                    	"missed_call".equals(parser.getName()) ||
                    	"receive_mail".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
   		
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlAllEventData");
		return allEventData;
    }
    
    /**
     * 全イベント用ベースイベントデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return 全イベント用ベースイベントデータ
     *
     */
    private final  AllEventBaseData getXmlAllBase(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Reads mascot_id and popup_id as strings from a base element and ends at the base end
    	// tag; a missing child leaves its setter uncalled.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlAllBase");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        AllEventBaseData allBaseData = new AllEventBaseData();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("mascot_id".equals(parser.getName())){
            		allBaseData.setMascotId(parser.nextText());
            	}else if("popup_id".equals(parser.getName())){
            		allBaseData.setPopupId(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("base".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlAllBase");
		return allBaseData;
    }
    
    /**
     * 全イベント用イベント変化データを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return 全イベント用イベント変化データ
     *
     */
    private final AllEventChangeData getXmlAllChange(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Reads a replace element. mascot_id and popup_id are set, so the last occurrence wins,
    	// while every condition_id is added. A replace with three condition_id children therefore
    	// carries three ids in document order. Stops at the replace end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlAllChange");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        AllEventChangeData allChangeData =  new AllEventChangeData();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
	            if("mascot_id".equals(parser.getName())){
	            	allChangeData.setMascotId(parser.nextText());
	            }else if("popup_id".equals(parser.getName())){
	            	allChangeData.setPopupId(parser.nextText());
	            }else if("condition_id".equals(parser.getName())){
	            	allChangeData.addConditionId(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("replace".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlAllChange");
		return allChangeData;
    }

    /**
     * インフォメーションイベントデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return インフォメーションイベントデータ
     *
     */
    private final InfomationEvent getXmlInfomationEventData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Called with the parser still on the information start tag, so the first attribute is
    	// read before the loop advances. Its value becomes the action id whatever the attribute is
    	// called; an information element with no attributes leaves it unset. The body follows the
    	// same base and replace scheme as the shared event reader.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlInfomationEventData");

    	boolean endflg = false;
        parser.getEventType();

        InfomationEvent infomationEvent = new InfomationEvent();
        if("information".equals(parser.getName())){
        	 if (parser.getAttributeCount() > 0) {
        		 infomationEvent.setActionId(parser.getAttributeValue(0));
        	 }
        }
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("base".equals(parser.getName())){
            		infomationEvent.addBasicData(getXmlAllBase(parser));
            	}else if("replace".equals(parser.getName())){
            		infomationEvent.addChangeData(getXmlAllChange(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("information".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlInfomationEventData");
		return infomationEvent;
    }
   
    /**
     * 未読メールイベントデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return 未読メールイベントデータ
     *
     */
    private final UnReadMailEvent getUnReadXmlEventData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Like the shared event reader, but it also takes a threshold child, kept as its raw text.
    	// The loop stops at the unread_mail end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getUnReadXmlEventData");

    	boolean endflg = false;
        parser.getEventType();

        UnReadMailEvent unMailEvent = new UnReadMailEvent();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("base".equals(parser.getName())){
            		unMailEvent.addBasicData(getXmlAllBase(parser));
            	}else if("replace".equals(parser.getName())){
            		unMailEvent.addChangeData(getXmlAllChange(parser));
            	}else if("threshold".equals(parser.getName())){
            		unMailEvent.setThreshold(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("unread_mail".equals(parser.getName())) {
                    endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getUnReadXmlEventData");
		return unMailEvent;
    }
    
    /**
     * デフォルトイベントデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return デフォルトイベントデータ
     *
     */
    private final DefaultEvent getXmlDefaultEventData(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Reads the default event. Its base and replace children differ from those of the other
    	// events: they hold slide, fix and random sub-elements and are read by getXmlBase and
    	// getXmlChange. Ends at the default end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlEventDataDefault");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DefaultEvent eventData = new DefaultEvent();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("base".equals(parser.getName())){
            		eventData.addBasicData(getXmlBase(parser));
            	}else if("replace".equals(parser.getName())){
            		eventData.addChangeData(getXmlChange(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("default".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
           	MascotLog.debug("XML-GetEndText:"+parser.getText());
        }
		
    	MascotLog.exit("MascotSettingDataXmlParser.getXmlEventDataDefault");
		return eventData;
    }
   
    /**
     * デフォルトイベントベースデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return デフォルトイベントベースデータ
     *
     */
    private final DefaultEventBaseData getXmlBase(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// slide, fix and random are all read by getXmlBaseSlide and stored in separate slots; a
    	// repeated sub-element replaces the earlier one. Ends at the base end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlBase");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DefaultEventBaseData baseData = new DefaultEventBaseData();

        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("slide".equals(parser.getName())){
				    baseData.setSlideMap(getXmlBaseSlide(parser));
            	}else if("fix".equals(parser.getName())){
            		baseData.setFixMap(getXmlBaseSlide(parser));
            	}else if("random".equals(parser.getName())){
            		baseData.setRandomMap(getXmlBaseSlide(parser));
            	}
            }else if(eventType == XmlPullParser.END_TAG) {
                if("base".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlBase");
		return baseData;
    }
   
    /**
     * デフォルトイベント用イベント変化データを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return デフォルトイベント用イベント変化データ
     *
     */
    private final DefaultEventChangeData getXmlChange(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Mirrors getXmlBase for replace elements, but uses getXmlChangeSlide so each sub-element
    	// can also carry condition ids. Ends at the replace end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlChange");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DefaultEventChangeData changeData = new DefaultEventChangeData();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("slide".equals(parser.getName())){
            		changeData.setSlideMap(getXmlChangeSlide(parser));
            	}else if("fix".equals(parser.getName())){
            		changeData.setFixMap(getXmlChangeSlide(parser));
            	}else if("random".equals(parser.getName())){
            		changeData.setRandomMap(getXmlChangeSlide(parser));
            	}
            }else if(eventType == XmlPullParser.END_TAG) {
                if("replace".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlChange");
		return changeData;
    }
 
    /**
     * デフォルトイベント用ベーススライドデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return デフォルトイベント用ベーススライドデータ
     *
     */
    private final DefaultEventBaseSlideData getXmlBaseSlide(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Reads mascot_id and speed from a slide, fix or random element. It stops at the first end
    	// tag with any of those three names, so they must not nest inside one another; a fix
    	// inside a slide would end the read at the fix end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlBaseSlide");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DefaultEventBaseSlideData baseSlideData = new DefaultEventBaseSlideData();
        
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("mascot_id".equals(parser.getName())){
            		baseSlideData.setMascotId(parser.nextText());
            	}else if("speed".equals(parser.getName())){
            		baseSlideData.setSpeed(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("slide".equals(parser.getName()) ||
                	"fix".equals(parser.getName()) ||
                	"random".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlBaseSlide");
		return baseSlideData;
    }
   
    /**
     * デフォルトイベント用変化スライドデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return デフォルトイベント用変化スライドデータ
     *
     */
    private final DefaultEventChangeSlideData getXmlChangeSlide(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Same as the base slide reader plus condition_id. Each condition_id is appended, while
    	// mascot_id and speed keep the last value seen.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlChangeSlide");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DefaultEventChangeSlideData changeSlideData = new DefaultEventChangeSlideData();
        
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("mascot_id".equals(parser.getName())){
            		changeSlideData.setMascotId(parser.nextText());
            	}else if("condition_id".equals(parser.getName())){
            		changeSlideData.addConditionId(parser.nextText());
            	}else if("speed".equals(parser.getName())){
            		changeSlideData.setSpeed(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("slide".equals(parser.getName()) ||
                	"fix".equals(parser.getName()) ||
                	"random".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlChangeSlide");
		return changeSlideData;
    }
  
    /**
     * データマスコットデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return データマスコットデータ
     *
     */
    private final DataMascotData getXmlDataMascot(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// The parser is on the mascot start tag, and its first attribute, whatever its name,
    	// becomes the mascot id; a mascot tag whose only attribute has the value m1 gets id m1.
    	// Only animation children are read, the last one winning. The loop ends at the mascot end
    	// tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlDataMascot");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DataMascotData mascotData = new DataMascotData();

 	    if("mascot".equals(parser.getName())){
				if (parser.getAttributeCount() > 0) {
					mascotData.setMascotId(parser.getAttributeValue(0));
        }
    }
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("animation".equals(parser.getName())){
            		mascotData.setAnimation(getXmlAnimation(parser));
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("mascot".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlDataMascot");
		return mascotData;
    }
   
    /**
     * データマスコットアニメーションデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return データマスコットアニメーションデータ
     *
     */
    private final DataMascotAnimation getXmlAnimation(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Reads center, right and left, each with getXmlDirection and each kept in its own slot;
    	// the loop ends at the animation end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlAnimation");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DataMascotAnimation animationData = new DataMascotAnimation();
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("center".equals(parser.getName())){
            		animationData.setCenter(getXmlDirection(parser));
            	}else if("right".equals(parser.getName())){
            		animationData.setRight(getXmlDirection(parser));
            	}else if("left".equals(parser.getName())){
            		animationData.setLeft(getXmlDirection(parser));
	        }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("animation".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlAnimation");
		return animationData;
    }
    
    /**
     * データマスコット向きデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return データマスコット向きデータ
     *
     */
    private final DataMascotDirection getXmlDirection(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// Collects the text of every image child, in document order, into one list; three image
    	// elements give a list of three names. It stops at the first center, right or left end
    	// tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlDirection");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        ArrayList<String> imagelist = new ArrayList<String>();
        DataMascotDirection directionData = new DataMascotDirection();
        
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("image".equals(parser.getName())){
            		imagelist.add(parser.nextText());
            	}
            }else if(eventType == XmlPullParser.END_TAG) {
                if("center".equals(parser.getName()) ||
                	"right".equals(parser.getName()) ||
                	"left".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
            
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlDirection");
        // The name list is attached whole, only after the loop. addImage receives null, and this
        // method decodes no images.
        directionData.addImageName(imagelist);
        directionData.addImage(null);
		return directionData;
    }

    /**
     * データポップアップデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return データポップアップデータ
     *
     */
    private final DataPopupData getXmlDataPopup(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// The first attribute of the popup start tag becomes the popup id. image, color and text
    	// are read as strings. For image only the file name is stored and the image itself is set
    	// to null, so nothing is decoded here. Ends at the popup end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlDataPopup");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DataPopupData popupData = new DataPopupData();

        if("popup".equals(parser.getName())){
		   if (parser.getAttributeCount() > 0) {
			popupData.setPopupId(parser.getAttributeValue(0));
		}
	}

        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("image".equals(parser.getName())){
            		popupData.setmImageName(parser.nextText());
            		popupData.setImage(null);
            	}else if("color".equals(parser.getName())){
            		popupData.setColor(parser.nextText());
            	}else if("text".equals(parser.getName())){
            		popupData.setText(parser.nextText());
            	}
            }else if(eventType == XmlPullParser.END_TAG) {
                if("popup".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlDataPopup");
		return popupData;
    }
   
    /**
     * データコンディションデータを取得する。
     *
     * @param parser     XmlPullParser  XMLパーサー
     * @return データコンディションデータ
     *
     */
    private final DataCondition getXmlDataCondition(XmlPullParser parser) throws XmlPullParserException, IOException{
    	// The first attribute of the condition start tag becomes the condition id. year, month,
    	// day, season, week, start_time and end_time are stored as raw strings, with no range or
    	// format check. An absent child leaves its setter uncalled. Ends at the condition end tag.
    	MascotLog.enter("MascotSettingDataXmlParser.getXmlDataCondition");
    	
    	boolean endflg = false;
        parser.getEventType();
        
        DataCondition conditionData = new DataCondition();
        
        if("condition".equals(parser.getName())){
			if (parser.getAttributeCount() > 0) {
				conditionData.setConditionId(parser.getAttributeValue(0));
        }
    }
        while(endflg==false){
            int eventType = parser.next();
            if(eventType == XmlPullParser.START_TAG) {
            	MascotLog.debug("XML-GetStartTag："+parser.getName());
            	if("year".equals(parser.getName())){
            		conditionData.setYear(parser.nextText());
            	}else if("month".equals(parser.getName())){
            		conditionData.setMonth(parser.nextText());
            	}else if("day".equals(parser.getName())){
            		conditionData.setDay(parser.nextText());
            	}else if("season".equals(parser.getName())){
            		conditionData.setSeason(parser.nextText());
            	}else if("week".equals(parser.getName())){
            		conditionData.setWeek(parser.nextText());
            	}else if("start_time".equals(parser.getName())){
            		conditionData.setStartTime(parser.nextText());
            	}else if("end_time".equals(parser.getName())){
            		conditionData.setEndTime(parser.nextText());
	            }
            }else if(eventType == XmlPullParser.END_TAG) {
                if("condition".equals(parser.getName())) {
                	endflg = true;
                }
            	MascotLog.debug("xml_GetEndTag");
            }
        }
       	MascotLog.exit("MascotSettingDataXmlParser.getXmlDataCondition");
		return conditionData;
    }
    
    /**
     * 画像データからBitmapリストを生成する。
     * GIFの場合はフレームごとに分解する。
     *
     * @param name     String  ファイル名
     * @param setData     byte[]  画像データ
     * @param bitType     String  画像種別
     * @param intMagingReflag     boolean  種別に関わらず拡張子で生成するか
     * @return Bitmapリスト
     *
     */
    public final static ArrayList<Bitmap> getBitmap(String name, byte[] setData, String bitType,boolean intMagingReflag) throws IOException{

    	// Returns null when setData is null, when the data is non-empty but bitType is null, or
    	// when decoding a PNG runs out of memory. Otherwise it returns a list. The list stays
    	// empty for empty data or for an extension and type pair that matches neither branch.
    	MascotLog.enter("MascotSettingDataXmlParser.getBitmap");
    	
        ArrayList<Bitmap> bitmapList = null;

		// The extension is taken from the last dot, so a.b.png gives .png. The comparisons below
		// are case-sensitive, so .PNG matches neither branch.
		if (setData != null) {

			// 拡張子
	    	String kakuYear = name.substring(name.lastIndexOf( "." ), name.length());

			// Bitmap生成
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// ARGB_4444 uses 16 bits per pixel, half the memory of ARGB_8888, at the cost of color
			// depth.
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			options.inPurgeable = true;

	    	bitmapList = new ArrayList<Bitmap>();
	    	
	    	if (setData != null && setData.length != 0 ) {
	    		if (bitType == null) {
	    			return null;
	    		}

				// PNG is decoded when the type code is 01, or when the flag allows decoding by
				// extension alone. For example, x.png with type 00 and the flag false matches
				// neither branch and yields an empty list.
				if (((".png".equals(kakuYear) && "01".equals(bitType))
					|| (".png".equals(kakuYear) && intMagingReflag))) {

					SoftReference<Bitmap> softReference = null;
					
					try {
						// decodeByteArray returns null for unreadable data, and that null is then
						// added to the list as it is.
						softReference = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(setData, 0, setData.length, options));

					} catch (OutOfMemoryError e) {
				    	MascotLog.error("MascotSettingDataXmlParser:getBitmap OutOfMemoryError");
				    	return null;
					}
					bitmapList.add(softReference.get());

				} else if ((".gif".equals(kakuYear) && "00".equals(bitType))
						|| (".gif".equals(kakuYear) && intMagingReflag)) {

			    	// GIF is handled when the type code is 00 or the flag is set. GifResolver
			    	// yields a sequence of byte arrays, and the loop decodes each one as a frame.
			    	GifResolver gif = new GifResolver();
			    	byte[][] setDataList = gif.resolve(setData).toArray(new byte[0][]);
			    	
					int id	= 0;
					// 画像とアニメーションループ
					for (byte[] setFrameData : setDataList) {
						// Frames from index 30 on are skipped without decoding, so a 45-frame GIF
						// yields at most 30 bitmaps.
						if(id < 30){	// 最大30フレームまで
							
							final SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(
									BitmapFactory.decodeByteArray(setFrameData, 0, setFrameData.length, options));
	
							// The buffer starts at the frame's byte size and grows as needed.
							final ByteArrayOutputStream pngstream = new ByteArrayOutputStream(setFrameData.length);
							final Bitmap tempBitmap = softReference.get();
	
							// A frame that fails to decode is dropped, so the list can be shorter
							// than the frame count.
							if ( tempBitmap != null ) {
								// Each frame is re-encoded as PNG and decoded again with the same
								// options. The quality value 100 has no effect on the lossless PNG
								// format.
								tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngstream);
								
								SoftReference<Bitmap> tImageBitmap = new SoftReference<Bitmap>(
										BitmapFactory.decodeByteArray(pngstream.toByteArray(), 0, pngstream.size(),
												options));
	
								// The first bitmap is recycled only after the re-decoded copy
								// exists; only the copy goes into the list.
								tempBitmap.recycle();
								bitmapList.add(tImageBitmap.get());
							}
						}
						id++;
					}
				}
			}
	    	MascotLog.exit("MascotSettingDataXmlParser.getBitmap");
		}

    	// Returns null for null data, and otherwise the list, possibly empty, for every path that
    	// did not return early.
    	return bitmapList;
    }
    
}
