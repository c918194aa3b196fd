package com.brimeto.fsr.device;

public class DeviceCodecException extends RuntimeException {
}
