package com.brimeto.fsr.device;

public class DeviceSessionException extends RuntimeException {
}
