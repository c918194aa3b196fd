/*
 * Gathers one recognition event's results into a fixed-size array with 1-based access, plus shared
 * info on result type, speech start and duration.
 */
package jp.co.brimeto.vgate.asr.recognizer.internal;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

/** The results of one recognition event, gathered from the middleware for the recognizer's listener. */
public class RecognizerResultCollector implements RecognizerResultDefault {
    private final ResultInfo info = new ResultInfo();
    private final ResultData[] data;

    public RecognizerResultCollector(int resultCount) {
        // A negative count becomes an empty array and a result count of 0.
        data = new ResultData[Math.max(0, resultCount)];
        info.setResultCount(data.length);
    }

    public void setResultInfo(ResultType type, long beginTime, long endTime) {
        info.setType(type);
        info.setStartOfSpeech(beginTime);
        // Duration is end minus begin: 1200 and 3500 give 2300.
        info.setSpeechTime(endTime - beginTime);
    }

    /** index counts from 1, as the middleware numbers its results. */
    public void addResult(int index, String text, byte[] binary, int number, long[] timeInfo) {
        ResultData d = new ResultData();
        d.setText(text);
        d.setBinary(binary);
        d.setNumber(number);
        d.setTimeInfo(timeInfo);
        // An index outside 1..resultCount throws ArrayIndexOutOfBoundsException. A repeated index
        // replaces the earlier result.
        data[index - 1] = d;
    }

    @Override
    public ResultInfo getResultInfo() {
        return info;
    }

    @Override
    public ResultData getResultData(int index) {
        // An index that is out of range or was never filled gives null.
        return index >= 1 && index <= data.length ? data[index - 1] : null;
    }
}
