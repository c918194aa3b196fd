package com.brimeto.fsr.device;

public class DeviceStreamException extends RuntimeException {
}
