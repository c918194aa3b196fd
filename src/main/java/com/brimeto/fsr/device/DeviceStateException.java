package com.brimeto.fsr.device;

public class DeviceStateException extends RuntimeException {
}
