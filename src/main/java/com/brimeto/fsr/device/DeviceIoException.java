package com.brimeto.fsr.device;

public class DeviceIoException extends RuntimeException {
}
