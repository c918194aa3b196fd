package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.NewsViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.TimerViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.WebViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.ContentData;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Command execution thread.
 */
class CommandThread extends Thread {

	private IntendedInterpretationEntity mTable = null;

	/**
	 * Null or empty news list logs an error, calls fail() and returns null. Otherwise the result
	 * is a preview of view type 24.
	 */
	public PreviewEntity createNewsView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        NewsViewParameter newsParam = (NewsViewParameter) viewParam;
	        NewsEntity newsEntity = new NewsEntity();
	        newsEntity.setNewsViewData(new ArrayList<NewsEntity.NewsViewEntity>());
	        if (newsParam.getNewsList() != null && newsParam.getNewsList().size() != 0) {
	            ArrayList<NewsEntity.NewsViewEntity> newsViewEntityList = new ArrayList<NewsEntity.NewsViewEntity>();
	            for (int i = 0; i < newsParam.getNewsList().size(); i++) {
	                NewsViewParameter.News newsParam_News = (NewsViewParameter.News) newsParam.getNewsList().get(i);
	                // Null news items are never put in newsViewEntityList, so they do not reach
	                // the list set at line 51.
	                if (newsParam_News == null) {
	                    newsEntity.getNewsViewData().add(null);
	                } else {
	                    NewsEntity.NewsViewEntity newsViewEntity = new NewsEntity.NewsViewEntity();
	                    newsViewEntity.setNewsImageUrl(newsParam_News.getNewsImageUrl());
	                    newsViewEntity.setNewsTitle(newsParam_News.getNewsTitle());
	                    newsViewEntity.setNewsReportService(newsParam_News.getNewsReportService());
	                    newsViewEntity.setNewsTimeStmp(newsParam_News.getTimeStamp());
	                    newsViewEntity.setNewsurl(newsParam_News.getNewsUrl());
	                    newsViewEntityList.add(newsViewEntity);
	                }
	            }
	            // The header fields are only set when at least one news slot exists.
	            newsEntity.setTitle(newsParam.getNewsTopTitle());
	            newsEntity.setLink(newsParam.getNewsLinkText());
	            newsEntity.setLinkUrl(newsParam.getNewsLinkUrl());
	            newsEntity.setProvider(newsParam.getNewsProvider());
	            newsEntity.setNewsViewData(newsViewEntityList);
	            previewEntity = new PreviewEntity(null);
	            previewEntity.setViewType(24);
	            // Fix-view and invokable flags are set the same way as in the timer view.
	            previewEntity.setFixView(isFixPreView(newsParam.getStatus()));
	            previewEntity.setPreviewData(createPreviewMap(newsEntity));
	            previewEntity.setInvokable(true);
	            return previewEntity;
	        }
	        // log tag and message are stored encoded
	        int tagKey = TimerTextHelper.insert();
	        String tag = TimerTextHelper.insert(tagKey * 4 % tagKey != 0
	                ? TimerTextHelper.insert("@'pIS\\pgWYNq`K^u_S0n\\9dejLRaqjVowPM6", 22) : "7:2<9:r", -6);
	        int msgKey = TimerTextHelper.insert();
	        String msg = msgKey * 3 % msgKey == 0 ? "=9:2?86{28),Lhqw$vo}m):"
	                : XorStringDecoder.lastIndexOf(51, "!-,//.\u007f/6\u007fy(~mu'q h$!*qg*(~/yi30b6bb");
	        DcmLog.error(tag, TimerTextHelper.insert(msg, -12));
	        fail();
	        return null;
	}

	/**
	 * A fresh Key is used each call, so the entity always sits under the first key that
	 * nextParent() hands out.
	 */
	public Map<Integer, Object> createPreviewMap(Object entity) {
	        Map<Integer, Object> dataArray = new TreeMap<Integer, Object>();
	        PreviewEntity.Key previewKey = new PreviewEntity.Key();
	        dataArray.put(previewKey.nextParent(), entity);
	        return dataArray;
	}

	/**
	 * Keeps at most size entries, in list order. For example, 5 schedules with size 3 gives 3
	 * entries. The limit is checked after the put, so a non-empty list with size 0 or less still
	 * yields one entry. An empty list yields an empty map.
	 */
	public Map<Integer, Object> createSchedulePreviewMap(List<ScheduleEntity> entity, int size) {
	        Map<Integer, Object> dataArray;
	        try {
	            dataArray = new TreeMap<Integer, Object>();
	            PreviewEntity.Key previewKey = new PreviewEntity.Key();
	            for (int i = 0; i < entity.size(); i++) {
	                dataArray.put(previewKey.nextParent(), entity.get(i));
	                if (i + 1 >= size) {
	                    break;
	                }
	            }
	        } catch (IOException e) {
	            dataArray = null;
	        }
	        return dataArray;
	}

	/**
	 * Both display and cooperation parameters are required. If either is missing, it logs an
	 * error, calls fail() and returns null.
	 */
	public PreviewEntity createTimerView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        TimerViewParameter timerParam = (TimerViewParameter) viewParam;
	        TimerViewParameter.TimerContentParameter displayParam = timerParam.getDisplayContentParameter();
	        TimerViewParameter.TimerContentParameter cooperationParam = timerParam.getCooperationContentParameter();
	        if (displayParam == null || cooperationParam == null) {
	            // log tag and message are stored encoded
	            int tagKey = XorStringDecoder.lastIndexOf();
	            String tag = XorStringDecoder.lastIndexOf(3, tagKey * 4 % tagKey == 0 ? "nekg`m{"
	                    : XorStringDecoder.lastIndexOf(47, "itp*)r!ts\"|\u007f~}'/)y'xp\"p$},{)zv\u007f/+ckjdl3"));
	            int msgKey = XorStringDecoder.lastIndexOf();
	            DcmLog.error(tag, XorStringDecoder.lastIndexOf(1, msgKey * 3 % msgKey != 0
	                    ? TimerTextHelper.insert("}}`}b`|jl{dei", 108) : "hnoabgk(ykym`k{uc2g}xse8zuvq|p{"));
	            fail();
	            return null;
	        }
	        TimerEntity timerEntity = new TimerEntity();
	        TimerEntity.TimerContent displayContent = new TimerEntity.TimerContent();
	        displayContent.setReferenceType(displayParam.getReferenceType());
	        displayContent.setSpecifiedTime(displayParam.getSpecifiedTime());
	        TimerEntity.TimerContent cooperationContent = new TimerEntity.TimerContent();
	        cooperationContent.setSpecifiedTime(cooperationParam.getSpecifiedTime());
	        int cooperation_refType = cooperationParam.getReferenceType();
	        // Cooperation reference type 1 while getTimerState() is 0 gives null without logging
	        // or calling fail(). The caller cannot tell this apart from the error path by the
	        // return value alone.
	        if (cooperation_refType == 1 && getTimerState() == 0) {
	            return null;
	        }
	        // The reference type is copied only after the check above has passed.
	        cooperationContent.setReferenceType(cooperation_refType);
	        timerEntity.setDisplayContent(displayContent);
	        timerEntity.setCooperationContent(cooperationContent);
	        previewEntity = new PreviewEntity(null);
	        previewEntity.setViewType(25);
	        previewEntity.setFixView(isFixPreView(timerParam.getStatus()));
	        previewEntity.setPreviewData(createPreviewMap(timerEntity));
	        previewEntity.setInvokable(true);
	        return previewEntity;
	}

	/**
	 * mTable must already be set, since its order info is read for the content data and again for
	 * the PreviewEntity.
	 */
	public PreviewEntity createWebView(ViewParameter viewParam) {
	        PreviewEntity previewEntity = null;
	        WebViewParameter webparam = (WebViewParameter) viewParam;
	        URL baseUrl = webparam.getUrl();
	        String linkUrl = webparam.getLinkUrl();
	        int cotentID = webparam.getContentID();
	        int taskId = webparam.getTaskId();
	        String stringTaskId = webparam.getStringTaskId();
	        WebViewEntity webViewEntity = new WebViewEntity();
	        if (baseUrl != null) {
	            webViewEntity.setBaseUrl(baseUrl.toString());
	        } else {
	            webViewEntity.setBaseUrl(null);
	        }
	        ContentData data = mTable.getOrderInfo().getContentData(cotentID);
	        // A missing entry with a negative content ID is not logged. A missing entry with a
	        // non-negative ID is logged. In both cases data and encoding are set to null.
	        if (data == null) {
	            if (cotentID >= 0) {
	                // log tag and message are stored encoded
	                int tagKey = XorStringDecoder.lastIndexOf();
	                String tag = XorStringDecoder.lastIndexOf(6, tagKey * 5 % tagKey != 0
	                        ? XorStringDecoder.lastIndexOf(69, "#\"v*s}y)+t|gagi74ncbanmigg>xxxp' s}{|}-") : "kffhmn~");
	                StringBuilder error_msgBuild = new StringBuilder();
	                int msgKey = XorStringDecoder.lastIndexOf();
	                error_msgBuild.append(XorStringDecoder.lastIndexOf(1155, msgKey * 4 % msgKey == 0
	                        ? "@khkffm^c~hok>r`vuas@}{Lryj$?nn\"`kkrbf}*mc\u007f.T"
	                        : TimerTextHelper.insert("$'\"&|&),sq\u007fx*.j5371oe5;;`jk;:euxrz~#sq+", 66)));
	                // The message ends with the ID and a closing bracket, for example "...42]".
	                error_msgBuild.append(cotentID);
	                error_msgBuild.append("]");
	                DcmLog.error(tag, error_msgBuild.toString());
	            }
	            webViewEntity.setData(null);
	            webViewEntity.setEncoding(null);
	        } else {
	            webViewEntity.setData(data.getContentData());
	            webViewEntity.setEncoding(data.getCharset());
	        }
	        if (linkUrl != null) {
	            webViewEntity.setUrl(linkUrl);
	        } else {
	            webViewEntity.setUrl(null);
	        }
	        // Both ranges are inclusive. Task 106500 sets the map flag, while 115020 sets neither
	        // flag.
	        webViewEntity.setMap(taskId >= 106000 && taskId <= 106999);
	        webViewEntity.setVehicleInfo(taskId >= 115010 && taskId <= 115019);
	        previewEntity = new PreviewEntity(mTable.getOrderInfo());
	        // Web view previews use type 200 and carry both the numeric and the string task ID.
	        previewEntity.setViewType(200);
	        previewEntity.setFixView(isFixPreView(webparam.getStatus()));
	        previewEntity.setPreviewData(createPreviewMap(webViewEntity));
	        previewEntity.setTaskId(taskId);
	        previewEntity.setStringTaskId(stringTaskId);
	        return previewEntity;
	}
}
