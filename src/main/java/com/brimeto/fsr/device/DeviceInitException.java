package com.brimeto.fsr.device;

public class DeviceInitException extends RuntimeException {
}
