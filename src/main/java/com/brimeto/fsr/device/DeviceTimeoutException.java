package com.brimeto.fsr.device;

public class DeviceTimeoutException extends RuntimeException {
}
