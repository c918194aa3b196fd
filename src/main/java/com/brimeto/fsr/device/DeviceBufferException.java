package com.brimeto.fsr.device;

public class DeviceBufferException extends RuntimeException {
}
