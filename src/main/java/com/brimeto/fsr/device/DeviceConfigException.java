package com.brimeto.fsr.device;

public class DeviceConfigException extends RuntimeException {
}
