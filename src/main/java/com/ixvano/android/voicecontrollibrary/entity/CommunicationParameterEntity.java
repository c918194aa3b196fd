/*
 * Holds the server connection settings as one mutable object that the host fills in through
 * setters and the library reads through getters. Each accessor only stores or returns its field,
 * with no checks, conversion or copying, and no field depends on another. Codec starts as PCM and
 * the access point as VOICE_RECOGNITION. The int and boolean fields start at 0 and false, while
 * the Integer, Boolean, String and map fields stay null until set, so an unset boxed value can be
 * told apart from a zero. Nothing is synchronized, so writes on one thread and reads on another
 * need ordering from outside.
 */
package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.enums.Codec;

/** Parameters of the connection to the recognition / dialogue server, set by the host before init. */
public class CommunicationParameterEntity {
    /** Which server the recognition talks to. */
    public enum AccessPointType {
        /**
         * Default value of accessPoint, so a new instance targets this constant until
         * setAccessPoint is called.
         */
        VOICE_RECOGNITION,
        SEBASTIEN
    }

    /**
     * Null until setBackendType is called; like every String field here, it is stored exactly as
     * given, without trimming or validation.
     */
    private String backendType;
    /**
     * Primitive, so it reads 0 when never set; setBackendPort accepts any int, including negative
     * values or values above 65535.
     */
    private int backendPort;
    private String backendTypeURLPath;
    private String serviceName;
    private String backendServiceName;
    /**
     * Starts as PCM, but setCodec(null) replaces that default with null because the setter does no
     * check.
     */
    private Codec codec = Codec.PCM;
    /**
     * Starts as VOICE_RECOGNITION; setAccessPoint(null) overwrites it with null in the same way.
     */
    private AccessPointType accessPoint = AccessPointType.VOICE_RECOGNITION;
    /**
     * Kept as a plain String and returned unchanged by getAccessToken; nothing in this class masks
     * or clears it.
     */
    private String accessToken;
    private String meta;
    /**
     * The setter keeps the caller's map reference and the getter hands out that same map, so later
     * changes made through either side show up in this entity.
     */
    private java.util.HashMap<String, String> extendField;
    private boolean validateCert;
    /**
     * Primitive and false until set; its getter is getSeqRecognition rather than an is-prefixed
     * name.
     */
    private boolean seqRecognition;
    /**
     * Primitive and 0 until set; the setter stores negative values as given.
     */
    private int lastRecognitionWaitingTime;
    /**
     * The boxed fields from here through oggBufferSizeSamples are null until set. Unboxing a
     * getter's result into int or boolean while the field is still null throws
     * NullPointerException.
     */
    private Integer numThreadPools;
    private Boolean enableTcpNoDelay;
    /**
     * The timeout fields through timeoutTimeSocketShutdown carry no unit and no range check here;
     * whatever the host sets is returned unchanged.
     */
    private Integer timeoutTimeDNSResolve;
    private Integer timeoutTimeSocketPreInit;
    private Integer timeoutTimeSocketPostInit;
    private Integer timeoutTimeConnect;
    private Integer timeoutTimeOpenHandshake;
    private Integer timeoutTimeAuthentication;
    private Integer timeoutTimeHeartbeat;
    private Integer timeoutTimeCloseHandshake;
    private Integer timeoutTimeSocketShutdown;
    private Integer intervalTimeHeartbeat;
    /**
     * Nothing ties this value to the codec field, so it can be set while codec is still PCM.
     */
    private Integer oggBufferSizeSamples;
    private String terminalType;
    private String applicationName;
    private String inclusionApplicationPackageName;
    private String inclusionApplicationVersionCode;
    private String packageNameOfInvokerApplication;
    /**
     * Primitive and 0 until set, stored without a range check.
     */
    private int connectLimit;
    private String frontServerUrl;
    /**
     * Kept separate from frontServerUrl; setting one never changes the other.
     */
    private String frontServerUrlMinusOne;

    public String getBackendType() {
        return backendType;
    }

    public void setBackendType(String backendType) {
        this.backendType = backendType;
    }

    public int getBackendPort() {
        return backendPort;
    }

    public void setBackendPort(int backendPort) {
        this.backendPort = backendPort;
    }

    public String getBackendTypeURLPath() {
        return backendTypeURLPath;
    }

    public void setBackendTypeURLPath(String backendTypeURLPath) {
        this.backendTypeURLPath = backendTypeURLPath;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Codec getCodec() {
        return codec;
    }

    public void setCodec(Codec codec) {
        this.codec = codec;
    }

    public AccessPointType getAccessPoint() {
        return accessPoint;
    }

    public void setAccessPoint(AccessPointType accessPoint) {
        this.accessPoint = accessPoint;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored map itself, or null if setExtendField was never called.
     */
    public java.util.HashMap<String, String> getExtendField() {
        return extendField;
    }

    public void setExtendField(java.util.HashMap<String, String> extendField) {
        this.extendField = extendField;
    }

    /**
     * Reads false when setValidateCert was never called.
     */
    public boolean isValidateCert() {
        return validateCert;
    }

    public void setValidateCert(boolean validateCert) {
        this.validateCert = validateCert;
    }

    public boolean getSeqRecognition() {
        return seqRecognition;
    }

    public void setSeqRecognition(boolean seqRecognition) {
        this.seqRecognition = seqRecognition;
    }

    public int getLastRecognitionWaitingTime() {
        return lastRecognitionWaitingTime;
    }

    public void setLastRecognitionWaitingTime(int lastRecognitionWaitingTime) {
        this.lastRecognitionWaitingTime = lastRecognitionWaitingTime;
    }

    public Integer getNumThreadPools() {
        return numThreadPools;
    }

    public void setNumThreadPools(Integer numThreadPools) {
        this.numThreadPools = numThreadPools;
    }

    /**
     * Returns Boolean rather than boolean, so it yields null when unset, and a direct if
     * (isEnableTcpNoDelay()) then throws NullPointerException.
     */
    public Boolean isEnableTcpNoDelay() {
        return enableTcpNoDelay;
    }

    public void setEnableTcpNoDelay(Boolean enableTcpNoDelay) {
        this.enableTcpNoDelay = enableTcpNoDelay;
    }

    public Integer getTimeoutTimeDNSResolve() {
        return timeoutTimeDNSResolve;
    }

    public void setTimeoutTimeDNSResolve(Integer timeoutTimeDNSResolve) {
        this.timeoutTimeDNSResolve = timeoutTimeDNSResolve;
    }

    public Integer getTimeoutTimeSocketPreInit() {
        return timeoutTimeSocketPreInit;
    }

    public void setTimeoutTimeSocketPreInit(Integer timeoutTimeSocketPreInit) {
        this.timeoutTimeSocketPreInit = timeoutTimeSocketPreInit;
    }

    public Integer getTimeoutTimeSocketPostInit() {
        return timeoutTimeSocketPostInit;
    }

    public void setTimeoutTimeSocketPostInit(Integer timeoutTimeSocketPostInit) {
        this.timeoutTimeSocketPostInit = timeoutTimeSocketPostInit;
    }

    public Integer getTimeoutTimeConnect() {
        return timeoutTimeConnect;
    }

    public void setTimeoutTimeConnect(Integer timeoutTimeConnect) {
        this.timeoutTimeConnect = timeoutTimeConnect;
    }

    public Integer getTimeoutTimeOpenHandshake() {
        return timeoutTimeOpenHandshake;
    }

    public void setTimeoutTimeOpenHandshake(Integer timeoutTimeOpenHandshake) {
        this.timeoutTimeOpenHandshake = timeoutTimeOpenHandshake;
    }

    public Integer getTimeoutTimeAuthentication() {
        return timeoutTimeAuthentication;
    }

    public void setTimeoutTimeAuthentication(Integer timeoutTimeAuthentication) {
        this.timeoutTimeAuthentication = timeoutTimeAuthentication;
    }

    public Integer getTimeoutTimeHeartbeat() {
        return timeoutTimeHeartbeat;
    }

    public void setTimeoutTimeHeartbeat(Integer timeoutTimeHeartbeat) {
        this.timeoutTimeHeartbeat = timeoutTimeHeartbeat;
    }

    public Integer getTimeoutTimeCloseHandshake() {
        return timeoutTimeCloseHandshake;
    }

    public void setTimeoutTimeCloseHandshake(Integer timeoutTimeCloseHandshake) {
        this.timeoutTimeCloseHandshake = timeoutTimeCloseHandshake;
    }

    public Integer getTimeoutTimeSocketShutdown() {
        return timeoutTimeSocketShutdown;
    }

    public void setTimeoutTimeSocketShutdown(Integer timeoutTimeSocketShutdown) {
        this.timeoutTimeSocketShutdown = timeoutTimeSocketShutdown;
    }

    /**
     * Separate from timeoutTimeHeartbeat; nothing checks one heartbeat value against the other.
     */
    public Integer getIntervalTimeHeartbeat() {
        return intervalTimeHeartbeat;
    }

    public void setIntervalTimeHeartbeat(Integer intervalTimeHeartbeat) {
        this.intervalTimeHeartbeat = intervalTimeHeartbeat;
    }

    public Integer getOggBufferSizeSamples() {
        return oggBufferSizeSamples;
    }

    public void setOggBufferSizeSamples(Integer oggBufferSizeSamples) {
        this.oggBufferSizeSamples = oggBufferSizeSamples;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getInclusionApplicationPackageName() {
        return inclusionApplicationPackageName;
    }

    public void setInclusionApplicationPackageName(String inclusionApplicationPackageName) {
        this.inclusionApplicationPackageName = inclusionApplicationPackageName;
    }

    public String getInclusionApplicationVersionCode() {
        return inclusionApplicationVersionCode;
    }

    public void setInclusionApplicationVersionCode(String inclusionApplicationVersionCode) {
        this.inclusionApplicationVersionCode = inclusionApplicationVersionCode;
    }

    public String getPackageNameOfInvokerApplication() {
        return packageNameOfInvokerApplication;
    }

    public void setPackageNameOfInvokerApplication(String packageNameOfInvokerApplication) {
        this.packageNameOfInvokerApplication = packageNameOfInvokerApplication;
    }

    /**
     * Returns 0 when setConnectLimit was never called, and callers cannot tell that apart from an
     * explicit 0.
     */
    public int getConnectLimit() {
        return connectLimit;
    }

    public void setConnectLimit(int connectLimit) {
        this.connectLimit = connectLimit;
    }

    public String getFrontServerUrl() {
        return frontServerUrl;
    }

    public void setFrontServerUrl(String frontServerUrl) {
        this.frontServerUrl = frontServerUrl;
    }

    public String getFrontServerUrlMinusOne() {
        return frontServerUrlMinusOne;
    }

    public void setFrontServerUrlMinusOne(String frontServerUrlMinusOne) {
        this.frontServerUrlMinusOne = frontServerUrlMinusOne;
    }

    /**
     * Independent of serviceName; neither setter touches the other's field.
     */
    public String getBackendServiceName() {
        return backendServiceName;
    }

    public void setBackendServiceName(String backendServiceName) {
        this.backendServiceName = backendServiceName;
    }
}
