/*
 * Read-only view of one recognition result: getResultInfo returns the summary fields and
 * getResultData returns one indexed entry. Both nested classes are plain mutable holders with no
 * validation.
 */
package jp.co.brimeto.vgate.asr.recognizer;

public interface RecognizerResultDefault {
    /**
     * PROGRESS, WORD_DETECT and PARTIAL_RTF sit beside the sentence types; SENTENCE_END is the one
     * marked as ending the transaction.
     */
    enum ResultType {
        PROGRESS,       ///< Speech progress notification
        SENTENCE,       ///< Sentence result
        SENTENCE_END,   ///< End the transaction. Sentence result
        WORD_DETECT,    ///< Word detection notification
        PARTIAL_RTF     ///< Divided RTF
    }

    class ResultInfo {
        /**
         * The primitive fields start at 0 and type starts at null until the setters fill them.
         */
        private int resultCount;
        private ResultType type;
        private long startOfSpeech;
        private long speechTime;

        public int getResultCount() {
            return resultCount;
        }

        public long getSpeechTime() {
            return speechTime;
        }

        public long getStartOfSpeech() {
            return startOfSpeech;
        }

        public ResultType getType() {
            return type;
        }

        public void setResultCount(int resultCount) {
            this.resultCount = resultCount;
        }

        public void setSpeechTime(long speechTime) {
            this.speechTime = speechTime;
        }

        public void setStartOfSpeech(long startOfSpeech) {
            this.startOfSpeech = startOfSpeech;
        }

        public void setType(ResultType type) {
            this.type = type;
        }
    }

    /**
     * One result entry; its text and both arrays are null until they are set.
     */
    class ResultData {
        private int number;
        /**
         * The setters keep array references as given, so timeInfo and binary are shared with
         * whoever set them.
         */
        private long[] timeInfo;
        private String text;
        private byte[] binary;

        public byte[] getBinary() {
            return binary;
        }

        public int getNumber() {
            return number;
        }

        public String getText() {
            return text;
        }

        public long[] getTimeInfo() {
            return timeInfo;
        }

        public void setBinary(byte[] binary) {
            this.binary = binary;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTimeInfo(long[] timeInfo) {
            this.timeInfo = timeInfo;
        }
    }

    ResultInfo getResultInfo();

    ResultData getResultData(final int index);
}
