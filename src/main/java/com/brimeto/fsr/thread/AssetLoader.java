package com.brimeto.fsr.thread;

/**
 * A message held by a MessageQueue (base of QueueMessage and NotifyMessage).
 */
public class AssetLoader {
}
